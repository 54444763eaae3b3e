/*
 * Turns each chat event into one line, the player's name, a colon and a space, then the message,
 * and passes it to plugin.log with plugin.chatLog.
 */
package Loggers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

// Writes players' chat to ChatLog.yml.
public class ChatListener implements Listener{
	private final Main plugin;
	
	public ChatListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		plugin.log(plugin.chatLog, e.getPlayer().getName() + ": " + e.getMessage());
	}
}
