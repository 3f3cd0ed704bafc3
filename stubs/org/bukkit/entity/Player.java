// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	public String name;
	public boolean op;

	public Player(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName()
	{
		return name;
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean hasPermission(String permission)
	{
		// Every permission follows op status here; Bukkit also checks granted permissions and
		// their defaults.
		return op;
	}

	public void sendMessage(String message)
	{
		System.out.println("[to " + name + "] " + message);
	}

	public void chat(String message)
	{
		System.out.println("<" + name + "> " + message);
	}

	public void kickPlayer(String message)
	{
		Bukkit.server.players.remove(name);
		System.out.println(name + " was kicked: " + message);
	}

	public void setBanned(boolean banned)
	{
		System.out.println(name + " banned: " + banned);
	}
}
