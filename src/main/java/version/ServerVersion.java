package version;

import org.bukkit.Bukkit;

public final class ServerVersion {
    /**
     * Declared in order from minor version 7, so the ordinal is the minor version minus 7:
     * v1_12_R1 gives TWELVE.
     */
    public enum Version { SEVEN, EIGHT, NINE, TEN, ELEVEN, TWELVE }

    // minor version taken from the CraftBukkit package name, as in v1_12_R1
    private static final Version version = Version.values()[Integer.parseInt(Bukkit.getServer().getClass().getPackage().getName()
            .split("\\.")[3].split("_")[1]) - 7];

    public static Version getVersion() {
        return version;
    }
}
