/*
 * Runs the StaffSupport plug-in inside the stub Server and checks what each sender is told. Each
 * test gets a fresh temporary plugins folder with four players: Steve holds both staff
 * permissions, Mia only staff.Member, Alex none, and Griefer is banned. Commands go through
 * server.run as typed lines, and the assertions read each Player's collected messages or the
 * console list. setConfig edits the saved config.yml text and then runs /ssreload, so tests that
 * change settings rely on the plug-in having written that file while enabling.
 */
package me.staffMember;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaffSupportTest {

	@TempDir
	File plugins;
	Server server;
	File config;

	@BeforeEach
	void start() throws Exception {
		// Building the Server loads and enables the plug-in at once, so config.yml already exists
		// when each test body starts.
		server = new Server(plugins);
		config = new File(plugins, "StaffSupport/config.yml");
		// Words after the name become permissions; Griefer is only banned, never joined, so the
		// server knows him but he is not online.
		server.run("join Steve staff.Member staff.Ban.list");
		server.run("join Mia staff.Member");
		server.run("join Alex");
		server.run("ban Griefer");
	}

	List<String> got(String name){
		return server.getPlayer(name).messages;
	}

	void setConfig(String from, String to) throws Exception {
		// The replace works on the raw YAML text, so from must match the saved form exactly, key
		// and value together, as in "BansList enable: true".
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(from, to));
		server.run("/ssreload");
	}

	@Test
	void enableSavesDefaultsAndRegistersPermissions() throws Exception {
		String saved = Files.readString(config.toPath());
		// Splitting on either marker and subtracting one counts how often the markers appear; five
		// matches give six pieces, hence 6 - 1 = 5.
		assertEquals(5, saved.split("Prefix: |enable: ").length - 1);
		assertNotNull(server.getPluginManager().getPermission("staff.Member"));
		assertNotNull(server.getPluginManager().getPermission("staff.Ban.list"));
	}

	@Test
	void staffListsOnlineStaff(){
		server.run("Alex /staff");
		// Steve comes before Mia because the stub's online list keeps join order.
		assertEquals(List.of("\u00a76Online staff: [Steve, Mia]"), got("Alex"));
	}

	@Test
	void ticketNotifiesStaff(){
		server.run("Alex /ticket lag spike");
		// The trailing space shows that a space follows each word of the problem.
		assertEquals(List.of("\u00a7c[Ticket] Alex: lag spike "), got("Steve"));
		assertEquals(got("Steve"), got("Mia"));
		assertEquals(1, got("Alex").size());
		assertTrue(got("Alex").get(0).startsWith("\u00a7aAn online staff member has been notified"));
	}

	@Test
	void bansListsBannedPlayers(){
		server.run("Steve /bans");
		assertEquals(List.of("\u00a7cBanned players (1): [Griefer]"), got("Steve"));
	}

	@Test
	void uuidMatchesNameInAnyCase(){
		server.run("Steve /uuid gRIEFER");
		// The expected UUID is the stub's name-based one for Griefer, who is banned but not
		// online, so the lookup must reach players who are not online.
		assertEquals(List.of("\u00a7cGriefer: \u00a7b" + server.getPlayer("Griefer").getUniqueId()), got("Steve"));
	}

	@Test
	void staffChatReachesStaff(){
		server.run("Steve /sc hello team");
		server.run("Steve /ac bye");
		assertEquals(List.of("\u00a7b[Staff] Steve: hello team ", "\u00a7b[Staff] Steve: bye "), got("Mia"));
		assertTrue(got("Alex").isEmpty());
	}

	@Test
	void reloadReadsChangedConfig() throws Exception {
		setConfig("Online staff", "Staff now");
		// Only the reload notice is expected, because the console sends nothing else in this test.
		assertEquals(List.of("\u00a7aStaffSupport has been reloaded."), server.consoleMessages);
		server.run("Alex /staff");
		assertEquals(List.of("\u00a76Staff now: [Steve, Mia]"), got("Alex"));
	}

	@Test
	void ticketAndStaffChatNeedWords(){
		server.run("Alex /ticket");
		server.run("Steve /sc");
		assertEquals(List.of("\u00a74You have not included your problem! /ticket [problem]"), got("Alex"));
		assertEquals(List.of("\u00a74You have not input a message! /Sc [message]"), got("Steve"));
		assertTrue(got("Mia").isEmpty());
	}

	@Test
	void bansCanBeDisabled() throws Exception {
		setConfig("BansList enable: true", "BansList enable: false");
		server.run("Steve /bans");
		assertEquals(List.of("\u00a74This command has been disabled."), got("Steve"));
	}

	@Test
	void banListPermissionIsNeeded(){
		server.run("Mia /bans");
		server.run("Mia /sc hi");
		// The first entry is copied from Mia's own list, so only its prefix is checked below,
		// while the staff chat must still reach her after /bans is refused.
		assertEquals(List.of(got("Mia").get(0), "\u00a7b[Staff] Mia: hi "), got("Mia"));
		assertTrue(got("Mia").get(0).startsWith("\u00a74You are lacking the permission"));
	}

	@Test
	void uuidOfUnseenName(){
		server.run("Steve /uuid Nobody");
		assertEquals(List.of("\u00a74Nobody is not a player!"), got("Steve"));
	}

	@Test
	void consoleGetsUsage(){
		server.run("/staff");
		// A line starting with / is sent from the console, and the stub sends the command's usage
		// text when onCommand returns false, so /staff must refuse the console.
		assertEquals(List.of("/staff"), server.consoleMessages);
	}
}
