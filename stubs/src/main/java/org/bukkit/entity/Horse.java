// Stand-in for the Bukkit API: a horse keeps the custom name it is given.
package org.bukkit.entity;

public interface Horse extends LivingEntity {
	
	void setCustomName(String name);
}
