package location;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public final class LocationConverter {

    /**
     * The point of a location, without its world.
     */
    public static Vector convert(Location location) {
        // Drops the world; the coordinates keep full double precision.
        return new Vector(location.getX(), location.getY(), location.getZ());
    }
}
