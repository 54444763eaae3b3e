// Stand-in for the Minecraft server: loads the plug-in by plugin.yml, data in <args[0] or .>/plugins,
// then reads lines "<name> <text>".
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.server = new Server();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + yml.get("name"));
		plugin.onEnable();
		PluginManager events = plugin.server.pluginManager;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			String text = line.length > 1 ? line[1] : "";
			CommandSender sender = message -> System.out.println("[console] " + message);
			if (!line[0].equals("console")) {
				Player player = new Player(line[0]);
				sender = player;
				if (!text.startsWith("/")) {
					events.callEvent(new AsyncPlayerChatEvent(player, text));
					System.out.println("<" + line[0] + "> " + text);
					continue;
				}
				events.callEvent(new PlayerCommandPreprocessEvent(player, text));
			}
			String[] words = text.replaceFirst("^/", "").split(" ");
			// The return value of onCommand is ignored here, while Bukkit sends the command's
			// plugin.yml usage text when it returns false; aliases from plugin.yml are not matched
			// either.
			for (String name : ((Map<String, Object>) yml.get("commands")).keySet())
				if (name.equalsIgnoreCase(words[0]))
					plugin.onCommand(sender, () -> name, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}
}
