// Stand-in for the Bukkit API: every entity type but MINECART_TNT is living.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
