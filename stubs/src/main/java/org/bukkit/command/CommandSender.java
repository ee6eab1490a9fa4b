// Stand-in for Bukkit's CommandSender: what a command comes from.
package org.bukkit.command;

public interface CommandSender {
}
