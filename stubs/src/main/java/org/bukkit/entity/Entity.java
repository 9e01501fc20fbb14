// Stand-in for Bukkit's Entity, not Bukkit.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {
	UUID getUniqueId();
}
