/*
 * Lets players mount other players and living mobs by right-clicking them, with each mount gated
 * by a permission of the form rideables.ride.<type>. Each handler shares the plugin's hats
 * collection: it blocks riding a player who wears a mob hat, cancels damage to hats when the
 * godhats setting is enabled, and despawns a non-player passenger when its carrier quits or dies.
 */
package me.Taltelin.Rideables;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener{
	
	/**
	 * Main instance passed in at construction, used for the shared hats collection and the config.
	 */
	public Main plugin;
	
	public PlayerListener (Main instance) {
		plugin = instance;
	}
	
	/**
	 * Prefix put in front of every message this listener sends.
	 */
	public String ptag = ChatColor.GREEN + "[Rideables] ";
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		//Gets player and the entity
		Player player = e.getPlayer();
		Entity rightclicked = e.getRightClicked();
		
		// Players and horses both enter this branch, but a horse matches no inner case, so
		// right-clicking a horse does nothing in this listener.
		if(e.getRightClicked() instanceof Player || e.getRightClicked() instanceof Horse){
			if(rightclicked instanceof Player){
				Player rightclickedp = (Player)rightclicked;
				// If the target is already riding a player, no mount happens, and a message is
				// sent only when that carrier is the clicker, compared by name.
				if(rightclickedp.getVehicle() instanceof Player){
					//If the player is riding the player that is riding them
					Player vehicle = (Player) rightclickedp.getVehicle();
					if(vehicle.getName().equals(player.getName())){
						player.sendMessage(ptag + ChatColor.RED + "You cannot ride the player that is riding you");
					}
				}else{
					if(player.hasPermission("rideables.ride.player")){
						// Refused when the target's current passenger is a tracked hat, so the hat
						// stays mounted.
						if(plugin.hats.contains(rightclickedp.getPassenger())){
							player.sendMessage(ptag + ChatColor.GOLD + "You cannot ride a player if they have a mob hat on them!");
						}else{
							player.sendMessage(ptag + ChatColor.GOLD + "You are now riding " + ChatColor.RED + rightclickedp.getName());
							rightclickedp.setPassenger(player);					
						}
					}else{
						player.sendMessage(ptag + ChatColor.GOLD + "You do not have permission to ride a " + ChatColor.RED + "player!");
					}
				}
			}
		}else{
			//If the rightclicked entity is LIVING and doesn't have a passenger
			if(rightclicked instanceof LivingEntity){
				// A mob that already carries a passenger is skipped without any message.
				if(rightclicked.getPassenger() == null){
					// The permission node uses the lowercased entity type name, so riding a cow
					// needs rideables.ride.cow.
					if(player.hasPermission("rideables.ride." + rightclicked.getType().getName().toLowerCase())){
						player.sendMessage(ptag + ChatColor.GOLD + "You are now riding a(n) " + ChatColor.RED + rightclicked.getType().getName().toLowerCase());
						rightclicked.setPassenger(player);
					}else{
						player.sendMessage(ptag + ChatColor.GOLD + "You do not have permission to ride a(n) " + ChatColor.RED + rightclicked.getType().getName().toLowerCase() + ChatColor.GOLD + "!");
					}
				}
			}
		}
	}
	
	//When a player quits remove any non-player passenger.
	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e){
		// Only a non-player passenger such as a hat is despawned and taken out of hats, and a
		// player rider is left alone.
		if(e.getPlayer().getPassenger() != null){
			if(!(e.getPlayer().getPassenger() instanceof Player)){
				e.getPlayer().getPassenger().remove();
				plugin.hats.remove(e.getPlayer().getPassenger());
			}
		}
	}
	
	//Hats take no damage when godhats is enabled
	@EventHandler
	public void onEntityDamageEntity(EntityDamageByEntityEvent e){
		// Damage is cancelled only when godhats is exactly the string enabled, and any other value
		// leaves hat damage unchanged.
		if(plugin.getConfig().getString("godhats").equals("enabled")){
			if(plugin.hats.contains(e.getEntity())){
				e.setCancelled(true);
			}
		}
	}
		
	//When a player dies their non-player passenger is removed.
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		// Same cleanup as on quit, so a hat does not outlive its wearer's death.
		if (e.getEntity().getPassenger() != null){
			if(!(e.getEntity().getPassenger() instanceof Player)){
				e.getEntity().getPassenger().remove();
				plugin.hats.remove(e.getEntity().getPassenger());
			}
		}
	}
}
