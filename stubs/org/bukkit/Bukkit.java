// Stand-in for the Bukkit server: loads the plug-in and runs what players type.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	public static Bukkit server;
	public List<String> ops;
	public Map<String, Player> players = new LinkedHashMap<>();
	public PluginManager pluginManager = new PluginManager();
	public JavaPlugin plugin;

	public Bukkit(String... ops)
	{
		this.ops = List.of(ops);
		server = this;
	}

	public static void main(String[] args) throws Exception
	{
		Bukkit server = new Bukkit(args);
		server.enable(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.type(in.nextLine());
		server.plugin.onDisable();
	}

	public void enable(File plugins) throws Exception
	{
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
		plugin.onEnable();
	}

	public void type(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+", 2);
		if (words.length < 2)
			return;
		// Players come online only when they first type, and kicked ones leave, unlike Bukkit,
		// which lists everyone logged in.
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, ops.contains(name)));
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[1]);
		pluginManager.callEvent(event);
		if (event.cancelled)
			return;
		words = event.message.substring(1).split(" ");
		Command command = plugin.commands.get(words[0].toLowerCase());
		if (command == null)
			System.out.println(player.getName() + " issued server command: " + event.message);
		else if (!command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			player.sendMessage(command.usage);
	}

	public static Bukkit getServer()
	{
		return server;
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return server.players.values();
	}

	public ConsoleCommandSender getConsoleSender()
	{
		// Each call builds a new sender, unlike Bukkit, which returns the server's single console
		// sender.
		return new ConsoleCommandSender();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
