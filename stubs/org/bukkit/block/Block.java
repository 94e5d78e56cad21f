// Stand-in for the server (Bukkit API): only what this project, its example and tests use.
package org.bukkit.block;

import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public final class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /**
     * Raw data, such as the level of flowing water (0 for a source block).
     */
    public void setData(byte data) {
        this.data = data;
    }

    public int getY() {
        return y;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x, y + face.modY, z);
    }

    /**
     * Water only here; Bukkit also counts lava.
     */
    public boolean isLiquid() {
        return type == Material.WATER || type == Material.STATIONARY_WATER;
    }

    public BlockState getState() {
        return new BlockState(data);
    }

    /**
     * No other plugin runs on this stand-in to attach metadata, so every block has none.
     */
    public List<MetadataValue> getMetadata(String key) {
        return Collections.emptyList();
    }
}
