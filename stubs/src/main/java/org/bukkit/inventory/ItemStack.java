// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

/**
 * A stack of items of one type.
 */
public class ItemStack {

	private final int type;
	private final int amount;
	private final short durability;
	private final MaterialData data;

	public ItemStack(int type, int amount, short damage, Byte data) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
		this.data = new MaterialData(type, data == null ? 0 : data);
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public MaterialData getData() {
		return data;
	}
}
