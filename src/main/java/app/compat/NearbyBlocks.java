/*
 * Samples blocks at a location's Y on a 3x3 grid of X/Z offsets of 0 and ±0.66. getMaterials turns
 * those blocks into BlockType values, and hasHeight or hasMaterial then report whether any of
 * those types matches.
 */
package app.compat;

import com.google.common.collect.Sets;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;

public final class NearbyBlocks {

	public static Set<Block> getNearbyBlocks(Location location) {
		Set<Block> blocks = Sets.newHashSet();
		blocks.add(getBlockAt(location, 0, 0));
		// Several offsets can land in the same block; from X 10.5, ±0.66 gives 9.84 and 11.16,
		// which are blocks 9 and 11, but from X 10.2 it gives 9.54 and 10.86, which are blocks 9
		// and 10.
		blocks.add(getBlockAt(location, .66, -.66));
		blocks.add(getBlockAt(location, .66, .66));
		blocks.add(getBlockAt(location, -.66, .66));
		blocks.add(getBlockAt(location, -.66, -.66));
		blocks.add(getBlockAt(location, 0, -.66));
		blocks.add(getBlockAt(location, 0, .66));
		blocks.add(getBlockAt(location, -.66, 0));
		blocks.add(getBlockAt(location, .66, 0));
		return blocks;
	}
	/**
	 * Throws if a block's material has no BlockType constant, because fromMaterial uses valueOf.
	 */
	public static Set<BlockType> getMaterials(Set<Block> blocks) {
		Set<BlockType> materials = Sets.newHashSet();
		for (Block block : blocks) {
			materials.add(BlockType.fromMaterial(block.getType()));
		}
		return materials;
	}
	/**
	 * heights needs at least two entries or heights[1] throws ArrayIndexOutOfBoundsException; an
	 * empty materials set gives false.
	 */
	public static boolean hasHeight(Set<BlockType> materials, float... heights) {
		for (BlockType material : materials) {
			// only the first two heights are checked
			for (int i = 0; i < 2; i++) {
				float height = heights[i];
				if (material.height == height) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Returns true at the first material equal to any check; an empty set or no checks gives
	 * false.
	 */
	public static boolean hasMaterial(Set<BlockType> materials, BlockType... checks) {
		for (BlockType material : materials) {
			for (BlockType check : checks) {
				if (material.equals(check)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Keeps the world and Y, shifting only X and Z before resolving the block.
	 */
	private static Block getBlockAt(Location location, double x, double z) {
		return new Location(location.getWorld(), location.getX() + x, location.getY(), location.getZ() + z).getBlock();
	}
}
