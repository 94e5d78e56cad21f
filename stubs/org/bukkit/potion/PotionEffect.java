// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.potion;

/**
 * Has no duration, unlike Bukkit's, whose constructor requires one.
 */
public final class PotionEffect {
    private final PotionEffectType type;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int amplifier) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
