// Stand-in for the Bukkit API: the colours the plug-in uses, printed as their colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GOLD('6'), RED('c');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	public String toString(){
		return "\u00a7" + code;
	}
}
