// Stand-in for the Bukkit API: the entity members the plug-in calls.
package org.bukkit.entity;

public interface Entity {
	
	Entity getPassenger();
	
	boolean setPassenger(Entity passenger);
	
	Entity getVehicle();
	
	void remove();
	
	EntityType getType();
}
