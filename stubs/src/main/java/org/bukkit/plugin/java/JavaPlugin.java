// Stand-in for the Bukkit server API, which can't be had here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	// Set before the plug-in's own fields, so getConfig() works from them.
	final Server server = Bukkit.getServer();
	final File configFile = new File(server.getDataFolder(), "config.yml");
	FileConfiguration config;

	public FileConfiguration getConfig(){
		if(config == null)
			reloadConfig();
		return config;
	}

	// The saved file, read over the bundled config.yml.
	public void reloadConfig(){
		config = new FileConfiguration();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			config.defaults.putAll(new Yaml().<Map<String, Object>>load(in));
			if(configFile.exists())
				try(InputStream file = new FileInputStream(configFile)){
					config.values.putAll(new Yaml().<Map<String, Object>>load(file));
				}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Unlike Bukkit, which goes through getConfig() and only logs a failed write, this stub throws
	 * if no config was loaded yet or if the write fails.
	 */
	public void saveConfig(){
		if(config.copyDefaults)
			config.defaults.forEach(config.values::putIfAbsent);
		try{
			configFile.getParentFile().mkdirs();
			Files.writeString(configFile.toPath(), new Yaml().dumpAsMap(config.values));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public Logger getLogger(){
		return Logger.getLogger(getClass().getName());
	}

	public Server getServer(){
		return server;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}
}
