/*
 * Bukkit plugin entry point that connects the /msg and /r commands to their executors and holds
 * the chat prefix and reply map that both executors share.
 */
package main.imrich;

import java.util.HashMap;
import java.util.UUID;

import msg.imrich.msg_2;
import msg.imrich.replay;

import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin{
	/**
	 * Maps each recipient's UUID to the UUID of whoever last messaged them. Both executors write
	 * it, and /r reads it.
	 */
	public static HashMap<UUID, UUID> lastmsg = new HashMap<UUID, UUID>();
	public static String msgprefix ="§7[§9§lMSG§7] ";
		
	@Override 
	public void onEnable() {
		
		// >>>> Commands <<<<
		this.getCommand("msg").setExecutor(new msg_2());
		this.getCommand("r").setExecutor(new replay());
		
// Text for console
		System.out.println("SimpleMSG is active now");
	}
	
	public void onDisable() {
		System.out.println("SimpleMSG is inactive now");
	}
	
}
