package me.Taltelin.Rideables;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server's console, one job of JOBS.md a test. */
class RideablesTest {
	
	/**
	 * JUnit gives each test a new empty folder, and the plug-in's data folder is created under it.
	 */
	@TempDir
	File folder;
	/**
	 * The server prints into this buffer, and run empties it after each read.
	 */
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	Server server;
	String startLog;
	
	/** Starts a server in folder on the built classes and plugin.yml, loaded as the console's start loads the jar. */
	@BeforeEach
	void start() throws Exception {
		// Autoflush is on, so each println reaches the buffer before run reads it.
		server = new Server(folder, new PrintStream(bytes, true, UTF_8));
		// The folder must hold the compiled plug-in and its plugin.yml, which is read to register
		// the commands, build the main class and call onEnable.
		server.load(new File("target/classes").toURI().toURL());
		// With no lines, run only collects what enabling printed.
		startLog = run();
	}
	
	/** Carries out console lines and answers what was printed since the last call, without colour codes. */
	String run(String... lines){
		for(String line : lines){
			server.line(line);
		}
		String out = bytes.toString(UTF_8).replaceAll("\u00a7.", "");
		bytes.reset();
		return out;
	}
	
	Path config(){
		// The data folder is plugins/ followed by the name from plugin.yml.
		return folder.toPath().resolve("plugins/Rideables/config.yml");
	}
	
	@Test
	void enableWritesConfigOnceAndLeavesAnExistingOne() throws Exception {
		assertEquals("[INFO] [Rideables] Generating config.yml...\n", startLog);
		assertEquals("godhats: enabled\n", Files.readString(config()));
		Files.writeString(config(), "godhats: disabled\n# mine\n");
		// A second server on the same folder finds the edited file, and the empty start log shows
		// nothing was generated.
		start();
		assertEquals("", startLog);
		assertEquals("godhats: disabled\n# mine\n", Files.readString(config()));
	}
	
	@Test
	void info(){
		// The words after a player's name become that player's permissions.
		String out = run("join Alice rideables.use", "Alice: /rideables");
		assertTrue(out.contains("[Alice] [Rideables] Rideables by Kestrelwood\n[Alice] [Rideables] Hats usage: /mobhat <mob>\n"));
		assertTrue(run("join Bob", "Bob: /rideables").contains("[Bob] [Rideables] You do not have permission!"));
		// A line without a "Name:" prefix runs as the console, which has every permission.
		assertTrue(run("rideables").contains("[CONSOLE] [Rideables] Players only!"));
	}
	
	@Test
	void reloadRereadsConfig() throws Exception {
		run("join Alice rideables.hat.wolf", "Alice: /mobhat wolf");
		Files.writeString(config(), "godhats: disabled\n");
		assertEquals("[CONSOLE] [Rideables] Config reloaded!\n", run("rideables reload"));
		// Alice is 1 and her wolf is 2, so this hits the wolf, and the hit is not cancelled after
		// the reload.
		assertEquals("hit cancelled: false\n", run("hit Alice 2"));
	}
	
	@Test
	void reloadRefusals(){
		assertTrue(run("join Bob", "Bob: /rideables reload").contains("You do not have permission to perform this command!"));
		assertTrue(run("rideables foo").contains("Invalid arguments!"));
		assertTrue(run("rideables reload now").contains("Invalid arguments!"));
	}
	
	@Test
	void hatUsageWithTheServersUsageLine(){
		// The last line is printed by the server when the command answers false: the usage from
		// plugin.yml with <command> replaced.
		assertEquals("[CONSOLE] [Rideables] Change your mob hat!\n[CONSOLE] [Rideables] Usage: /mobhat <mob>\n"
			+ "[CONSOLE] [Rideables] Remove hat: /mobhat clear\n[CONSOLE] /mobhat <mob|clear>\n", run("mobhat"));
	}
	
	@Test
	void wearHats(){
		run("join Alice rideables.hat.wolf rideables.hat.flippedhorse rideables.hat.babyzombie rideables.hat.clear");
		assertEquals("[Alice] [Rideables] Mobhat has been set to a(n) wolf\n", run("Alice: /mobhat WOLF"));
		// Alice is entity 1, and the wolf, 2, rides her.
		assertEquals("1 PLAYER\n2 WOLF rides 1\n", run("list"));
		run("Alice: /mobhat clear", "Alice: /mobhat flippedhorse");
		assertTrue(run("list").contains("HORSE named Dinnerbone rides 1"));
		run("Alice: /mobhat clear", "Alice: /mobhat babyzombie");
		assertTrue(run("list").contains("ZOMBIE baby rides 1"));
	}
	
