/*
 * Loads a YAML file into a Bukkit configuration while keeping its comments and blank lines, and
 * writes entries back in the same layout. load strips comment and blank lines, stores them on
 * placeholder entries in key-line order, parses the remaining text, then puts each parsed key into
 * the next placeholder. save rebuilds the text from the entries list alone, indenting dotted keys.
 * A read, parse or write failure prints the error and disables the plugin. A few static helpers
 * gather the blocks around a location and test their BlockType heights and kinds.
 */
package config;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import app.compat.BlockType;

public final class YamlConfigFile
{
	/**
	 * Package-visible so the ConfigValue loaders can read parsed values.
	 */
	FileConfiguration config;
	private File file;
	private Plugin plugin;
	/**
	 * Kept in file order; save writes them in this order.
	 */
	private LinkedList<ConfigValue<?>> entries;

	public YamlConfigFile(final Plugin plugin, final File file)
	{
		this.entries = Lists.newLinkedList();
		this.plugin = plugin;
		this.file = file;
		this.config = new YamlConfiguration();
	}

	public YamlConfigFile() {}

	private ConfigValue findEntry(final String path)
	{
		// The first entry whose key equals the path wins, and null means no match.
		for (final ConfigValue<?> entry : entries)
		{
			if (entry.key.equals(path)) { return entry; }
		}
		return null;
	}

	private boolean hasPath(final String path) { return config.contains(path); }

	private File getFile() { return file; }

	private FileConfiguration getConfig() { return config; }

	private LinkedList<ConfigValue<?>> getEntries() { return entries; }

	private boolean isEmpty()
	{
		if (entries.size() > 0) { return false; }
		return true;
	}

