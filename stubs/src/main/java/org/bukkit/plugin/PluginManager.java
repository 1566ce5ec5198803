// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.permissions.Permission;

public class PluginManager {

	final Map<String, Permission> permissions = new HashMap<String, Permission>();

	public void addPermission(Permission perm){
		permissions.put(perm.getName(), perm);
	}

	public Permission getPermission(String name){
		return permissions.get(name);
	}
}
