// Stand-in for Bukkit's ChatColor: only the colours and formats that the plugin uses.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), DARK_RED('4'), BOLD('l'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
