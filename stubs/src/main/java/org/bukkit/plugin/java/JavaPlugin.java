// Stand-in for Bukkit's JavaPlugin, not Bukkit: the commands that the server declared from plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public final HashMap<String, Command> commands = new HashMap<String, Command>();

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
