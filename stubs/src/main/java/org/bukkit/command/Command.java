// Stand-in for the Bukkit API: a command that plugin.yml declares, with its usage line.
package org.bukkit.command;

public class Command {
	
	public final String usage;
	
	public Command(String usage){
		this.usage = usage;
	}
}
