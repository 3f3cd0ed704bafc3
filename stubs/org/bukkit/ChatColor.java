// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only three colors exist here; Bukkit defines more.
	 */
	GREEN('a'), RED('c'), YELLOW('e');

	public char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-orx])", "§");
	}
}
