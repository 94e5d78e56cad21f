// Stand-in for the server (CraftBukkit): only what this project, its example and tests use.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public final class CraftPlayer implements Player {
    private final UUID uuid = UUID.randomUUID();
    private final EntityPlayer handle = new EntityPlayer();
    private final Map<String, PotionEffect> effects = new LinkedHashMap<>();
    private Location location;
    private Vector velocity = new Vector(0.0, 0.0, 0.0);
    private boolean flying;

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    public void setLocation(Location location) {
        this.location = location.clone();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    /**
     * Nothing damages a player on this stand-in, so no damage immunity is ever left.
     */
    @Override
    public int getNoDamageTicks() {
        return 0;
    }

    /**
     * The eye height of a standing player.
     */
    @Override
    public double getEyeHeight() {
        return 1.62;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    /**
     * A new effect replaces the one of the same type.
     */
    public void addPotionEffect(PotionEffect effect) {
        // Bukkit instead keeps an existing effect of that type and returns false unless forced.
        effects.put(effect.getType().getName(), effect);
    }
}
