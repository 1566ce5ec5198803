// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit;

import java.util.Collection;
import java.util.Set;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static Collection<Player> getOnlinePlayers(){
		return server.online;
	}

	public static Set<OfflinePlayer> getBannedPlayers(){
		return server.banned;
	}
}
