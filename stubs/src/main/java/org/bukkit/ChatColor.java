// Stand-in for Bukkit's ChatColor: each colour prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), YELLOW('e'), DARK_AQUA('3'), RED('c'), GREEN('a'), GRAY('7'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
