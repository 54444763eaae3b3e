// Stand-in for Bukkit's JavaPlugin: the Server sets its server and data folder before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	public Server server;
	public File dataFolder;

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public void onEnable() {}

	public void onDisable() {}

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
