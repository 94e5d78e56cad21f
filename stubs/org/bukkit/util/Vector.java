// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.util;

public final class Vector {
    /**
     * Immutable here, while Bukkit's Vector is mutable.
     */
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }
}
