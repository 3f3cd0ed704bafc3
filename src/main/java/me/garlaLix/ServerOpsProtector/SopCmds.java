/*
 * Lets an admin with permission either re-read the config file or overwrite the settings with the
 * values hard-coded in the fields below. Both branches act on the plugin's shared config, which
 * the listener reads fresh on each /op attempt, so changes apply at once without a restart.
 */
package me.garlaLix.ServerOpsProtector;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SopCmds implements CommandExecutor
{
	public Sop plugin;

	// Default values written back by /soprevertc
	public boolean setCanceled = true;
	public boolean forcePlayertoshowmessage = false;
	public boolean forceDeop = false;
	public boolean notifyconsole = true;
	public boolean notifyoperators = true;
	public boolean kick = false;
	public String kickMessage = "Kicked for executing command /op";
	public boolean ban = false;
	public String banMessage = "Banned for executing command /op";

	/**
	 * The command name and its permission are checked together, so a sender who lacks the
	 * permission falls through to the final false, just as an unknown command does.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args)
	{
		if ((cmd.getName().equalsIgnoreCase("sopreloadc"))
				&& (sender.hasPermission("sop.reloadConfig")))
		{
			plugin.reloadConfig();
			return true;
		}
		if ((cmd.getName().equalsIgnoreCase("soprevertc"))
				&& (sender.hasPermission("sop.revertConfig")))
		{
			plugin.getConfig().set("setCanceled", this.setCanceled);
			plugin.getConfig().set("forcePlayertoshowmessage",
					this.forcePlayertoshowmessage);
			plugin.getConfig().set("forceDeop", this.forceDeop);
			plugin.getConfig().set("notifyconsole", this.notifyconsole);
			plugin.getConfig().set("notifyoperators", this.notifyoperators);
			plugin.getConfig().set("kick", this.kick);
			plugin.getConfig().set("kickMessage", this.kickMessage);
			plugin.getConfig().set("ban", this.ban);
			plugin.getConfig().set("banMessage", this.banMessage);
			// Save first and reload after, so the in-memory config matches the file just written.
			// The "specialoperators" and "solist" keys are not touched by the revert.
			plugin.saveConfig();
			plugin.reloadConfig();
			sender.sendMessage(ChatColor.GREEN
					+ "Server Ops Protect Config Reverted!");
			return true;
		}

		// Returning false tells Bukkit the command was not handled, which makes it show the usage
		// text from plugin.yml.
		return false;
	}

}
