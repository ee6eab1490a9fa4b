/*
 * Drives version 0.0.1 of the tp plugin through the server's dispatch: each test joins players
 * with chosen permission nodes, types command lines, then checks the messages received, the logged
 * lines and where players end up. start() runs before every test, so each test gets a fresh server
 * and plugin plus tom, who holds no nodes, at 10, 70, -5. Players keep what they are sent without
 * colour codes, while the console here is a bare list that keeps them.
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
        // Set before the server is built because its constructor already calls onEnable; the
        // plugin logs through this same logger, which init fetches by the plugin.yml name, and the
        // filter returns add's result, always true for a list, so records still pass.
        logger.setFilter(record -> logged.add(record.getMessage()));
        server = new Server(getClass().getClassLoader());
        tom = server.join("tom", new Location(10, 70, -5));
    }

    @Test
    public void enablesAndDisablesWithNameAndVersion() {
        server.stop();
        assertEquals(List.of("SimpleTp Version 0.0.1 Has Been Enabled!", "SimpleTp! The simple tp plugin!",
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
        // simpletp.* works only through the children that plugin.yml marks true under it, expanded
        // recursively by grant, so they must reach the node the admin help checks.
        Player admin = server.join("admin", new Location(0, 0, 0), "simpletp.*");
        server.dispatch(admin, "/tphelpadmin");
        assertTrue(admin.messages.contains("You are running SimpleTp version 0.0.1"));
        assertTrue(admin.messages.contains("You are running Bukkit version " + server.getVersion()));
        server.dispatch(tom, "/TpHelpAdmin");
        // With no nodes, tom gets just the usage text, which dispatch sends when onCommand returns
        // false, with the label in the case typed.
        assertEquals(List.of("/TpHelpAdmin"), tom.messages);
    }

    @Test
    public void tpMovesSenderToPlayerGrantedThroughUser() {
        Player alex = server.join("alex", new Location(0, 64, 0), "simpletp.user");
        // TOM finds tom because the exact lookup ignores case; assertSame holds because teleport
        // stores tom's own Location object, and the message uses the stored name.
        server.dispatch(alex, "/tp TOM");
        assertSame(tom.getLocation(), alex.getLocation());
        assertEquals(List.of("You Have been teleported to tom"), alex.messages);
    }

    @Test
    public void tpNeedsTheWholeNameOfAnOnlinePlayer() {
        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start, "simpletp.tp");
        server.dispatch(alex, "/tp to");
        server.dispatch(alex, "/tp");
        assertSame(start, alex.getLocation());
        // 'to' is not a whole name, so the plugin answers and returns true with no usage after it;
        // a bare /tp sends its hint and returns false, so dispatch adds the usage.
        assertEquals(List.of("THE PLAYER WAS NOT FOUND",
                "Not enough info given!(e.g Player Name) Use /tphelp , to get help", "/tp <player> [player2]"),
                alex.messages);
    }

    @Test
    public void tpWithoutPermissionMovesNobody() {
        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start);
        server.dispatch(alex, "/tp tom");
        assertSame(start, alex.getLocation());
        assertEquals(List.of("No Permission!", "/tp <player> [player2]"), alex.messages);
    }

    @Test
    public void tpOneToTwoNeedsTp1to2() {
        Player bob = server.join("bob", new Location(3, 3, 3));
        Player admin = server.join("admin", new Location(0, 0, 0), "simpletp.tp1to2");
        server.dispatch(admin, "/tp bob tom");
        assertSame(tom.getLocation(), bob.getLocation());
        assertEquals(List.of("You Have been teleported to tom"), bob.messages);
        assertEquals(List.of("You Have been teleported to tom"), admin.messages);

        Location start = new Location(0, 64, 0);
        Player alex = server.join("alex", start, "simpletp.user");
        server.dispatch(alex, "/tp alex tom");
        assertSame(start, alex.getLocation());
        assertEquals(List.of("No Permission!", "/tp <player> [player2]"), alex.messages);
    }

    @Test
    public void tpOneToTwoMovesNobodyWhenEitherIsOffline() {
        Player admin = server.join("admin", new Location(0, 0, 0), "simpletp.*");
        Location start = admin.getLocation();
        server.dispatch(admin, "/tp admin zed");
        assertSame(start, admin.getLocation());
        assertEquals(List.of("THE PLAYER(S) WAS NOT FOUND"), admin.messages);
    }
}
