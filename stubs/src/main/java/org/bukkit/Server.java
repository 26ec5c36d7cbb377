// Stand-in for the Bukkit server: it loads one plug-in, then carries out console lines in one
// world, ticking it after each line. The verbs are listed in README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final File folder;
	public final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	public JavaPlugin plugin;
	
	/** The console: it has every permission. */
	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			out.println("[CONSOLE] " + message);
		}
		
		public boolean hasPermission(String node){
			return true;
		}
	};
	
	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	/** Loads the plug-in at url, a jar or a folder holding plugin.yml and the classes, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[]{url}, Server.class.getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()){
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for(Map.Entry<String, Map<String, String>> entry : declared.entrySet()){
			commands.put(entry.getKey(), new Command(entry.getValue().get("usage")));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
	}
	
	/** Carries out one console line, then ticks the world. An exception is printed, as a server logs it. */
	public void line(String line){
		String[] words = line.trim().split(" +");
		try{
			switch(words[0]){
			case "join":
				players.put(words[1], new StandInEntity.PlayerEntity(world, words[1],
					new HashSet<String>(Arrays.asList(words).subList(2, words.length)), out));
				break;
			case "click":
				pluginManager.callEvent(new PlayerInteractEntityEvent(player(words[1]), find(words[2])));
				break;
			case "spawn":
				out.println("spawned " + world.spawnEntity(new Location(0, 64, 0), EntityType.valueOf(words[1])));
				break;
			case "hit":
				// The attacker must exist, but the plug-in reads only the entity that is hit.
				find(words[1]);
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(find(words[2]));
				pluginManager.callEvent(hit);
				out.println("hit cancelled: " + hit.isCancelled());
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
				players.remove(words[1]).remove();
				break;
			case "die":
				pluginManager.callEvent(new PlayerDeathEvent(player(words[1])));
				break;
			case "list":
				world.entities.forEach(out::println);
				break;
			default:
				if(words[0].endsWith(":")){
					command(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1));
				}else{
					command(console, line);
				}
			}
		}catch(Exception e){
			out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
		}
		world.tick();
	}
	
	/** Hands a typed command to the plug-in; when it answers false, the sender gets the usage line. */
	private void command(CommandSender sender, String text){
		String[] words = text.trim().replaceFirst("^/", "").split(" +");
		Command cmd = commands.get(words[0].toLowerCase());
		if(cmd == null){
			sender.sendMessage("Unknown command: " + words[0]);
		}else if(!plugin.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(cmd.usage.replace("<command>", words[0]));
		}
	}
	
	private Player player(String name){
		Player player = players.get(name);
		if(player == null){
			throw new IllegalArgumentException("no player named " + name);
		}
		return player;
	}
	
	/** A player by name, else an entity by id. */
	private Entity find(String target){
		Entity entity = players.containsKey(target) ? players.get(target) : world.get(Integer.parseInt(target));
		if(entity == null){
			throw new IllegalArgumentException("no entity " + target);
		}
		return entity;
	}
	
	/** Starts the server in this folder with the plug-in jar named first, then reads console lines until stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.load(new File(args[0]).toURI().toURL());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			if(!line.isBlank()){
				server.out.println("> " + line);
				server.line(line);
			}
		}
	}
}
