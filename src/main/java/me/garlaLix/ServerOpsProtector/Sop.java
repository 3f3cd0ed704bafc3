/*
 * Bukkit plugin entry point: on enable it writes the default config to disk, binds one shared
 * executor to both config commands and registers the /op listener.
 */
package me.garlaLix.ServerOpsProtector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Sop extends JavaPlugin
{
	public ConsoleCommandSender ccs = Bukkit.getServer().getConsoleSender();
	public PluginManager pm = Bukkit.getServer().getPluginManager();

	public void onEnable()
	{
		ccs.sendMessage(ChatColor.GREEN + "Op Protector Beta Was Enabled!");
		// Copying defaults and then saving writes any keys missing from the config file on disk,
		// taking their values from the bundled defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
		SopCmds cmds = new SopCmds();
		// Assign the plugin before the object is handed to Bukkit, because both handlers read and
		// write config through this reference on every call.
		cmds.plugin = this;
		getCommand("sopreloadc").setExecutor(cmds);
		getCommand("soprevertc").setExecutor(cmds);
		SopHandlers handlers = new SopHandlers();
		handlers.plugin = this;
		pm.registerEvents(handlers, this);
	}

	public void onDisable()
	{
		ccs.sendMessage(ChatColor.GREEN + "Op Protector Beta Was Disabled!");
	}
}
