// Stand-in for the Bukkit API: one entity hits another; a listener may cancel the hit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	
	private final Entity entity;
	private boolean cancelled;
	
	public EntityDamageByEntityEvent(Entity entity){
		this.entity = entity;
	}
	
	public Entity getEntity(){
		return entity;
	}
	
	public boolean isCancelled(){
		return cancelled;
	}
	
	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