	public void load()
	{
		try
		{
			// A missing file is first created by save, which writes whatever entries already
			// exist; with none the file is empty.
			if (!file.exists()) save(file);
			final BufferedReader reader;
			String fileString;
			ConfigValue latestValue;
			String line;
			final List<String> comments;
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), "UTF-8"));
			fileString = "";
			latestValue = null;
			comments = Lists.newArrayList();
			while ((line = reader.readLine()) != null)
			{
				String trimmed;
				// Comment text keeps everything after the first #, leading space included; save
				// trims it again. Comments gather until the next key line claims them.
				if ((trimmed = line.trim()).startsWith("#"))
				{
					comments.add(trimmed.replaceFirst("#", ""));
				}
				else if (trimmed.isEmpty())
				{
					// A blank line counts toward the most recent key; blank lines before the first
					// key are dropped.
					if (latestValue != null) latestValue.blanks++;
				}
				else
				{
					// Only key lines get a placeholder; list items and a value's further lines
					// belong to the key above.
					if (!trimmed.startsWith("-") && (trimmed.endsWith(":") || trimmed.contains(": ")))
					{
						// placeholder entry keeping the comments and blank lines; replaced by the parsed key below
						latestValue = new ConfigValue("KEY", null, comments);
						// Clearing is safe because the ConfigValue constructor copied the
						// comments. Example: lines '# a', 'foo: 1', '', 'bar:', '  baz: x' make
						// three placeholders, the first holding comment ' a' and one blank.
						entries.add(latestValue);
						comments.clear();
					}
					// Only key lines and value lines go to the parser, so Bukkit never sees
					// comments or blank lines.
					fileString = fileString + line + "\n";
				}
			}
			reader.close();
			config.load
			(
				new InputStreamReader
				(
					new ByteArrayInputStream
					(
						fileString
						.getBytes
						(
							Charset
							.forName
							(
								"UTF-8"
							)
						)
					),
					Charset.forName("UTF-8")
				)
			);
			final Map<String, Object> values;
			int entryIndex;
			entryIndex = 0;
			// Keys come back deep and dotted, e.g. foo, bar, bar.baz for the example above, and
			// each takes the next unclaimed placeholder, so the parser's key order has to match
			// the order of key lines in the file.
			for (final String key : (values = config.getValues(true)).keySet())
			{
				final Object value;
				final ConfigValue trueValue;
				// A section such as bar gets a null value, which save writes as a bare 'bar: '
				// header.
				if ((value = values.get(key)) instanceof MemorySection)
				{
					trueValue = new ConfigValue(key, null, null);
				}
				else if (value instanceof String)
				{
					trueValue = new ConfigValue
					(
						key,
						(String) value,
						null
					);
				}
				else if (value instanceof Boolean)
				{
					trueValue = new ConfigValue
					(
						key,
						(Boolean) value,
						null
					);
				}
				else if (value instanceof Double)
				{
					trueValue = new ConfigValue
					(
						key,
						(Double) value,
						null
					);
				}
				else if (value instanceof Integer)
				{
					trueValue = new ConfigValue
					(
						key,
						(Integer) value,
						null
					);
				}
				else
				{
					trueValue = new ConfigValue
					(
						key,
						value,
						null
					);
				}
				// Finds the first remaining KEY placeholder, moves its comments and blanks onto
				// the parsed entry and replaces it at the same position; entryIndex counts
				// positions up to it.
				for (final ConfigValue<?> entry : entries)
				{
					if (entry.key.equals("KEY"))
					{
						trueValue.blanks = entry.blanks;
						trueValue.comments = entry.comments;
						entries.set(entryIndex, trueValue);
						entryIndex = 0;
						break;
					}
					entryIndex++;
				}
			}
		}
		catch (final IOException | InvalidConfigurationException e)
		{
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
	}

	private boolean save(final File file)
	{
		try
		{
			if (!file.exists())
			{
				// createNewFile throws when the parent folder is missing, so the folders are made
				// first.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			String fileString = "";
			for (final ConfigValue<?> configValue : entries)
			{
				String startString;
				String spaces;
				startString = "";
				spaces = "";
				if (configValue.key.contains("."))
				{
					String[] parts;
					parts = configValue.key.split("\\.");
					// two spaces of indentation per nesting level
					for (int x = 0; x < parts.length - 1 << 1; x++) startString = startString + ' ';
					spaces = startString;
					startString = startString + parts[parts.length - 1];
				}
				else startString = configValue.key;
				for (final String comment : configValue.comments)
				{
					// A comment that is just a newline becomes an empty line, not a '#' line.
					if (comment.equals("\n"))
					{
						fileString = fileString + "\n";
					}
					else fileString = fileString + spaces + "# " + comment.trim() + "\n";
				}
				// Strings are wrapped in single quotes, with their own quotes doubled, and a null
				// value leaves "key: " as a section header. Other values are written with their
				// toString().
				fileString = fileString + startString + ": " + (configValue.value instanceof String ? "'" + ((String) configValue.value).replace("'", "''") + "'" : configValue.value == null ? "" : configValue.value) + "\n";
				for (int i = 0; i < configValue.blanks; i++)
				{
					fileString = fileString + "\n";
				}
			}
			// The whole text is built first, then written as UTF-8, replacing the previous
			// contents.
			final BufferedWriter writer;
			(writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))).write(fileString);
			writer.flush();
			writer.close();
			return true;
		}
		catch (final IOException e)
		{
			e.printStackTrace();
			Bukkit.getPluginManager().disablePlugin(plugin);
			return false;
		}
	}

	/**
	 * Appends after all existing entries; the comments list is stored as given, not copied, and
	 * sections become null-valued headers as in load.
	 */
	private void addEntry(final String path, final Object value, final int blanks, final List<String> comments)
	{
		final ConfigValue trueValue;
		if (value instanceof MemorySection)
		{
			trueValue = new ConfigValue(path, null, null);
		}
		else if (value instanceof String)
		{
			trueValue = new ConfigValue
			(
				path, (String) value,
				null
			);
		}
		else if (value instanceof Boolean)
		{
			trueValue = new ConfigValue
			(
				path, (Boolean) value,
				null
			);
		}
		else if (value instanceof Double)
		{
			trueValue = new ConfigValue
			(
				path, (Double) value,
				null
			);
		}
		else if (value instanceof Integer)
		{
			trueValue = new ConfigValue
			(
				path, (Integer) value,
				null
			);
		}
		else
		{
			trueValue = new ConfigValue
			(
				path, value,
				null
			);
		}
		trueValue.blanks = blanks;
		trueValue.comments = comments;
		entries.add(trueValue);
	}

	/**
	 * Collects the block at the location plus the blocks 0.66 away along X, Z and the diagonals,
	 * at the same height. The set drops repeats: with X and Z fractions of 0.1, x-0.66 reaches the
	 * neighbouring block but x+0.66 stays inside, giving four distinct blocks; at most nine.
	 */
	private static Set<Block> getNearbyBlocks(final Location location)
	{
		final Set<Block> blocks;
		(blocks = Sets.newHashSet()).add(getBlockAt(location, 0D, 0D));
		blocks.add(getBlockAt(location, 0.66, -0.66));
		blocks.add(getBlockAt(location, 0.66, 0.66));
		blocks.add(getBlockAt(location, -0.66, 0.66));
		blocks.add(getBlockAt(location, -0.66, -0.66));
		blocks.add(getBlockAt(location, 0D, -0.66));
		blocks.add(getBlockAt(location, 0D, 0.66));
		blocks.add(getBlockAt(location, -0.66, 0D));
		blocks.add(getBlockAt(location, 0.66, 0D));
		return blocks;
	}

	/**
	 * Blocks that share a BlockType collapse to one element.
	 */
	private static Set<BlockType> getBlockTypes(final Set<Block> blocks)
	{
		final Set<BlockType> materials;
		materials = Sets.newHashSet();
		for (final Block block : blocks)
		{
			materials.add(BlockType.fromMaterial(block.getType()));
		}
		return materials;
	}

	/**
	 * Compares BlockType.height by exact float equality; passing fewer than two heights throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static boolean hasHeight(final Set<BlockType> materials, final float... heights)
	{
		for (final BlockType material : materials)
		{
			// only the first two heights are checked
			for (int i = 0; i < 2; i++)
			{
				final float height = heights[i];
				if (material.height == height) { return true; }
			}
		}
		return false;
	}

	/**
	 * An empty set or no checks gives false.
	 */
	private static boolean hasAnyType(final Set<BlockType> materials, final BlockType... checks)
	{
		for (final BlockType material : materials)
		{
			for (final BlockType check : checks)
			{
				if (material.equals(check)) { return true; }
			}
		}
		return false;
	}

	/**
	 * Shifts only X and Z, keeping world and Y; getBlock then picks the block containing the
	 * shifted point.
	 */
	private static Block getBlockAt(final Location location, final double x, final double z)
	{
		return new Location
		(
			location.getWorld(),
			location.getX() + x,
			location.getY(),
			location.getZ() + z
		)
		.getBlock();
	}
}
