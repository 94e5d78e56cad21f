// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.configuration;

public final class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
