/*
 * Handles /r for players by looking up, in the shared map, who last messaged the sender and
 * checking that this player is still online. It then sends the joined arguments to both sides.
 * Afterwards the entry is written in reverse, so the two players can keep answering each other
 * with /r.
 */
package msg.imrich;

import main.imrich.main_2;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class replay implements CommandExecutor{

		
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// Console use is reported on standard output rather than to the sender.
			System.out.println("[MSG] You can't use this command in the console");
			return false;
		}
		
		if (!sender.hasPermission("msg.r")) {	
			System.out.println("[MSG] " + sender.getName() + " can't use the command /r [Error: Permission [msg.r] missing]");
			sender.sendMessage(main_2.msgprefix + "§cI'm sorry but you can't use this command");
			return false;
		}
		
		
		
		if(!main_2.lastmsg.containsKey(((Entity) sender).getUniqueId())) {
			sender.sendMessage(main_2.msgprefix + "§cNobody messaged you!");
			return false;
		}
		
		Player target = Bukkit.getPlayer(main_2.lastmsg.get(((Entity) sender).getUniqueId()));
		if(target==null) {
			sender.sendMessage(main_2.msgprefix + "§cThe last player you messaged is offline.");
			// Removing the stale entry means the next /r reports that nobody messaged instead of
			// repeating the offline check.
			main_2.lastmsg.remove(((Entity) sender).getUniqueId());
			return false;
		}
		
		
		if(args.length==0) {
			sender.sendMessage(main_2.msgprefix + "§cusage: /r [message]");
			return false;
		}
	
	
	String msg1 = "";
	
	// Unlike /msg, every argument is message text, starting at index 0, and each word keeps a
	// leading space.
	for(int i=0; i<args.length; i++) {
		msg1+= " " + args[i];
	}
	
	
	
	
	msg1 = msg1.replace("&", "§");
	sender.sendMessage(main_2.msgprefix + ((Player) sender).getDisplayName() + "§8 >> " + target.getDisplayName() + "§8 >>" + "§7" + msg1);
	target.sendMessage(main_2.msgprefix + ((Player) sender).getDisplayName() + "§8 >> " + target.getDisplayName() + "§8 >>" + "§7" + msg1);
	// This reverses the direction stored here, so the target's own /r returns to this sender.
	main_2.lastmsg.put(target.getUniqueId(), ((Entity) sender).getUniqueId());
	return true;
	}
}
