// Stand-in for the server (CraftBukkit): only what this project, its example and tests use.
// It stands in the v1_12_R1 package, from which the plugin reads the server's version.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public final class CraftServer implements Server {
    private final Map<UUID, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The player comes online where they stand, and the plugins hear of it.
     */
    public void join(Player player) {
        players.put(player.getUniqueId(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }
}
