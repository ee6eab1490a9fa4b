package me.RalriVik.simpletp;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class simpletp extends JavaPlugin {
	
	public static simpletp plugin;
	Logger log;
	


	@Override
	public void onEnable(){
		// onDisable logs through this field, so it must be assigned here first.
		this.log = getLogger();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.log.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
		this.log.info("SimpleTp! The simple tp plugin!");
		
	}

	
	@Override
	public void onDisable() {
	//outputs that we are disabled
	PluginDescriptionFile pdfFile = this.getDescription();
	this.log.info( pdfFile.getName() + " Has Been Disabled!" );
	}
	//interception of commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		// All three commands below call player methods on the sender.
		Player player = (Player) sender; // We need a player,because only players can access some things like getName() or getLocation()

		// These checks are separate ifs, not else-ifs; each label matches only one of them.
		if (commandLabel.equalsIgnoreCase("tphelpadmin")) { //has the tphelpadmin command been entered...
			PluginDescriptionFile pdfFile = this.getDescription(); //gets the plugins description so that we can later for instance get it's version.
			// Without this permission nothing at all is sent.
			if(player.hasPermission("simpletp.tphelpadmin")){ //do we have permission
            //send help
			player.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.GOLD + "SimpleTp Admin Help" + ChatColor.AQUA + "++++--------------");
			player.sendMessage(ChatColor.GOLD + "Commands:");
			player.sendMessage(ChatColor.AQUA + "   1. /tp <player>" + "\t\t" + ChatColor.GREEN + "- Tp to a player e.g /tp alex");
			player.sendMessage(ChatColor.AQUA + "   2. /tp <player1> <player2>" + "\t\t" + ChatColor.GREEN + "- Tp player1 to player2, e.g /tp alex tom");
			player.sendMessage(ChatColor.GOLD + "Permissions:");
			player.sendMessage(ChatColor.AQUA + "   1. simpletp.*" + "\t\t" + ChatColor.GREEN + "- Gives access to ALL simpletp commands");
			player.sendMessage(ChatColor.AQUA + "   2. simpletp.user" + "\t\t" + ChatColor.GREEN + "- Gives access to recomended user simpletp commands.Look at project page");
			player.sendMessage(ChatColor.GOLD + "Look on project page for single permissions");
			player.sendMessage("");
			//version info
			player.sendMessage(ChatColor.RED+ "-" + ChatColor.UNDERLINE + "INFO:");
			player.sendMessage(ChatColor.YELLOW + "You are running SimpleTp version " + ChatColor.GOLD + pdfFile.getVersion());
  			player.sendMessage(ChatColor.YELLOW + "You are running bukkit version " + ChatColor.GOLD + Bukkit.getVersion());
  			player.sendMessage(ChatColor.RED + "Plugin made by" + ChatColor.GOLD + " SampleDev" + ChatColor.RED + " (IGN: " + ChatColor.GOLD + "sampleplayer" + ChatColor.RED + ")");
  			player.sendMessage(ChatColor.AQUA +  "--------------++++" + ChatColor.DARK_RED + "END OF ADMIN HELP" + ChatColor.AQUA +"++++--------------");
  			return true;

			}
            }

		// help
		if(commandLabel.equalsIgnoreCase("tphelp")){ // has tphelp been entered
            //send help
			player.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.GOLD + "SimpleTp Help" + ChatColor.AQUA + "++++--------------");
			player.sendMessage(ChatColor.GOLD + "Commands:");
			player.sendMessage(ChatColor.AQUA + "	1. /tp <player>" + "\t\t" + ChatColor.GREEN + "- Tp to a player e.g /tp alex");
			player.sendMessage(ChatColor.AQUA + "	2. /tp <player1> <player2>" + "\t\t" + ChatColor.GREEN + "- Tp player1 to player2, e.g /tp alex tom");
			player.sendMessage(ChatColor.AQUA +  "--------------++++" + ChatColor.DARK_RED + "END OF HELP" + ChatColor.AQUA +"++++--------------");
			return true;
			
		}
        //teleport
		if (commandLabel.equalsIgnoreCase("tp") && player.hasPermission("simpletp.tp")) { // has the tp command been used and do we have permission
		  if(args.length == 0){
			player.sendMessage(ChatColor.RED + "Not enough info given!(e.g Player Name) Use /tphelp , to get help"); // if we have no argument send a help message
			  
		  }
		  else if(args.length == 1) {
			 // getPlayer returns null when no online player matches the name.
			 Player targetPlayer = player.getServer().getPlayer(args[0]); //get player which was stated in command
			 if (targetPlayer == null) {
				 player.sendMessage(ChatColor.BOLD + "PLAYER NOT ONLINE OR FOUND!");
				 // Returning false here also makes Bukkit send the usage text after this message.
				 return false;
			 }
			 Location targetPlayerLocation = targetPlayer.getLocation(); //gets stated players location
			 player.teleport(targetPlayerLocation); //teleports us there
			 player.sendMessage(ChatColor.GOLD + "You Have been teleported to " + ChatColor.GOLD + targetPlayer.getDisplayName()); //send
			 return true;
				 
		  }
		  else if(args.length == 2) {
			  // Argument order matters: args[0] is the player moved and args[1] is the
			  // destination, so "/tp alex tom" moves alex to tom.
			  Player targetPlayer = player.getServer().getPlayer(args[0]);
			  Player targetPlayer1 = player.getServer().getPlayer(args[1]);
			  // Neither player is moved unless both names resolve.
			  if (targetPlayer == null || targetPlayer1 == null) {
				  player.sendMessage(ChatColor.BOLD + "PLAYER NOT ONLINE OR FOUND!");
				  return false;
			  }
				 // The location is read once, so the first player lands where the second stood at
				 // this moment.
				 Location targetPlayer1Location = targetPlayer1.getLocation();
				 targetPlayer.teleport(targetPlayer1Location);
				 targetPlayer.sendMessage(ChatColor.GOLD + "You Have been teleported to " + ChatColor.GOLD + targetPlayer1.getDisplayName());
				 player.sendMessage(ChatColor.GOLD + "You Have been teleported to " + ChatColor.GOLD + targetPlayer1.getDisplayName()); 
				 return true;
		  }
		   else{
			   player.sendMessage(ChatColor.BOLD + "PLAYER NOT ONLINE OR FOUND!");//more than 2 arguments given
		   }
				 
		}
		// Every path but a help listing or a teleport reaches false, and Bukkit answers a false
		// return by sending the command's usage text from plugin.yml to the sender.
		return false;
	}

	
}
