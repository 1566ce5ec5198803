// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {

	public final Map<String, Object> values = new LinkedHashMap<String, Object>();
	public final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	public boolean copyDefaults;

	public FileConfiguration options(){
		return this;
	}

	public FileConfiguration copyDefaults(boolean value){
		copyDefaults = value;
		return this;
	}

	public String getString(String path){
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	/**
	 * A path set nowhere throws here, unlike Bukkit, which gives false.
	 */
	public boolean getBoolean(String path){
		return (Boolean) values.getOrDefault(path, defaults.get(path));
	}
}
