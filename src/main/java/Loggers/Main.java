/*
 * Bukkit plugin entry point that prepares two append-only log files in the plugin's data folder
 * and handles the /Logger command. On enable it registers a chat listener and a command listener,
 * each given this instance, then makes sure the folder and both files exist. Lines are appended
 * through log, which the listeners can call with chatLog or cmdLog. The command handler answers
 * only players and branches on a single argument: Web, Info, Help, or the token that the Info
 * button sends back.
 */
package Loggers;

import java.io.File;
import java.io.FileWriter;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Both files are assigned in onEnable and stay null until then.
	 */
	File chatLog;
	File cmdLog;
	@Override
	public void onEnable() {
		// Listeners are registered before the files are created, so a log call made in between
		// would receive a null file.
		getServer().getPluginManager().registerEvents(new ChatListener(this), this);
		getServer().getPluginManager().registerEvents(new CommandListener(this), this);
		String pluginFolder = getDataFolder().getAbsolutePath();
		// The folder must exist first, because createNewFile throws when the parent directory is
		// missing.
		new File(pluginFolder).mkdirs();
		
		chatLog = new File(pluginFolder + File.separator + "ChatLog.yml");
		cmdLog = new File(pluginFolder + File.separator + "CommandLog.yml");
		try {
		// The existence checks leave an existing log untouched across restarts.
		if(!chatLog.exists()) {
			chatLog.createNewFile();
		}
		if(!cmdLog.exists()) {
			cmdLog.createNewFile();
		}
		}catch(Exception ex) {
			
		}
	}
	
	@Override
	public void onDisable() {
		
	}
	
	// Appends a line to a log; both listeners write through it.
	void log(File file, String line) {
		try {
			// Passing true opens the file in append mode, so each call adds to the end and never
			// truncates. Opening and closing the writer per call writes each line out immediately.
			FileWriter writer = new FileWriter(file, true);
			writer.write(line + "\n");
			writer.close();
		}catch(Exception ex) {
			
		}
	}
	
	/**
	 * Every path returns true, so Bukkit never prints the usage text from the plugin descriptor.
	 */
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		if (!(s instanceof Player)) {
			s.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.RED + "This command can only be used in the game!");
			return true;
		}
		
		// Only 0, 2 or 3 arguments get the usage hint; four or more return at the next check
		// without any message.
		if (args.length == 0) {
			s.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.RED + "Usage /Logger Help");
		}
		
		if (args.length == 2) {
			s.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.RED + "Usage /Logger Help");
		}
		if (args.length == 3) {
			s.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.RED + "Usage /Logger Help");
		}
		
		if(args.length != 1) {
			return true;
			}
		// The cast cannot fail, because non-players already returned above.
		Player p = (Player)s;
		
		if (args[0].equalsIgnoreCase("Web")) {
			TextComponent message = new TextComponent();
			message.setText(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.GREEN + "The plugin information will be displayed when you click on this text.");
			message.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://www.curseforge.com/minecraft/bukkit-plugins/chatcommands-logger" ) );
			message.setHoverEvent( new HoverEvent( HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY + "Click to open the main page of the Logger plugin").create() ) );
			p.spigot().sendMessage(message);
			return true;
		}
		if (args[0].equalsIgnoreCase("Info")) {
			// A player without this permission gets no reply at all.
			if (!p.hasPermission("Logger.Info")) {
				return true;
			}
			TextComponent message = new TextComponent();
			message.setText(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.GREEN + "Click to see if the plugin works here");
			// Clicking makes the client run /Logger with the token matched in the last branch, so
			// seeing its reply shows the command path works end to end.
			message.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND, "/Logger H!87A" ) );
			message.setHoverEvent( new HoverEvent( HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.GRAY +  "Click to find out if Plugin Logger still works ...").create() ) );
			p.spigot().sendMessage(message);
			return true;
		}
		if (args[0].equalsIgnoreCase("Help")) {
			p.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.YELLOW + "---------- Help 1/1 ----------");
			p.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.GREEN + "/Logger Help" + ChatColor.GRAY + " - " + ChatColor.YELLOW + "Displays this list of commands");
			p.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.GREEN + "/Logger Web" + ChatColor.GRAY + " - " + ChatColor.YELLOW + "Displays the main page of the Logger plugin");
			p.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Logger" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "> " + ChatColor.GREEN + "/Logger Info" + ChatColor.GRAY + " - " + ChatColor.YELLOW + "Displays whether the plugin works");
			return true;
		}
		// This branch has no permission check, so any player who types the token gets the reply.
		if (args[0].equalsIgnoreCase("H!87A")) {
			s.sendMessage(ChatColor.DARK_GREEN + "If you received this message so plugin works!");
			return true;
		}
		// An unrecognised single argument is ignored without any message.
		return true;
	}
	
	
}
