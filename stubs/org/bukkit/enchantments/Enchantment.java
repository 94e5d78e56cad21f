// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.enchantments;

public final class Enchantment {
    private final String name;

    public Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
