// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	public File file;
	public Map<String, Object> values;
	public Map<String, Object> defaults;
	public boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults)
	{
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try
		{
			if (file.exists())
				values = new Yaml().load(Files.readString(file.toPath()));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		if (values == null)
			values = new LinkedHashMap<>();
	}

	public FileConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean value)
	{
		copyDefaults = value;
	}

	public Object get(String path)
	{
		return values.getOrDefault(path, defaults.get(path));
	}

	public boolean getBoolean(String path)
	{
		return get(path) instanceof Boolean value && value;
	}

	public String getString(String path)
	{
		// A missing key gives the text "null", unlike Bukkit, which returns null.
		return String.valueOf(get(path));
	}

	public List<String> getStringList(String path)
	{
		// A missing key gives null, where Bukkit returns an empty list.
		return (List<String>) get(path);
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	public void save()
	{
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		file.getParentFile().mkdirs();
		try
		{
			Files.writeString(file.toPath(), new Yaml().dump(all));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
