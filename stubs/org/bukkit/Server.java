// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    Player getPlayer(UUID id);

    PluginManager getPluginManager();
}
