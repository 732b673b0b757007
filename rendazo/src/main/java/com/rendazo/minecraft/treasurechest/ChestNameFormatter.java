/*
 * Declares how a chest's world and coordinates, or its block, map to a name, and a name back to a
 * location.
 */
package com.rendazo.minecraft.treasurechest;

import org.bukkit.Location;
import org.bukkit.block.Block;

public interface ChestNameFormatter {
    String getChestName(String worldName, int x, int y, int z);

    String getChestName(Block block);

    Location getChestLocation(String name);
}
