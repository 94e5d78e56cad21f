// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.metadata;

public interface MetadataValue {
    boolean asBoolean();
}
