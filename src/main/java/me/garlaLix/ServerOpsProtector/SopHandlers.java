/*
 * Listens for player commands before they run, picks out /op attempts, and applies each
 * config-driven reaction in turn: cancel, rewrite to /deop, echo in chat, notify console and
 * operators, kick, ban. The config is read on every event, so edits take effect at once. A final
 * "specialoperators" step can override the cancel decision using a list of allowed names.
 */
package me.garlaLix.ServerOpsProtector;

import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SopHandlers implements Listener
{
	public Sop plugin;
	public CommandSender sender;

	/**
	 * Splits off the command label and needs at least one argument; a namespace prefix is dropped.
	 * For example, "/Minecraft:OP Steve" gives label "/minecraft:op", colon at 10, label becomes
	 * "/op", result true. A bare "/op" yields one part and returns false.
	 */
	private static boolean isOpCommand(String message)
	{
		String[] parts = message.trim().split("\\s+", 2);
		if (parts.length < 2)
			return false;
		String label = parts[0].toLowerCase(Locale.ROOT);
		int colon = label.lastIndexOf(':');
		if (colon >= 0)
			label = "/" + label.substring(colon + 1);
		return label.equals("/op");
	}

	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e)
	{
		Player player = e.getPlayer();
		String Message = e.getMessage();
		if (isOpCommand(Message))
		{
			// Settings are read in this order, and each step acts on its own key.
			if (plugin.getConfig().getBoolean("setCanceled"))
				e.setCancelled(true);
			else if((!(plugin.getConfig().getBoolean("setCanceled"))))
			{
			}else
			{
				plugin.getLogger().severe("setCanceled wasn't true or false");
			}
			// Replacing the message changes which command the server runs if the event is not
			// cancelled.
			if (plugin.getConfig().getBoolean("forceDeop"))
				e.setMessage("/deop " + player.getName());
			else if((!(plugin.getConfig().getBoolean("forceDeop"))))
			{
			}else
			{
				plugin.getLogger().severe("forceDeop wasn't true or false");
			}
			if (plugin.getConfig().getBoolean("forcePlayertoshowmessage"))
				player.chat(ChatColor.RED + "I just tried to run "
						+ ChatColor.YELLOW + Message);
			else if((!(plugin.getConfig().getBoolean("forcePlayertoshowmessage"))))
			{
			}else
			{
				plugin.getLogger().severe("forcePlayertoshowmessage wasn't true or false");
			}
			if (plugin.getConfig().getBoolean("notifyconsole"))
				plugin.ccs.sendMessage(player.getName() + " Just tried to run " + Message);
			else if((!(plugin.getConfig().getBoolean("notifyconsole"))))
			{
			}else
			{
				plugin.getLogger().severe("notifyconsole wasn't true or false");
			}
			if (plugin.getConfig().getBoolean("notifyoperators"))
			{
				// The sender is included here if they are already an operator.
				for (Player op : Bukkit.getOnlinePlayers())
					if (op.isOp())
						op.sendMessage(player.getName() + " Just tried to run " + Message);
			}
			else if((!(plugin.getConfig().getBoolean("notifyoperators"))))
			{
			}else
			{
				plugin.getLogger().severe("notifyoperators wasn't true or false");
			}
			if (plugin.getConfig().getBoolean("kick"))
			{
				// Turns '&' colour codes in the configured text into chat colours, for example
				// "&cBye" shows as red "Bye".
				String kickMessage = ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("kickMessage")); 
				player.kickPlayer(kickMessage);
			}
			else if((!(plugin.getConfig().getBoolean("kick"))))
			{
			}else
			{
				plugin.getLogger().severe("kick wasn't true or false");
			}
			if (plugin.getConfig().getBoolean("ban"))
			{
				String banMessage = ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("banMessage")); 
				player.kickPlayer(banMessage);
				player.setBanned(true);
			}
			else if((!(plugin.getConfig().getBoolean("ban"))))
			{
			}
			else
			{
				plugin.getLogger().severe("ban wasn't true or false");
			}
			// When enabled, this step decides cancellation last: names listed in "solist" have the
			// event uncancelled, and all others are cancelled whatever "setCanceled" said.
			if (plugin.getConfig().getBoolean("specialoperators"))
			{
				boolean setCanceled = false;
				// Writes false for "setCanceled" and saves it, so later events skip the first
				// cancel step and rely on this list check.
				plugin.getConfig().set("setCanceled", setCanceled);
				plugin.saveConfig();
				plugin.reloadConfig();
				List<String> solist = plugin.getConfig().getStringList("solist");
				if (solist.contains(player.getName()))
				{
					e.setCancelled(false);
					return;
				}
				e.setCancelled(true);
			}
			else if((!(plugin.getConfig().getBoolean("specialoperators"))))
			{
				return;
			}
			else
			{
				plugin.getLogger().severe("specialoperators wasn't true or false");
				return;
			}
		}
	}

}
