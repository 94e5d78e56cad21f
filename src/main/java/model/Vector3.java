/*
 * A mutable triple of floats, made from a Bukkit Vector or Location with their doubles narrowed,
 * or as zero.
 */
package model;

import location.LocationConverter;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public final class Vector3 {
    public float x, y, z;

    private Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(Vector vector) {
        // The float casts keep about seven significant digits, so an X of 1000000.1 is stored as
        // 1000000.125.
        this((float) vector.getX(), (float) vector.getY(), (float) vector.getZ());
    }

    public Vector3(Location location) {
        this(LocationConverter.convert(location));
    }

    public static Vector3 zero() {
        return new Vector3(0.0f, 0.0f, 0.0f);
    }

    public Vector3 copy() {
        return new Vector3(this.x, this.y, this.z);
    }

    /**
     * Adds in place and returns this vector, so callers copy() first to keep the original.
     */
    public Vector3 add(Vector3 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
        return this;
    }
}
