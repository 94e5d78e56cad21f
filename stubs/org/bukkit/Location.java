// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit;

import org.bukkit.block.Block;

public final class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Block getBlock() {
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    /**
     * Bukkit throws IllegalArgumentException for locations in different worlds; this stub
     * subtracts without checking the worlds.
     */
    public Location subtract(Location other) {
        return add(-other.x, -other.y, -other.z);
    }
}
