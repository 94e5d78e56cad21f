// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit;

/**
 * The block names of servers 1.7 to 1.12 that this project reads or places.
 */
public enum Material {
    AIR, LADDER, SLIME_BLOCK, STATIONARY_WATER, STEP, STONE, VINE, WATER, WEB
}
