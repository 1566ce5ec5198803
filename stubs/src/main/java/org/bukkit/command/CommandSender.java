// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
