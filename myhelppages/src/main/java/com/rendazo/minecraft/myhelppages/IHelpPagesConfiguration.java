/*
 * Declares lookup of help pages by label as lists of lines, plus reload.
 */
package com.rendazo.minecraft.myhelppages;

import java.util.List;
import java.util.Set;

public interface IHelpPagesConfiguration {

	List<String> getPage(String label);
	boolean hasPage(String label);
	Set<String> getPageNames();
	void reload();

}
