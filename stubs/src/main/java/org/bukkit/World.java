// Stand-in for the Bukkit API: the one world of the stand-in server. It holds every entity,
// players included, and drops removed entities and the links to them at each tick.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	
	final List<StandInEntity> entities = new ArrayList<StandInEntity>();
	int lastId;
	
	public Entity spawnEntity(Location location, EntityType type){
		if(type == EntityType.HORSE){
			return new StandInEntity.HorseEntity(this, location);
		}
		if(type == EntityType.ZOMBIE){
			return new StandInEntity.ZombieEntity(this, location);
		}
		if(type == EntityType.MINECART_TNT){
			return new StandInEntity(this, type, location);
		}
		return new StandInEntity.Living(this, type, location);
	}
	
	StandInEntity get(int id){
		for(StandInEntity entity : entities){
			if(entity.id == id){
				return entity;
			}
		}
		return null;
	}
	
	void tick(){
		entities.removeIf(entity -> entity.removed);
		for(StandInEntity entity : entities){
			if(entity.passenger != null && entity.passenger.removed){
				entity.passenger = null;
			}
			if(entity.vehicle != null && entity.vehicle.removed){
				entity.vehicle = null;
			}
		}
	}
}
