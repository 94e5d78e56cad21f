// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.event;

public interface Listener {
}
