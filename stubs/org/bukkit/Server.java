// Stand-in for the Minecraft server that loads the plug-in, which no registry serves. It loads the
// plug-in named by plugin.yml, then reads standard input line by line:
//   join NAME [op] [PERMISSION ...]    quit NAME
//   NAME: /COMMAND ARGS...             NAME: TEXT (chat)
//   COMMAND ARGS... (run by the console)
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	/** Loads and enables the plug-in that plugin.yml names; messages go to out. */
	@SuppressWarnings("unchecked")
	public Server(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		declared.forEach((name, properties) -> commands.put(name, new PluginCommand((String) properties.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** Runs one input line; an exception from the plug-in is printed and the server goes on. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				boolean op = words.length > 2 && words[2].equals("op");
				join(new Player(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length)));
			} else if (words[0].equals("quit")) {
				players.remove(words[1].toLowerCase(Locale.ROOT));
			} else if (words[0].endsWith(":")) {
				String name = words[0].substring(0, words[0].length() - 1);
				String text = line.substring(line.indexOf(':') + 1).trim();
				Player player = Bukkit.getPlayer(name);
				if (player == null) {
					out.println(name + " is not online");
				} else if (text.startsWith("/")) {
					dispatch(player, text.substring(1));
				} else {
					chat(player, text);
				}
			} else if (!words[0].isEmpty()) {
				dispatch(console, line.trim());
			}
		} catch (RuntimeException e) {
			out.println("Error: " + e);
		}
	}

	private void join(Player player) {
		players.put(player.getName().toLowerCase(Locale.ROOT), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null && players.containsValue(player)) {
			out.println(event.getJoinMessage());
		}
	}

	private void chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			out.println("<" + player.getName() + "> " + text);
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			out.println("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The player leaves the online players and the kick text is printed. */
	public void kick(Player player, String message) {
		players.values().remove(player);
		out.println("[" + player.getName() + " kicked] " + message);
	}
}
