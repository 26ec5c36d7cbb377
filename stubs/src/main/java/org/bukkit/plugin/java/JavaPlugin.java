// Stand-in for the Bukkit API: the base of a plug-in's main class. The stand-in server creates
// it from plugin.yml, hands it its server and name, then calls onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	
	private Server server;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;
	
	public void init(Server server, String name){
		this.server = server;
		dataFolder = new File(server.folder, "plugins" + File.separator + name);
		logger = new Logger(name, null){
			public void log(LogRecord record){
				server.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}
		};
	}
	
	public void onEnable(){
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		return false;
	}
	
	public Server getServer(){
		return server;
	}
	
	public Logger getLogger(){
		return logger;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}
	
	/** Rereads config.yml from the data folder; without the file the config is empty. */
	public void reloadConfig(){
		config = new FileConfiguration();
		File file = new File(dataFolder, "config.yml");
		try{
			if(file.exists()){
				config.load(file);
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	public void saveConfig(){
		try{
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
