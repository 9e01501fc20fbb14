// Stand-in for Bukkit's Bukkit, not Bukkit: the players online, which the stand-in server keeps.
package org.bukkit;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
	public static final HashMap<UUID, Player> players = new HashMap<UUID, Player>();

	public static Player getPlayer(String name) {
		for (Player p : players.values()) {
			// Unlike Bukkit, no prefix matching.
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public static Player getPlayer(UUID id) {
		return players.get(id);
	}
}
