/*
 * Converts an Enchantment to an EnchantmentType by comparing each constant name with getName()
 * ignoring case. The first match in declaration order wins, and NONE is returned when nothing
 * matches.
 */
package app.compat;

import org.bukkit.enchantments.Enchantment;

public enum EnchantmentType {
  PROTECTION_ENVIRONMENTAL, PROTECTION_FIRE, PROTECTION_FALL, DEPTH_STRIDER, PROTECTION_EXPLOSIONS, PROTECTION_PROJECTILE, OXYGEN, WATER_WORKER, THORNS, DAMAGE_ALL, DAMAGE_UNDEAD, DAMAGE_ARTHROPODS, KNOCKBACK, FIRE_ASPECT, LOOT_BONUS_MOBS, DIG_SPEED, SILK_TOUCH, DURABILITY, LOOT_BONUS_BLOCKS, ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE, LUCK, LURE, NONE;

    public static EnchantmentType fromEnchantment(Enchantment type) {
        for (EnchantmentType t : values()) {
            if (t.name().equalsIgnoreCase(type.getName())) {
                return t;
            }
        }
        return NONE;
    }
}
