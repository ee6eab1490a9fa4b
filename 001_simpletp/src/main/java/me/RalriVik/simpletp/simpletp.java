/*
 * Handles three chat commands for players: two print help text and one teleports either the sender
 * or a named player to another online player. Bukkit calls onEnable and onDisable around the
 * plugin's life and routes each command to onCommand. onCommand dispatches on the typed label and
 * checks permissions before acting. The logger is fetched in onEnable and reused in onDisable, so
 * the two share that field. Console and other non-player senders are turned away before any label
 * is looked at.
 */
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
    /**
     * Set in onEnable and read in onDisable, so disabling relies on enabling having run first.
     */
    Logger log;

    @Override
    public void onEnable()
    {
        log = getLogger();
        // The name and version printed here come from the plugin's description file.
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info( pdfFile.getName()+ " Version " + pdfFile.getVersion() + " Has Been Enabled!" );
        log.info("SimpleTp! The simple tp plugin!");

    }

    @Override
    public void onDisable()
    {
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info(pdfFile.getName()+" Has Been Disabled!");
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        // This check comes first because every branch below casts the sender to Player and calls
        // player-only methods such as teleport. Returning true here keeps Bukkit from showing
        // usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }
        Player p = (Player)sender;
        // The label is the alias actually typed, compared without case, so /TPHELPADMIN matches
        // too but an alias under another name would not.
        if( commandLabel.equalsIgnoreCase("tphelpadmin")) {

            PluginDescriptionFile pdfFile = this.getDescription();
            // Without simpletp.tphelpadmin nothing is sent, and control runs past the other label
            // checks to the final return.
            if (p.hasPermission("simpletp.tphelpadmin")) {
                p.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.GOLD + "SimpleTp Admin Help" + ChatColor.AQUA + "++++--------------");
                p.sendMessage(ChatColor.GOLD + "Commands:");
                p.sendMessage(ChatColor.AQUA+ "   1. /tp <player>" + "\t\t" +ChatColor.GREEN+ "- Tp to a player e.g /tp alex");
                p.sendMessage(ChatColor.AQUA+ "   2. /tp <player1> <player2>" + "\t\t" +ChatColor.GREEN+ "- Tp player1 to player2, e.g /tp alex tom");
                p.sendMessage(ChatColor.GOLD + "Permissions:");
                p.sendMessage(ChatColor.AQUA+ "   1. simpletp.*" + "\t\t" +ChatColor.GREEN+ "- Gives access to ALL simpletp commands");
                p.sendMessage(ChatColor.AQUA+ "   2. simpletp.user" + "\t\t" +ChatColor.GREEN+ "- Gives access to recomended user simpletp commands.Look at project page");
                p.sendMessage(ChatColor.AQUA+ "   2. simpletp.tp" + "\t\t" +ChatColor.GREEN+ "- Tp's to <player>");
                p.sendMessage(ChatColor.AQUA+ "   2. simpletp.tp1to2" + "\t\t" +ChatColor.GREEN+ "- Tp's <player1> to <player2>");
                p.sendMessage("");
                p.sendMessage(ChatColor.RED + "-" + ChatColor.UNDERLINE + "INFO:");
                // Both versions are read at runtime, one from the description file and one from
                // the running server.
                p.sendMessage(ChatColor.YELLOW + "You are running SimpleTp version " + ChatColor.GOLD + pdfFile.getVersion());
                p.sendMessage(ChatColor.YELLOW + "You are running Bukkit version " + ChatColor.GOLD + Bukkit.getVersion());
                p.sendMessage(ChatColor.RED + "Plugin made by" + ChatColor.GOLD + " PluginMaker" + ChatColor.RED + " (IGN: " +ChatColor.GOLD + "craftuser" + ChatColor.RED +")");
                p.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.DARK_RED + "END OF ADMIN HELP" + ChatColor.AQUA + "++++--------------");
                return true;
            }
        }

        // This help needs no permission, so any player gets the short command list.
        if( commandLabel.equalsIgnoreCase("tphelp")) {
            p.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.GOLD + "SimpleTp Help" + ChatColor.AQUA + "++++--------------");
            p.sendMessage(ChatColor.GOLD + "Commands:");
            p.sendMessage(ChatColor.AQUA+ "     1. /tp <player>      " + ChatColor.GREEN+ "- Tp to a player e.g /tp alex");
            p.sendMessage(ChatColor.AQUA+ "     2. /tp <player1> <player2>      " + ChatColor.GREEN+ "- Tp player1 to player2, e.g /tp alex tom");
            p.sendMessage(ChatColor.AQUA + "--------------++++" + ChatColor.DARK_RED + "END OF HELP" + ChatColor.AQUA + "++++--------------");
            return true;
        }
        //tp
        if( commandLabel.equalsIgnoreCase("tp")) {
            // Two arguments together with simpletp.tp1to2 take this branch, and it always returns
            // true whether or not anyone moves.
            if (p.hasPermission("simpletp.tp1to2" ) && args.length == 2) {
                if(args.length != 2)
                    return true;

                // Both names must match an online player exactly. For example, /tp alex tom moves
                // alex to tom's current spot, and if either is offline the sender gets the
                // not-found message instead.
                if(args.length == 2 && Bukkit.getPlayerExact( args[0] ) != null && Bukkit.getPlayerExact( args[1] ) != null) {
                    Player playertotp = p.getServer().getPlayer(args[0]);
                    Player playerto = p.getServer().getPlayer(args[1]);
                    // The target's location is read once at this moment, so the moved player lands
                    // where the target stood then.
                    playertotp.teleport(playerto.getLocation());
                    playertotp.sendMessage( ChatColor.GOLD +"You Have been teleported to " + ChatColor.GOLD + playerto.getDisplayName());
                    p.sendMessage( ChatColor.GOLD + "You Have been teleported to " + ChatColor.GOLD + playerto.getDisplayName());
                    return true;
                }
                else
                    p.sendMessage(ChatColor.RED +  "" + ChatColor.BOLD + "THE PLAYER(S) WAS NOT FOUND");
                return true;
            }
            else if(!(p.hasPermission("simpletp.tp1to2" )) && args.length == 2 )
                p.sendMessage(ChatColor.RED +  "No Permission!");

            // With zero or one argument, simpletp.tp decides access. One argument moves the
            // sender, and zero only asks for a name.
            if( args.length == 1 || args.length == 0) {
                if (p.hasPermission("simpletp.tp")) {
                    if (args.length != 0) {
                        // For example, /tp alex teleports the sender to alex only if alex is
                        // online under exactly that name. Otherwise the not-found message is sent
                        // and true is returned.
                        if (args.length == 1 && Bukkit.getPlayerExact( args[0] ) != null ) {
                            Player playerto = p.getServer().getPlayer(args[0]);
                            Location playertoLoc = playerto.getLocation();
                            p.teleport(playertoLoc);
                            p.sendMessage( ChatColor.GOLD +"You Have been teleported to " + ChatColor.GOLD + playerto.getDisplayName());
                            return true;
                        } else {
                            p.sendMessage(ChatColor.RED +  "" + ChatColor.BOLD + "THE PLAYER WAS NOT FOUND");
                            return true;
                        }
                    } else {
                        p.sendMessage(ChatColor.RED+ "Not enough info given!(e.g Player Name) Use /tphelp , to get help");
                    }
                } else {
                    p.sendMessage(ChatColor.RED +  "No Permission!");
                }
            }
        }
        // Returning false makes Bukkit also show the command's usage text. That happens after
        // the admin help without its permission, after a two-argument tp without simpletp.tp1to2,
        // after a bare tp, and for three or more arguments.
        return false;
    }

}
