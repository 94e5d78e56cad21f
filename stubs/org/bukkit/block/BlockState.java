// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.block;

public final class BlockState {
    private final byte rawData;

    BlockState(byte rawData) {
        this.rawData = rawData;
    }

    public byte getRawData() {
        return rawData;
    }
}
