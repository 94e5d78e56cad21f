// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    /**
     * Creates the class that plugin.yml on the class path names as main, with its data folder
     * set; it is not enabled yet.
     */
    public Plugin loadPlugin(File dataFolder) throws Exception {
        YamlConfiguration description = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(PluginManager.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)) {
            description.load(reader);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(dataFolder);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        listeners.values().removeIf(plugin::equals);
        ((JavaPlugin) plugin).setEnabled(false);
    }

    /**
     * Registers even when the plugin is disabled, unlike Bukkit, which then throws
     * IllegalPluginAccessException.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /**
     * Hands the event to every @EventHandler method of the registered listeners that takes it.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Unlike Bukkit, which logs a handler's exception and goes on, this stub
                        // throws.
                        throw new IllegalStateException("could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
                    }
                }
            }
        }
    }
}
