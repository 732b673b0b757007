package com.rendazo.minecraft.treasurechest.persistance;

import java.util.Collection;

import org.bukkit.OfflinePlayer;

/**
 * A memory database interface.
 * 
 */
@Deprecated
public interface Memory {

    /**
     * Checks if a player has ever found a specific chest type
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     * @param name
     *            - Name of the chest type
     * @return True if the player has found the chest type before.
     */
    boolean hasPlayerFound(OfflinePlayer player, String name);

    /**
     * Makes a player remember that he found a specific chest type.
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     * @param name
     *            - Name of the chest type
     */
    void rememberPlayerFound(OfflinePlayer player, String name);

    /**
     * Makes a player forget that he found a specific chest type.
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     * @param name
     *            - Name of the chest type
     */
    void forgetPlayerFound(OfflinePlayer player, String name);

    /**
     * Makes a player forget that he found all chest types.
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     */
    void forgetPlayerFoundAll(OfflinePlayer player);

    /**
     * Removes the chest type from the database. Makes _everyone_ no longer
     * remember that they found the chest type.
     * 
     * @param name
     *            - Name of the chest type
     */
    void forgetChest(String name);

    /**
     * Gets the time stamp of when a player found a chest.
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     * @param name
     *            - Name of the chest type
     * @return The time stamp of when the player found the chest type.
     */
    long whenHasPlayerFound(OfflinePlayer player, String name);

    /**
     * Gets all chests that a player has found.
     * 
     * @param player
     *            - An offline player that may or may not have played the game
     *            before
     * @return A list of chest types, or an empty list
     */
    Collection<String> getAllPlayerFound(OfflinePlayer player);
}
