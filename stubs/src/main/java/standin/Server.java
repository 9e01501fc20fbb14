// Stand-in for a Minecraft server, not one: loads the plug-in that plugin.yml names (main, commands),
// enables it, then reads lines from standard input:
//   join NAME [PERMISSION...]   NAME comes online      quit NAME        NAME goes offline
//   NAME /COMMAND ARGS...       NAME types a command   /COMMAND ARGS... the console types one
//   stop, or end of input       disables the plug-in and ends
// A command that returns false gets its usage, /COMMAND, sent back as a server does.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) plugin.commands.put((String) name, new Command());
		plugin.onEnable();
		CommandSender console = new Sender("CONSOLE", null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] w = line.split(" ");
			if (w[0].equals("join")) {
				Player p = new Online(w[1], Arrays.asList(w).subList(2, w.length));
				Bukkit.players.put(p.getUniqueId(), p);
				continue;
			}
			if (w[0].equals("quit")) {
				Bukkit.players.values().remove(Bukkit.getPlayer(w[1]));
				continue;
			}
			CommandSender sender = line.startsWith("/") ? console : Bukkit.getPlayer(w[0]);
			if (sender != console) w = Arrays.copyOfRange(w, 1, w.length);
			String label = w.length == 0 ? "" : w[0].replaceFirst("^/", "");
			Command cmd = plugin.getCommand(label);
			if (sender == null || cmd == null) {
				System.out.println("Unknown player or command: " + line);
				continue;
			}
			// This always sends /label, unlike a Bukkit server, which sends the plugin.yml usage
			// when one is set, with <command> replaced by the label.
			if (!cmd.executor.onCommand(sender, cmd, label, Arrays.copyOfRange(w, 1, w.length))) sender.sendMessage("/" + label);
		}
		plugin.onDisable();
		Bukkit.players.clear();
	}

	// The console (no permission list: it has them all), or a player.
	static class Sender implements CommandSender {
		final String name;
		final List<String> permissions;

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}

		public void sendMessage(String message) {
			System.out.println(permissions == null ? message : "[" + name + "] " + message);
		}
	}

	static class Online extends Sender implements Player {
		final UUID id = UUID.randomUUID();

		Online(String name, List<String> permissions) {
			super(name, permissions);
		}

		public String getDisplayName() {
			return name;
		}

		public UUID getUniqueId() {
			return id;
		}
	}
}
