// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    public abstract void load(Reader reader) throws IOException, InvalidConfigurationException;
}