	@Test
	void wearRefusals(){
		run("join Alice rideables.hat.wolf", "Alice: /mobhat wolf");
		assertTrue(run("Alice: /mobhat wolf").contains("You already have a hat! Use /mobhat clear to remove it!"));
		assertTrue(run("Alice: /mobhat pig").contains("You do not have permission to wear a(n) pig!"));
		assertTrue(run("mobhat wolf").contains("[CONSOLE] [Rideables] Players only!"));
		assertTrue(run("Alice: /mobhat unicorn").contains("Mob 'unicorn' was not found!"));
		assertTrue(run("Alice: /mobhat wolf pig").contains("Invalid arguments! Please use: /mobhat <mob>!"));
		assertEquals("1 PLAYER\n2 WOLF rides 1\n", run("list"));
	}
	
	@Test
	void clearHat(){
		run("join Alice rideables.hat.wolf rideables.hat.clear", "Alice: /mobhat wolf");
		assertTrue(run("Alice: /mobhat clear").contains("MobHat has been cleared!"));
		// The cleared hat leaves the list because removed entities are dropped at the tick after
		// each line.
		assertEquals("1 PLAYER\n", run("list"));
		assertTrue(run("Alice: /mobhat clear").contains("You do not have a mob hat on you!"));
		assertTrue(run("Alice: /mobhat wolf").contains("Mobhat has been set to a(n) wolf"));
		assertTrue(run("join Bob", "Bob: /mobhat clear").contains("You do not have permission to clear your mob hat!"));
	}
	
	@Test
	void ridePlayer(){
		run("join Alice rideables.ride.player", "join Bob");
		assertEquals("[Alice] [Rideables] You are now riding Bob\n", run("click Alice Bob"));
		assertTrue(run("list").contains("1 PLAYER rides 2"));
	}
	
	@Test
	void ridePlayerRefusals(){
		run("join Alice rideables.ride.player", "join Bob rideables.ride.player rideables.hat.wolf", "join Carol");
		assertTrue(run("click Carol Alice").contains("You do not have permission to ride a player!"));
		run("Bob: /mobhat wolf");
		assertTrue(run("click Alice Bob").contains("You cannot ride a player if they have a mob hat on them!"));
		run("click Alice Carol");
		assertTrue(run("click Carol Alice").contains("You cannot ride the player that is riding you"));
		assertTrue(run("list").contains("1 PLAYER rides 3"));
	}
	
	@Test
	void rideMob(){
		run("join Alice rideables.ride.cow", "spawn COW");
		assertEquals("[Alice] [Rideables] You are now riding a(n) cow\n", run("click Alice 2"));
		assertTrue(run("list").contains("1 PLAYER rides 2"));
	}
	
	@Test
	void rideMobRefusals(){
		// Ids: Alice 1, Bob 2, horse 3, TNT minecart 4, cow 5.
		run("join Alice rideables.ride.horse rideables.ride.minecarttnt rideables.ride.cow", "join Bob", "spawn HORSE", "spawn MINECART_TNT", "spawn COW");
		assertTrue(run("click Bob 5").contains("You do not have permission to ride a(n) cow!"));
		run("click Alice 5");
		// All three clicks print nothing.
		assertEquals("", run("click Alice 3", "click Alice 4", "click Bob 5"));
		assertTrue(run("list").contains("1 PLAYER rides 5"));
	}
	
	@Test
	void quitRemovesHatButNotARider(){
		// The quit event is handled before the player's entity is removed.
		run("join Alice rideables.hat.wolf", "join Bob rideables.ride.player", "Alice: /mobhat wolf", "quit Alice");
		assertEquals("2 PLAYER\n", run("list"));
		run("join Carol", "click Bob Carol", "quit Carol");
		assertEquals("2 PLAYER\n", run("list"));
	}
	
	@Test
	void deathRemovesHatFromWorldAndHats(){
		run("join Alice rideables.hat.wolf", "Alice: /mobhat wolf", "die Alice");
		assertEquals("1 PLAYER\n", run("list"));
		// The plug-in's field is read directly, which needs a cast because the server holds the
		// plug-in as a JavaPlugin.
		assertTrue(((Main) server.plugin).hats.isEmpty());
	}
	
	@Test
	void godHats(){
		run("join Alice rideables.hat.wolf", "Alice: /mobhat wolf", "spawn COW");
		// The cow, 3, hits the wolf hat, 2, and the default config has godhats enabled. In the
		// reverse hit the cow is the target, and that hit is not cancelled.
		assertEquals("hit cancelled: true\n", run("hit 3 2"));
		assertEquals("hit cancelled: false\n", run("hit 2 3"));
	}
}
