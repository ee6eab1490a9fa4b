// Stand-in for Bukkit's static gateway: it answers from the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static String getVersion() {
        return server.getVersion();
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
