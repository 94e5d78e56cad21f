/*
 * Checks the lookups from Bukkit effect, enchantment and material values to the plugin's own
 * enums, with the Bukkit values built from stub objects by name.
 */
package app.compat;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LookupTest {

    @Test
    public void effectNamesMatchExactlyElseNone() {
        assertEquals(EffectType.JUMP, EffectType.fromEffectType(new PotionEffectType("JUMP")));
        // A lower-case name gives NONE, because effect names are compared case by case.
        assertEquals(EffectType.NONE, EffectType.fromEffectType(new PotionEffectType("jump")));
    }

    @Test
    public void enchantmentNamesMatchInAnyCaseElseNone() {
        // Mixed case still finds DURABILITY.
        assertEquals(EnchantmentType.DURABILITY, EnchantmentType.fromEnchantment(new Enchantment("Durability")));
        // MENDING has no counterpart here, so even an upper-case name gives NONE.
        assertEquals(EnchantmentType.NONE, EnchantmentType.fromEnchantment(new Enchantment("MENDING")));
    }

    @Test
    public void blockTypeOfMaterialByName() {
        assertEquals(BlockType.STEP, BlockType.fromMaterial(Material.STEP));
    }
}
