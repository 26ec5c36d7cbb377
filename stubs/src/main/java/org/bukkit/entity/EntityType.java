// Stand-in for the Bukkit API: the types the plug-in names, and PLAYER.
package org.bukkit.entity;

public enum EntityType {
	WOLF, PIG, HORSE, PIG_ZOMBIE, COW, BLAZE, CAVE_SPIDER, CHICKEN, CREEPER, ENDER_DRAGON, ENDERMAN,
	GHAST, GIANT, IRON_GOLEM, MAGMA_CUBE, OCELOT, SHEEP, SILVERFISH, SKELETON, SLIME, SPIDER, SQUID,
	VILLAGER, ZOMBIE, WITCH, BAT, MINECART_TNT, PLAYER;
	
	/** The constant's words joined in CamelCase: PIG_ZOMBIE is PigZombie. */
	public String getName(){
		String name = "";
		for(String word : name().split("_")){
			name += word.charAt(0) + word.substring(1).toLowerCase();
		}
		return name;
	}
}
