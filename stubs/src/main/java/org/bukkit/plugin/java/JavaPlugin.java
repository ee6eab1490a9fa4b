// Stand-in for Bukkit's JavaPlugin: what a plugin's main class extends.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private PluginDescriptionFile description;
    private Logger logger;

    /** Called by the server when it loads the plugin, before onEnable. */
    public final void init(PluginDescriptionFile description) {
        this.description = description;
        logger = Logger.getLogger(description.getName());
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
