// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	public File dataFolder;
	public Map<String, Command> commands = new HashMap<>();
	public FileConfiguration config;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig()
	{
		config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig()
	{
		getConfig().save();
	}

	public Logger getLogger()
	{
		// Bukkit gives each plug-in its own PluginLogger; this returns a plain logger named after
		// the class.
		return Logger.getLogger(getClass().getName());
	}
}
