/*
 * Declares getters for the message texts used with help pages, plus a reload operation.
 */
package com.rendazo.minecraft.myhelppages;

public interface IHelpConfiguration {
	
	String getMessageNoPagePermission();
	String getMessagePageTile();
	String getMessagePageNotFound();
	
	void reload();
}
