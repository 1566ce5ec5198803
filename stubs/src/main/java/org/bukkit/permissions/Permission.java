// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.permissions;

public class Permission {

	final String name;

	public Permission(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
