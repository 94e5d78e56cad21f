package profile;

import app.compat.EffectType;
import movement.ActionTimes;
import movement.MovementState;
import movement.VelocityTracker;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * What the plugin tracks for one player: their action stamps, movement state and velocity.
 */
public final class PlayerData {
    public final UUID uuid;
    public final ActionTimes actionTimes = new ActionTimes();
    public final MovementState movementState = new MovementState();
    public final VelocityTracker velocityTracker = new VelocityTracker();

    public PlayerData(Player player) {
        this.uuid = player.getUniqueId();
        this.movementState.initialize(player);
        this.velocityTracker.reset();
    }

    /**
     * The level of that potion effect on the player, amplifier + 1 (Jump II gives 2), or 0 when
     * the player has none.
     */
    public int getEffectLevel(EffectType type) {
        // Looks the player up by UUID on each call, so the player must be online; Bukkit.getPlayer
        // gives null for one who is not.
        for (PotionEffect effect : Bukkit.getPlayer(this.uuid).getActivePotionEffects()) {
            // The first active effect that maps to the type gives the level.
            if (EffectType.fromEffectType(effect.getType()) == type)
                return effect.getAmplifier() + 1;
        }
        return 0;
    }
}
