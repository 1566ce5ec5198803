// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {

	final String name;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	// The UUID an offline-mode server gives.
	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Only names added on join count here, unlike Bukkit, where operators and permission defaults
	 * can also grant a permission.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public void sendMessage(String message){
		messages.add(message);
		System.out.println(name + ": " + message);
	}
}
