// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public interface Player {
    UUID getUniqueId();

    Location getLocation();

    Vector getVelocity();

    boolean isFlying();

    int getNoDamageTicks();

    double getEyeHeight();

    Player getPlayer();

    Collection<PotionEffect> getActivePotionEffects();
}
