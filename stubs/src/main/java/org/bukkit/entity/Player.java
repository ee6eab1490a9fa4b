// Stand-in for Bukkit's Player: an online player with a location and the permission nodes it holds.
// What it is sent and where it is moved to are printed, so a run of the stand-in server shows them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private Location location;
    /** What the player has been sent, as the player reads it (without colour codes). */
    public final List<String> messages = new ArrayList<>();

    public Player(Server server, String name, Location location, Set<String> permissions) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void sendMessage(String message) {
        String text = message.replaceAll("\u00A7.", "");
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
