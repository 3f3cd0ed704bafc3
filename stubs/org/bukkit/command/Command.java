// Stand-in for the Bukkit API.
package org.bukkit.command;

/**
 * Bukkit keeps executors on PluginCommand, not Command.
 */
public class Command
{
	public String name;
	public String usage;
	public CommandExecutor executor;

	public Command(String name, String usage)
	{
		this.name = name;
		this.usage = usage;
	}

	public String getName()
	{
		return name;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
}
