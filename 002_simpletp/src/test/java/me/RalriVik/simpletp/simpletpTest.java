/*
 * Drives version 0.0.2 of the tp plugin through the server's dispatch, with a fresh server, plugin
 * and node-less tom at 10, 70, -5 before every test. Tests join players holding chosen permission
 * nodes, type command lines, and check the messages players and console receive, the logged lines
 * and whether anyone moved. Players keep what they are sent without colour codes; the console list
 * keeps them.
 */
package me.RalriVik.simpletp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

// Each test loads this part's plugin through its plugin.yml in the stand-in server.
public class simpletpTest {

    private final Logger logger = Logger.getLogger("SimpleTp");
    private final List<String> logged = new ArrayList<>();
    private Server server;
    private Player tom;

    @Before
    public void start() throws Exception {
        // Must come before the server is built, since its constructor calls onEnable; the filter's
        // add returns true, so records still reach the log.
        logger.setFilter(record -> logged.add(record.getMessage()));
        server = new Server(getClass().getClassLoader());
        tom = server.join("tom", new Location(10, 70, -5));
    }

    @Test
    public void enablesAndDisablesWithNameAndVersion() {
        server.stop();
        assertEquals(List.of("SimpleTp Version 0.0.2 Has Been Enabled!", "SimpleTp! The simple tp plugin!",
                "SimpleTp Has Been Disabled!"), logged);
    }

    @Test
    public void helpIsForAnyPlayerButNotTheConsole() {
        Player bob = server.join("bob", new Location(0, 0, 0));
        server.dispatch(bob, "/TpHelp");
        assertEquals("--------------++++SimpleTp Help++++--------------", bob.messages.get(0));
        assertEquals("--------------++++END OF HELP++++--------------", bob.messages.get(bob.messages.size() - 1));
        List<String> console = new ArrayList<>();
        server.dispatch(console::add, "/tphelp");
        assertEquals(List.of(ChatColor.RED + "Only players can use this command!"), console);
    }

    @Test
    public void adminHelpNeedsItsNodeGrantedThroughStarElseUsageWithLabelAsTyped() {
        Player admin = server.join("admin", new Location(0, 0, 0), "simpletp.*");
        server.dispatch(admin, "/tphelpadmin");
        assertTrue(admin.messages.contains("You are running SimpleTp version 0.0.2"));
        // The expected text is built from server.getVersion(), so the plugin must report the
        // running server's version.
        assertTrue(admin.messages.contains("You are running bukkit version " + server.getVersion()));
        server.dispatch(tom, "/TpHelpAdmin");
        assertEquals(List.of("/TpHelpAdmin"), tom.messages);
    }

    @Test
    public void tpMovesSenderToPlayerByStartOfNameGrantedThroughUser() {
        Player alex = server.join("alex", new Location(0, 64, 0), "simpletp.user");
        // 'TO' matches no whole name, so lookup falls back to the start of a name with case
        // ignored, and 'to' begins tom but not alex.
        server.dispatch(alex, "/tp TO");
        assertSame(tom.getLocation(), alex.getLocation());
        assertEquals(List.of("You Have been teleported to tom"), alex.messages);
    }

    @Test
    public void tpToAnOfflineNameMovesNobody() {
        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start, "simpletp.tp");
        server.dispatch(alex, "/tp zed");
        server.dispatch(alex, "/tp");
        assertSame(start, alex.getLocation());
        // An offline name makes the plugin send its message and return false, so the usage
        // follows; a bare /tp goes the same way with its hint.
        assertEquals(List.of("PLAYER NOT ONLINE OR FOUND!", "/tp <player> [player2]",
                "Not enough info given!(e.g Player Name) Use /tphelp , to get help", "/tp <player> [player2]"),
                alex.messages);
    }

    @Test
    public void tpWithoutPermissionSendsOnlyUsage() {
        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start);
        server.dispatch(alex, "/tp tom");
        assertSame(start, alex.getLocation());
        // Without a node the plugin returns false silently, so the usage is the only line alex
        // sees.
        assertEquals(List.of("/tp <player> [player2]"), alex.messages);
    }

    @Test
    public void tpOneToTwoNeedsOnlyTp() {
        Player bob = server.join("bob", new Location(3, 3, 3));
        Player alex = server.join("alex", new Location(0, 64, 0), "simpletp.tp");
        // alex holds simpletp.tp alone, yet may move one named player to another; bob and alex
        // each get the same line naming the target.
        server.dispatch(alex, "/tp bob tom");
        assertSame(tom.getLocation(), bob.getLocation());
        assertEquals(List.of("You Have been teleported to tom"), bob.messages);
        assertEquals(List.of("You Have been teleported to tom"), alex.messages);
    }

    @Test
    public void tpOneToTwoMovesNobodyWhenEitherIsOfflineOrMoreNamesAreGiven() {
        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start, "simpletp.tp");
        server.dispatch(alex, "/tp alex zed");
        // Three names are refused with the same not-found message as an offline name, followed by
        // the usage, and nobody moves.
        server.dispatch(alex, "/tp alex tom tom");
        assertSame(start, alex.getLocation());
        assertEquals(List.of("PLAYER NOT ONLINE OR FOUND!", "/tp <player> [player2]",
                "PLAYER NOT ONLINE OR FOUND!", "/tp <player> [player2]"), alex.messages);
    }
}
