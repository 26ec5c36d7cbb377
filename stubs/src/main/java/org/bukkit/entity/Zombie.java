// Stand-in for the Bukkit API: a zombie keeps its baby flag.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
	
	void setBaby(boolean flag);
}
