/*
 * A Bukkit plugin that gives staff a few chat commands, all handled in one onCommand method. On
 * enable it registers two permissions and writes the default config. Each command call first
 * rebuilds the list of online players holding staff.Member, then tests the command name in a fixed
 * order: Staff and Ticket, then Bans, then a permission gate, then UUID, SC and AC, and finally
 * SSreload. Message prefixes come from config strings whose &-codes become chat colours after
 * placeholders such as %player% and %bt% are filled in.
 */
package me.staffMember;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffSupport extends JavaPlugin {
	
	/**
	 * Read once when the plugin object is built, and assigned again by SSreload so that later
	 * reads see the reloaded file rather than the previous configuration object.
	 */
	FileConfiguration config = getConfig();

	public Permission staffMember = new Permission("staff.Member");
	public Permission StaffBanList = new Permission("staff.Ban.list");
	
	@Override
	public void onEnable(){
		this.getLogger().info("Staff Support has been enabled!");//Tells the console that the plugin has been enabled.
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(staffMember);
		pm.addPermission(StaffBanList);
		// Together with saveConfig, this writes the bundled default keys into the config file, so
		// the getString lookups below find the prefixes.
		config.options().copyDefaults(true);
		saveConfig();
			}
	
	@Override
	public void onDisable(){
	}
	
		public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		// Rebuilt on every command, whichever command it is, from players online at that moment.
		List<String> staffList = new ArrayList<String>();//Creating Arraylist for staff.
		
		for(Player p:Bukkit.getOnlinePlayers()){
			if(p.hasPermission("staff.Member"))
				staffList.add(p.getName());
		}
		if(cmd.getName().equalsIgnoreCase("Staff")&& sender instanceof Player){
			Player player = (Player) sender;	
			String staffL = config.getString("StaffList Prefix");
			String staffLColor= ChatColor.translateAlternateColorCodes('&', staffL);
			// Appending the List uses its toString form, so two staff appear as "[a, b]" after the
			// coloured prefix.
			player.sendMessage(staffLColor+staffList);
			
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("Ticket")&& sender instanceof Player){
			Player player = (Player)sender;
			
			if(args.length == 0)
				player.sendMessage(""+ChatColor.DARK_RED+"You have not included your problem! /ticket [problem]");
			else if(args.length > 0){
				player.sendMessage(""+ChatColor.GREEN+"An online staff member has been notified with issue. If no staff are on at this time please wait patiently. Thank you.");
				// Words are rejoined with a trailing space each, so args {"lag", "spike"} become
				// "lag spike ".
				StringBuilder helpMessage = new StringBuilder();
				for(int i = 0;i<args.length;i++){
					helpMessage.append(args[i]+" ");
										}
			for(Player p:Bukkit.getOnlinePlayers()){
				if(p.hasPermission("staff.Member")){
					String playerN = player.getName();
					// The player name is put in before colour translation, so &-codes in the
					// config prefix still apply.
					String helpPrefix = config.getString("HelpRequest Prefix").replace("%player%", playerN);
			        String helpColor= ChatColor.translateAlternateColorCodes('&', helpPrefix);
					p.sendMessage(""+helpColor+helpMessage);}
													}
				return true;
										}
			return true;
		}
		
		List<String> banList = new ArrayList<String>();//Creating Arraylist for banned persons.
		// Counted alongside the list, so it always equals banList.size(); three bans turn "%bt%"
		// into "3".
		int banNum = 0;
		for(OfflinePlayer p:Bukkit.getBannedPlayers()){
			banList.add(p.getName());
			banNum++;
		}
		String banNumS = Integer.toString(banNum);	
		// Null for the console; each later use of player is guarded by an instanceof check, while
		// SSreload replies through sender instead.
		Player player = sender instanceof Player ? (Player) sender : null;
		
		if(sender instanceof Player && player.hasPermission("staff.Ban.list")){
			// Without braces, the else below pairs with the config check, and any command other
			// than Bans falls through to the checks that follow.
			if(cmd.getName().equalsIgnoreCase("Bans") && sender instanceof Player)
				if(config.getBoolean("BansList enable")){
					String banL = config.getString("BansList Prefix").replace("%bt%", banNumS);
					String banLColor= ChatColor.translateAlternateColorCodes('&', banL);
					
					player.sendMessage(banLColor+banList);
					return true;
		                }
				else{
						player.sendMessage(""+ChatColor.DARK_RED+"This command has been disabled.");
						return true;
					}
		}
		// Players without staff.Ban.list stop here, except staff.Member holders running UUID, SC or AC.
		if(sender instanceof Player && !player.hasPermission("staff.Ban.list") && (cmd.getName().equalsIgnoreCase("Bans") || cmd.getName().equalsIgnoreCase("SSreload") || !player.hasPermission("staff.Member"))){
				player.sendMessage(""+ChatColor.DARK_RED+"You are lacking the permission to execute this command. Contact the owner if this seems to be a mistake!");
				return true;}
		
		if(sender instanceof Player && player.hasPermission("staff.Member") && cmd.getName().equalsIgnoreCase("UUID") && sender instanceof Player){
			// Only a single argument is handled; any other argument count sends nothing and still
			// returns true.
			switch(args.length){
			case 1:
				boolean playerFound = false;
				// Scans every player known to the server, not just online ones, and stops at the
				// first case-insensitive name match.
				for(OfflinePlayer uuidPlayer:Bukkit.getServer().getOfflinePlayers()){
						if(args[0].equalsIgnoreCase(uuidPlayer.getName()))
						{
							player.sendMessage(""+ChatColor.RED + uuidPlayer.getName() + ": " + ChatColor.AQUA + uuidPlayer.getUniqueId());
							playerFound = true;
							break;
						}
				}
					if(!playerFound)
					{
						player.sendMessage(""+ChatColor.DARK_RED + args[0] + " is not a player!");
					}
					break;
					
			}if(!player.hasPermission("staff.Member") && sender instanceof Player){
				player.sendMessage(""+ChatColor.DARK_RED+"You are lacking the permission to execute this command. Contact the owner if this seems to be a mistake!");
				return true;}
			return true;
		}
		// SC and AC behave the same and both read the "StaffChat Prefix" key.
		if(cmd.getName().equalsIgnoreCase("SC")&& sender instanceof Player){
			
			if(player.hasPermission("staff.Member")){
				
				if(args.length == 0)
					player.sendMessage(ChatColor.DARK_RED+"You have not input a message! /Sc [message]");
				else if(args.length > 0){
					StringBuilder staffMessage = new StringBuilder();
					for(int i = 0;i<args.length;i++)
						staffMessage.append(args[i]+" ");
					String staffMem = player.getName();
						for(Player p:Bukkit.getOnlinePlayers()){
							if(p.hasPermission("staff.Member")){
								
								String staffPrefix = config.getString("StaffChat Prefix").replace("%player%", staffMem);
						        String staffColor= ChatColor.translateAlternateColorCodes('&', staffPrefix);
								p.sendMessage(staffColor+staffMessage);
																}
							}
					return true;
												}
				return true;
			}
			// Reached only by players who hold staff.Ban.list but not staff.Member, since the gate
			// above already stopped other players without staff.Member.
			if(!player.hasPermission("staff.Member")){
				player.sendMessage(""+ChatColor.DARK_RED+"You are lacking the permission to execute this command!");
				return true;}
		}
		if(cmd.getName().equalsIgnoreCase("AC")&& sender instanceof Player){
			
			if(player.hasPermission("staff.Member")){
				
				if(args.length == 0)
					player.sendMessage(""+ChatColor.DARK_RED+"You have not input a message! /Sc [message]");
				else if(args.length > 0){
					StringBuilder staffMessage = new StringBuilder();
					for(int i = 0;i<args.length;i++)
						staffMessage.append(args[i]+" ");
					String staffMem = player.getName();
						for(Player p:Bukkit.getOnlinePlayers()){
							if(p.hasPermission("staff.Member")){
								
								String staffPrefix = config.getString("StaffChat Prefix").replace("%player%", staffMem);
						        String staffColor= ChatColor.translateAlternateColorCodes('&', staffPrefix);
								p.sendMessage(staffColor+staffMessage);
																}
							}
					return true;
												}
				return true;
			}
			if(!player.hasPermission("staff.Member")){
				player.sendMessage(""+ChatColor.DARK_RED+"You are lacking the permission to execute this command!");
				return true;}
		}
		
		// Only the console and players holding staff.Ban.list get this far, because the gate above
		// rejects SSreload for every other player.
		if(cmd.getName().equalsIgnoreCase("SSreload")){
			this.reloadConfig();
			config = getConfig();
			sender.sendMessage(ChatColor.GREEN+"StaffSupport has been reloaded.");
			return true;
		}
		// Returning false lets Bukkit show the command's usage text.
		return false;
	}
	
}
