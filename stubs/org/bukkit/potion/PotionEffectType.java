// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.potion;

public final class PotionEffectType {
    private final String name;

    public PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
