// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Keeps its blocks in memory; a spot that was never set holds AIR. One Block object stands for
 * each spot, so two lookups of the same spot give equal blocks.
 */
public final class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }
}
