/*
 * Tracks each online player's movement. onEnable loads config.yml and registers for events only if
 * that left the plugin enabled. After that, a join puts a new PlayerData under the player's UUID,
 * a quit removes it, and each move updates that entry's action times, movement state and velocity
 * in that order. The players map is the state all three handlers share.
 */
package app;

import config.YamlConfigFile;
import profile.PlayerData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: loads config.yml, then keeps a PlayerData for each player online and
 * updates it on every move.
 */
public final class MovementPlugin extends JavaPlugin implements Listener {
    /**
     * Keyed by UUID; it holds an entry only between a player's join and quit, and the tests read
     * it to see what is tracked.
     */
    public final Map<UUID, PlayerData> players = new HashMap<>();

    @Override
    public void onEnable() {
        new YamlConfigFile(this, new File(getDataFolder(), "config.yml")).load();
        // load disables the plugin when config.yml can't be read or parsed.
        if (isEnabled())
            Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        this.players.put(event.getPlayer().getUniqueId(), new PlayerData(event.getPlayer()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        this.players.remove(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Relies on the entry that onJoin put; a move handled before a join finds none.
        PlayerData data = this.players.get(player.getUniqueId());
        data.actionTimes.update();
        // updateState takes the destination before the origin, unlike updateVelocity on the next
        // line, which takes the origin first.
        data.movementState.updateState(data, player, event.getTo(), event.getFrom());
        data.velocityTracker.updateVelocity(data, player, event.getFrom(), event.getTo());
    }
}
