// Stand-in for a Bukkit server, not a real one: it loads one plugin through its plugin.yml, holds
// the online players, grants their permission nodes with the children that plugin.yml declares, and
// dispatches the commands they type. main() runs it on lines read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginDescriptionFile description;
    private final JavaPlugin plugin;
    private final List<Player> players = new ArrayList<>();

    /** Loads and enables the plugin whose plugin.yml the loader finds. */
    public Server(ClassLoader loader) throws Exception {
        Bukkit.server = this;
        description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public String getVersion() {
        return "stand-in server 1.0";
    }

    public Player join(String name, Location location, String... nodes) {
        Set<String> granted = new HashSet<>();
        for (String node : nodes) {
            grant(node, granted);
        }
        Player player = new Player(this, name, location, granted);
        players.add(player);
        return player;
    }

    private void grant(String node, Set<String> granted) {
        Map<String, Object> permission = description.getPermissions().get(node);
        // A child mapped to false is just left ungranted here, whereas Bukkit attaches it with an
        // explicit false value.
        if (granted.add(node) && permission != null && permission.get("children") instanceof Map<?, ?> children) {
            children.forEach((child, value) -> {
                if (Boolean.TRUE.equals(value)) {
                    grant((String) child, granted);
                }
            });
        }
    }

    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        for (Player player : players) {
            // Returns the first prefix match in join order, whereas Bukkit's getPlayer picks the
            // prefix match whose name length is closest to the given text.
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    /** A player, or the console, types a command line such as "/tp alex". */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        String label = words[0];
        Map<String, Object> declared = description.getCommands().get(label.toLowerCase());
        if (declared == null) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        Command command = new Command((String) declared.get("usage"));
        if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    /** Reads "join NAME X Y Z [PERMISSION...]", "NAME /COMMAND [ARGS...]", "console /COMMAND [ARGS...]"
     *  and "stop" lines. */
    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        Server server = new Server(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split(" +", 2);
            if (words[0].equals("join")) {
                String[] join = words[1].split(" +");
                server.join(join[0], new Location(Double.parseDouble(join[1]), Double.parseDouble(join[2]),
                        Double.parseDouble(join[3])), Arrays.copyOfRange(join, 4, join.length));
            } else if (words[0].equals("console") && words.length == 2) {
                server.dispatch(message -> System.out.println("[console] " + message.replaceAll("\u00A7.", "")), words[1]);
            } else if (server.getPlayerExact(words[0]) != null && words.length == 2) {
                server.dispatch(server.getPlayerExact(words[0]), words[1]);
            } else if (!words[0].isEmpty()) {
                System.out.println("No online player " + words[0]);
            }
        }
        server.stop();
    }
}
