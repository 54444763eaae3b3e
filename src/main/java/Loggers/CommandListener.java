/*
 * Turns each player command, slash and arguments included, into a line such as "Steve: /Logger
 * Help" and passes it to plugin.log with plugin.cmdLog.
 */
package Loggers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

// Writes players' commands to CommandLog.yml.
public class CommandListener implements Listener{
	private final Main plugin;
	
	public CommandListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		plugin.log(plugin.cmdLog, e.getPlayer().getName() + ": " + e.getMessage());
	}
}
