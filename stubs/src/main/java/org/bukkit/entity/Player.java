// Stand-in for Bukkit's Player: prints what it is sent; has all permissions unless -Dops=A|B leaves it out.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return name.matches(System.getProperty("ops", name)); }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public Player spigot() { return this; }

	public void sendMessage(BaseComponent component) {
		sendMessage(component.toPlainText() + " " + component.getClickEvent());
	}
}
