/*
 * Handles /msg by joining the arguments after the target name into one message, turning & into
 * colour codes, and sending the same formatted line to both sender and target. Console senders
 * take their own branch, which skips the permission check and records no reply entry. Player
 * senders need the "msg" permission, and each message they send updates the shared reply map so
 * the target can answer with /r.
 */
package msg.imrich;

import main.imrich.main_2;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg_2 implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		// >>>> If sender != player <<<<
		if(!(sender instanceof Player)) {
			
			if(args.length==0) {
				sender.sendMessage(main_2.msgprefix + "§cusage: /msg [player] [message]");
				return false;
			}
			
			// The target is looked up before the argument count is checked, so a lone name still
			// resolves a player but then ends in the usage message.
			Player t = Bukkit.getPlayer(args[0]);
			String msg1 = "";
			
			// Each word after the name gets a leading space, so /msg Bob hi there yields " hi
			// there". That space separates the text from the ">>" in the sent line.
			for(int i=1; i<args.length; i++) {
				msg1+= " " + args[i];
			}
			
			if(sender==t) {
				sender.sendMessage(main_2.msgprefix + "§cYou can't write a message to yourself");
				return false;
			}
			
			if(args.length>=2) {
				
				if (t==null) {
					sender.sendMessage(main_2.msgprefix + "§cThis player isn't online");
					return false;
				}
				
				if (t instanceof Player) {
					
					// Replacing & with the section sign lets senders type Minecraft colour codes
					// such as &a.
					msg1 = msg1.replace("&", "§");
					sender.sendMessage(main_2.msgprefix + "§6Console" + "§8 >> " + t.getDisplayName() + "§8 >>" + "§7" + msg1);
					t.sendMessage(main_2.msgprefix + "§6Console" + "§8 >> " + t.getDisplayName() + "§8 >>" + "§7" + msg1);
					
				}
				return true;
				
			}
			sender.sendMessage(main_2.msgprefix + "§cusage: /msg [player] [message]");
			return false;
		}
			
		
// >>>> If sender == Player <<<<
		
		
		if (!sender.hasPermission("msg")) {	
			System.out.println("[MSG] " + sender.getName() + " can't use the command /msg [Error: Permission [msg] missing]");
			sender.sendMessage(main_2.msgprefix + "§cI'm sorry but you can't use this command");
			return false;
		}

		if(args.length==0) {
			sender.sendMessage(main_2.msgprefix + "§cusage: /msg [player] [message]");
			return false;
		}
		Player p = (Player) sender;
		Player t = Bukkit.getPlayer(args[0]);
		String msg1 = "";
		
		for(int i=1; i<args.length; i++) {
			msg1+= " " + args[i];
		}
		
		if(sender==t) {
			sender.sendMessage(main_2.msgprefix + "§cYou can't write a message to yourself");
			return false;
		}
		
		if(args.length>=2) {
			
			if (t==null) {
				sender.sendMessage(main_2.msgprefix + "§cThis player isn't online");
				return false;
			}
			
			if (t instanceof Player) {
				// The entry is keyed by the recipient, so the target's next /r goes back to this
				// sender. Any earlier entry for the same target is overwritten.
				main_2.lastmsg.put(t.getUniqueId(), p.getUniqueId());
				msg1 = msg1.replace("&", "§");
				sender.sendMessage(main_2.msgprefix + p.getDisplayName() + "§8 >> " + t.getDisplayName() + "§8 >>" + "§7" + msg1);
				t.sendMessage(main_2.msgprefix + p.getDisplayName() + "§8 >> " + t.getDisplayName() + "§8 >>" + "§7" + msg1);
				return true;
				}
		} else {
			sender.sendMessage(main_2.msgprefix + "§cusage: /msg [player] [message]");
		}
		
		// Reached after the usage message when only a name was given. Returning false also makes
		// Bukkit show the command's usage text.
		return false;
	}
	
}
