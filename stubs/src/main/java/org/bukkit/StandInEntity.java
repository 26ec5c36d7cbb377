// Stand-in for the server's entities: one object for each entity in the stand-in world. Only
// players, horses and zombies answer to their own interfaces, and every type but MINECART_TNT is
// living.
package org.bukkit;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;

public class StandInEntity implements Entity {
	
	final int id;
	final EntityType type;
	final World world;
	final Location location;
	StandInEntity passenger, vehicle;
	boolean removed, baby;
	String customName;
	
	StandInEntity(World world, EntityType type, Location location){
		this.id = ++world.lastId;
		this.world = world;
		this.type = type;
		this.location = location;
		world.entities.add(this);
	}
	
	public Entity getPassenger(){
		return passenger;
	}
	
	/** Mounts the passenger on this entity, off whatever it rode before; null dismounts. */
	public boolean setPassenger(Entity entity){
		if(passenger != null){
			passenger.vehicle = null;
		}
		passenger = (StandInEntity) entity;
		if(passenger != null){
			if(passenger.vehicle != null){
				passenger.vehicle.passenger = null;
			}
			passenger.vehicle = this;
		}
		return true;
	}
	
	public Entity getVehicle(){
		return vehicle;
	}
	
	public void remove(){
		removed = true;
	}
	
	public EntityType getType(){
		return type;
	}
	
	public void setCustomName(String name){
		customName = name;
	}
	
	public void setBaby(boolean flag){
		baby = flag;
	}
	
	public World getWorld(){
		return world;
	}
	
	public Location getLocation(){
		return location;
	}
	
	public String toString(){
		return id + " " + type + (customName == null ? "" : " named " + customName) + (baby ? " baby" : "")
			+ (vehicle == null ? "" : " rides " + vehicle.id);
	}
	
	static class Living extends StandInEntity implements LivingEntity {
		Living(World world, EntityType type, Location location){
			super(world, type, location);
		}
	}
	
	static class HorseEntity extends Living implements Horse {
		HorseEntity(World world, Location location){
			super(world, EntityType.HORSE, location);
		}
	}
	
	static class ZombieEntity extends Living implements Zombie {
		ZombieEntity(World world, Location location){
			super(world, EntityType.ZOMBIE, location);
		}
	}
	
	/** A player who joined the stand-in server; each message to it is printed with its name. */
	public static class PlayerEntity extends Living implements Player {
		private final String name;
		private final Set<String> permissions;
		private final PrintStream out;
		
		PlayerEntity(World world, String name, Set<String> permissions, PrintStream out){
			super(world, EntityType.PLAYER, new Location(0, 64, 0));
			this.name = name;
			this.permissions = permissions;
			this.out = out;
		}
		
		public String getName(){
			return name;
		}
		
		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}
		
		public boolean hasPermission(String node){
			return permissions.contains(node);
		}
	}
}
