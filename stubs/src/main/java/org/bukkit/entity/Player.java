// Stand-in for the Bukkit API: the player members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
	
	String getName();
	
	World getWorld();
	
	Location getLocation();
}
