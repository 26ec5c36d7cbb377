/*
 * Registers a PlayerListener, writes a default config.yml on first run, then serves two commands
 * from onCommand. /rideables prints plugin info or reloads the config. /mobhat matches its single
 * argument against a fixed list of mob names, spawns that entity at the player's location, mounts
 * it as the player's passenger and appends it to the public hats list. The PlayerListener is built
 * with this plugin instance, so it can reach hats and ptag. /mobhat clear removes whatever entity
 * is riding the player; the flippedhorse case also renames its horse through Fliphorse.
 */
package me.Taltelin.Rideables;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;
	/**
	 * Prefix put in front of every message this class sends. Each message adds another ChatColor
	 * after it, so only the tag itself keeps the green unless the text starts with a new color.
	 */
	public String ptag = ChatColor.GREEN + "[Rideables] ";
	
	/**
	 * Every entity spawned by a successful /mobhat is appended here, one new entity per spawn, so
	 * this class adds no duplicates. This class only appends; /mobhat clear removes the entity
	 * from the world but leaves its entry in the list. The field is public so code holding this
	 * plugin instance can read it.
	 */
	public ArrayList<Entity> hats = new ArrayList<Entity>();
	
	/**
	 * Bukkit calls this once when the plugin loads. The listener is registered first, so it is
	 * active even if writing the config then throws.
	 */
	public void onEnable(){
		PluginManager pm = this.getServer().getPluginManager();
		// The listener gets this instance, which is how it reaches the shared hats list and the
		// config.
		pm.registerEvents(new PlayerListener(this), this);
				
		// The file itself is checked on disk, so defaults are written only when config.yml is
		// absent. An existing file that lacks the godhats key is left untouched.
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		if(!(file.exists())){
		// copyDefaults(true) below turns this default into a stored value; without it, saveConfig
		// would write a file without the godhats entry.
		getConfig().addDefault("godhats", "enabled");
		getLogger().info("Generating config.yml...");
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		}
		
	}
	
	/**
	 * Paths other than a reload, a hat that is set and a hat already worn return false, and
	 * Bukkit answers false by also sending the command's usage text from plugin.yml. Branches
	 * are chosen by commandLabel, which is the label the sender typed, so an alias that differs
	 * from these two names falls through to the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

		// Every path inside this block returns (no arguments, exactly one, or more than one), so
		// the /mobhat check below only runs for other labels.
		if(commandLabel.equalsIgnoreCase("rideables")){
			// With no arguments the permission is checked before the sender type, so a console
			// without rideables.use gets the permission message, not "Players only!".
			if(args.length == 0){
				if(!sender.hasPermission("rideables.use")){
					sender.sendMessage(ptag + ChatColor.RED + "You do not have permission!");
					return false;
				}
				// Both the info text and the console refusal return false.
				if(sender instanceof Player){
					sender.sendMessage(ptag + ChatColor.GREEN + "Rideables by Kestrelwood");
					sender.sendMessage(ptag + ChatColor.GOLD + "Hats usage: /mobhat <mob>");
					return false;
				}else{
					sender.sendMessage(ptag + ChatColor.RED + "Players only!");
					return false;
				}
			}
			// Only "reload", in any letter case, is accepted here, and it needs only
			// rideables.reload; rideables.use is not checked on this path.
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("reload")){
					if(sender.hasPermission("rideables.reload")){
						// reloadConfig reads config.yml from disk again and drops any values that
						// were changed in memory but not saved.
						this.reloadConfig();
						sender.sendMessage(ptag + ChatColor.GREEN + "Config reloaded!");
						return true;
					}else{
						sender.sendMessage(ptag + ChatColor.RED + "You do not have permission to perform this command!");
						return false;
					}
				}else{
					sender.sendMessage(ptag + ChatColor.RED + "Invalid arguments!");
					return false;
				}
			}
			// Two or more arguments are rejected for any sender, before any permission check.
			if(args.length > 1){
				sender.sendMessage(ptag + ChatColor.RED + "Invalid arguments!");
				return false;
			}
		}
		// Reached only when the label is not "rideables", because that block always returns.
		if(commandLabel.equalsIgnoreCase("mobhat")){
			// The help text is sent to any sender, console included, since the player check comes
			// after this branch.
			if(args.length == 0){
				sender.sendMessage(ptag + ChatColor.GOLD + "Change your mob hat!");
				sender.sendMessage(ptag + ChatColor.GOLD + "Usage: /mobhat <mob>");
				sender.sendMessage(ptag + ChatColor.GOLD + "Remove hat: /mobhat clear");
				return false;
			}
			if(args.length == 1){
			// From here on the sender must be a Player; the casts and world lookups below depend
			// on this check.
			if(!(sender instanceof Player)){
				sender.sendMessage(ptag + ChatColor.RED + "Players only!");
				return false;
			}
			Player player = (Player) sender;
			// The world and location are read once, so the hat spawns where the player stands when
			// the command runs.
			World world = player.getWorld();
			Location TargetLocation = player.getLocation();
			// Left unassigned here; each matching branch assigns it right before using it.
			Entity mob;
			// Names are matched case-insensitively in a fixed order through nested else blocks,
			// and the first match wins. Each branch checks its own rideables.hat.<name> node, then
			// the one-hat rule, then spawns, mounts and records the entity. Example: "/mobhat
			// WOLF" without rideables.hat.wolf sends the refusal, skips every other name, fails
			// the args.length > 1 test below and ends at the final return false.
			if(args[0].equalsIgnoreCase("Wolf")){
				if(sender.hasPermission("rideables.hat.wolf")){
					// One hat per player: if anything already rides the player, nothing is
					// spawned. This path returns true, like a set hat, so Bukkit does not print
					// the usage text here.
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					// The entity has to exist in the world before setPassenger can mount it on the
					// player, so spawning comes first in every branch.
					mob = world.spawnEntity(TargetLocation, EntityType.WOLF);
					player.setPassenger(mob);
					hats.add(mob);
					// The name shown comes from the spawned type's getName() in lower case, not
					// from what the player typed.
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					return true;
				}else{
					// No return here; a refused player drops out of the chain to the final return
					// false.
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"wolf!");
				}
			}else{
			// Each further name sits in the else of the previous test, which is why the closing
			// braces pile up after the last case.
			if(args[0].equalsIgnoreCase("Pig")){
				if(sender.hasPermission("rideables.hat.pig")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.PIG);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"pig!");
				}
			}else{
			// Plain horse; flippedhorse below spawns the same type, so both report the same name
			// in the confirmation.
			if(args[0].equalsIgnoreCase("horse")){
				if(sender.hasPermission("rideables.hat.horse")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.HORSE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"horse!");
				}
			}else{
			if(args[0].equalsIgnoreCase("flippedhorse")){
				if(sender.hasPermission("rideables.hat.flippedhorse")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					// The cast to Horse in the next steps holds because a HORSE spawn yields a
					// Horse.
					mob = world.spawnEntity(TargetLocation, EntityType.HORSE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					// Renamed after mounting; the rename changes only how the horse is drawn, not
					// how it rides.
					Fliphorse((Horse) mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"flipped horse!");
				}
			}else{
			// Matches the typed name "PigZombie" and spawns PIG_ZOMBIE; the confirmation uses the
			// type's own name, which may differ from the typed word.
			if(args[0].equalsIgnoreCase("PigZombie")){
				if(sender.hasPermission("rideables.hat.pigzombie")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.PIG_ZOMBIE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"Zombie Pigmen!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Cow")){
				if(sender.hasPermission("rideables.hat.cow")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.COW);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"cow!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Blaze")){
				if(sender.hasPermission("rideables.hat.blaze")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.BLAZE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"blaze!");
				}
			}else{
			if(args[0].equalsIgnoreCase("CaveSpider")){
				if(sender.hasPermission("rideables.hat.cavespider")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.CAVE_SPIDER);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"cavespider!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Chicken")){
				if(sender.hasPermission("rideables.hat.chicken")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.CHICKEN);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"chicken!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Creeper")){
				if(sender.hasPermission("rideables.hat.creeper")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.CREEPER);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"creeper!");
				}
			}else{
			// An EnderDragon goes through the same spawn-and-mount steps as a small mob; nothing
			// here changes its size or behaviour.
			if(args[0].equalsIgnoreCase("EnderDragon")){
				if(sender.hasPermission("rideables.hat.enderdragon")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.ENDER_DRAGON);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"enderdragon!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Enderman")){
				if(sender.hasPermission("rideables.hat.enderman")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.ENDERMAN);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"enderman!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Ghast")){
				if(sender.hasPermission("rideables.hat.ghast")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.GHAST);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"ghast!");
				}
			}else{
			// Giant uses the same path as every other living mob.
			if(args[0].equalsIgnoreCase("Giant")){
				if(sender.hasPermission("rideables.hat.giant")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.GIANT);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"giant!");
				}
			}else{
			if(args[0].equalsIgnoreCase("IronGolem")){
				if(sender.hasPermission("rideables.hat.irongolem")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.IRON_GOLEM);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"iron golem!");
				}
			}else{
			if(args[0].equalsIgnoreCase("MagmaCube")){
				if(sender.hasPermission("rideables.hat.magmacube")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.MAGMA_CUBE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"magma cube!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Ocelot")){
				if(sender.hasPermission("rideables.hat.ocelot")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.OCELOT);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"ocelot!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Sheep")){
				if(sender.hasPermission("rideables.hat.sheep")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SHEEP);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"sheep!");
				}
			}else{
			if(args[0].equalsIgnoreCase("SilverFish")){
				if(sender.hasPermission("rideables.hat.silverfish")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SILVERFISH);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"silverfish!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Skeleton")){
				if(sender.hasPermission("rideables.hat.skeleton")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SKELETON);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"skeleton!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Slime")){
				if(sender.hasPermission("rideables.hat.slime")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SLIME);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED + "slime");
				}
			}else{
			if(args[0].equalsIgnoreCase("Spider")){
				if(sender.hasPermission("rideables.hat.spider")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SPIDER);
					// This confirmation uses the literal "spider" instead of the type name the
					// other branches use.
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+"spider");
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"spider!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Squid")){
				if(sender.hasPermission("rideables.hat.squid")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.SQUID);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"squid!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Villager")){
				if(sender.hasPermission("rideables.hat.villager")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.VILLAGER);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"villager!");
				}
			}else{
			if(args[0].equalsIgnoreCase("Zombie")){
				if(sender.hasPermission("rideables.hat.zombie")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED + "zombie!");
				}
			}else{
			// babyZombie spawns an ordinary ZOMBIE and then calls setBaby(true) on it, so the
			// confirmation reports "zombie". This branch also records the entity in hats before
			// mounting it, the reverse of the other branches; the end state is the same.
			if(args[0].equalsIgnoreCase("babyZombie")){
				if(sender.hasPermission("rideables.hat.babyzombie")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					// The Zombie cast that follows holds because a ZOMBIE spawn yields a Zombie.
					mob = world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					((Zombie) mob).setBaby(true);
					hats.add(mob);
					player.setPassenger(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"baby zombie!");
				}
			}else{
			if(args[0].equalsIgnoreCase("witch")){
				if(sender.hasPermission("rideables.hat.witch")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.WITCH);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"witch!");
				}
			}else{
			if(args[0].equalsIgnoreCase("bat")){
				if(sender.hasPermission("rideables.hat.bat")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.BAT);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"bat!");
				}
			}else{
			// MINECART_TNT is not a mob, but spawnEntity returns a plain Entity, so the same mount
			// and record steps work unchanged.
			if(args[0].equalsIgnoreCase("tntcart")){
				if(sender.hasPermission("rideables.hat.tntcart")){
					if(player.getPassenger() != null){
						sender.sendMessage(ptag + ChatColor.GOLD + "You already have a hat! Use /mobhat clear to remove it!");
						return true;
					}
					mob = world.spawnEntity(TargetLocation, EntityType.MINECART_TNT);
					player.sendMessage(ptag +ChatColor.GOLD + "Mobhat has been set to a(n) "+ChatColor.RED+mob.getType().getName().toLowerCase());
					player.setPassenger(mob);
					hats.add(mob);
					return true;
					}else{
					sender.sendMessage(ptag+ChatColor.RED+"You do not have permission to wear a(n) " + ChatColor.RED+"tntcart!");
				}
			}else{
			// clear has its own node, rideables.hat.clear, separate from the per-mob nodes.
			// Neither outcome returns here, so both end at the final return false. Example:
			// "/mobhat clear" while wearing a pig removes the pig, sends the cleared message, then
			// fails the args.length > 1 test and returns false.
			if(args[0].equalsIgnoreCase("clear")){
				if(sender.hasPermission("rideables.hat.clear")){
					if(player.getPassenger() != null){
						// Whatever is riding the player is removed, whether or not this plugin
						// spawned it, because nothing checks the hats list first.
						player.getPassenger().remove();
						player.sendMessage(ptag + ChatColor.GOLD + "MobHat has been cleared!");
					}else{
						player.sendMessage(ptag +ChatColor.GOLD + "You do not have a mob hat on you!");
					}
				}else{
					sender.sendMessage(ptag + ChatColor.RED + "You do not have permission to clear your mob hat!");
				}
			}else{
				// The typed argument is echoed back as it was entered, including its letter case.
				player.sendMessage(ptag+ChatColor.GOLD+"Mob "+ChatColor.RED+"'"+args[0]+"'"+ChatColor.GOLD+" was not found!");
				return false;
			}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
			}
			// Two or more arguments land here for any sender, before the player check, since the
			// one-argument block above does not run.
			if(args.length > 1){
				sender.sendMessage(ptag+ChatColor.RED+"Invalid arguments! Please use: /mobhat <mob>!");
				return false;
			}
		
		}
		// Reached for a label that matches neither command, for every refused permission inside
		// /mobhat, and after clear.
		return false;
}
	// A mob named "Dinnerbone" is rendered upside down
	public void Fliphorse(Horse h){
		// Only the custom name is set; whether the name tag is shown above the horse is left at
		// the default.
		h.setCustomName("Dinnerbone");
	}
}
