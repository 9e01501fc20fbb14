// Stand-in for Bukkit's Command, not Bukkit: a command of plugin.yml and the executor set on it.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
