/*
 * Converts a PotionEffectType to an EffectType by comparing each constant name with getName()
 * exactly and case-sensitively, and returns NONE when no constant matches.
 */
package app.compat;

import org.bukkit.potion.PotionEffectType;

public enum EffectType {

	NONE, ABSORPTION, BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, GLOWING, HARM, HEAL, HEALTH_BOOST, HUNGER, INCREASE_DAMAGE, INVISIBILITY, JUMP, LEVITATION, LUCK, NIGHT_VISION, POISON, SATURATION, SLOW, SLOW_DIGGING, SPEED, UNLUCK, WATER_BREATHING, WEAKNESS, WEATHER;

	public static EffectType fromEffectType(PotionEffectType type) {
		for (EffectType effect : values()) {
			if (effect.name().equals(type.getName())) {
				return effect;
			}
		}
		return NONE;
	}
}
