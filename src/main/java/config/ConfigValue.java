/*
 * Holds one entry of a YAML file: its dotted key, its value, the comment lines written above it
 * and the count of blank lines after it. YamlConfigFile builds these when loading or adding
 * entries and reads the fields directly when saving. The static loaders fetch typed values by path
 * from that file's parsed configuration.
 */
package config;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ConfigValue<V>
{
	public String key;
	public int blanks;
	public List<String> comments;
	public V value;

	/**
	 * Comments are copied into a fresh list, so the caller may clear or reuse its own list
	 * afterwards; null counts as no comments.
	 */
	public ConfigValue(final String key, final V value, final List<String> comments)
	{
		this.comments = Lists.newArrayList();
		this.key = key;
		this.value = value;
		this.blanks = 0;
		if (comments != null)
		{
			this.comments.addAll(comments);
		}
	}

	/**
	 * Leaves every field at its default, so comments stays null until assigned.
	 */
	public ConfigValue() {}

	private void incrementBlanks() { blanks++; }

	private void addComments(final String... comments) { this.comments.addAll(Arrays.asList(comments)); }

	private int getBlanks() { return blanks; }

	private void setBlanks(final int blanks) { this.blanks = blanks; }

	private List<String> getComments() { return comments; }

	private void setComments(final List<String> comments) { this.comments = comments; }

	private String getKey() { return key; }

	private V getValue() { return value; }

	@SuppressWarnings("unchecked")
	private void setValue(final Object value) { this.value = (V) value; }

	private static List<String> loadStringList(final YamlConfigFile holder, final String path)
	{
		return holder.config.getStringList(path);
	}

	private static Boolean loadBoolean(final YamlConfigFile holder, final String path)
	{
		return holder.config.getBoolean(path);
	}

	private static Double loadDouble(final YamlConfigFile holder, final String path)
	{
		return holder.config.getDouble(path);
	}

	private static Integer loadInt(final YamlConfigFile holder, final String path)
	{
		return holder.config.getInt(path);
	}

	/**
	 * Returns every value below the path, with nested ones under dotted keys, because getValues is
	 * called with true.
	 */
	private static Map<String, Object> loadSection(final YamlConfigFile holder, final String path)
	{
		return holder.config.getConfigurationSection(path).getValues(true);
	}

	private static String loadString(final YamlConfigFile holder, final String path)
	{
		return holder.config.getString(path);
	}
}
