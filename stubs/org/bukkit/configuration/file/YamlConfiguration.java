// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public final class YamlConfiguration extends FileConfiguration {

    /**
     * Parses the YAML text with SnakeYAML; an empty text is an empty configuration.
     */
    @Override
    public void load(Reader reader) throws InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (root == null)
            root = Collections.emptyMap();
        if (!(root instanceof Map))
            throw new InvalidConfigurationException("the top level is not a map of keys");
        setValues((Map<?, ?>) root);
    }
}
