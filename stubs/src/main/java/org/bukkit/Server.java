// Stand-in for a Bukkit server and its API, which can't be had here: loads the plug-in that
// plugin.yml names and hands it the commands typed on standard input.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final List<Player> online = new ArrayList<Player>();
	final Set<OfflinePlayer> banned = new LinkedHashSet<OfflinePlayer>();
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Map<String, Object>> commands;
	final File dataFolder;
	public final JavaPlugin plugin;
	public final List<String> consoleMessages = new ArrayList<String>();
	final CommandSender console = message -> {
		consoleMessages.add(message);
		System.out.println("console: " + message);
	};

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			server.run(in.nextLine());
		server.plugin.onDisable();
	}

	// One line of input: join NAME [PERMISSION ...], ban NAME, NAME /command ..., or /command ...
	public void run(String line){
		String[] words = line.trim().split("\\s+");
		if(words[0].startsWith("/"))
			dispatch(console, words);
		else if(words[0].equals("join")){
			Player player = getPlayer(words[1]);
			player.permissions.addAll(Arrays.asList(words).subList(2, words.length));
			online.add(player);
		}else if(words[0].equals("ban"))
			banned.add(getPlayer(words[1]));
		else
			dispatch(getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Unlike Bukkit, this stub checks no permission named in plugin.yml before onCommand, and it
	 * sends the usage text as written, without putting the label in for <command>.
	 */
	void dispatch(CommandSender sender, String[] words){
		String label = words[0].substring(1);
		Map<String, Object> command = commands.get(label.toLowerCase());
		if(command == null)
			sender.sendMessage("Unknown command.");
		else if(!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage((String) command.get("usage"));
	}

	/**
	 * Unlike Bukkit, which gives null when no online player has the name, this stub makes and
	 * keeps a Player for any new name.
	 */
	public Player getPlayer(String name){
		return players.computeIfAbsent(name, Player::new);
	}

	public OfflinePlayer[] getOfflinePlayers(){
		return players.values().toArray(new OfflinePlayer[0]);
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public File getDataFolder(){
		return dataFolder;
	}
}
