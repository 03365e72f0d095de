// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit sets these fields when its loader constructs the plugin. Here they stay null until init
 * runs.
 */
public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    // Called by the stand-in server before onEnable.
    public final void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        this.dataFolder = dataFolder;
        // The file is read once here and carries no defaults, whereas Bukkit's getConfig loads it
        // on first use and adds the jar's config.yml as defaults.
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public Server getServer() { return server; }

    public File getDataFolder() { return dataFolder; }

    /**
     * Named after the data folder, whereas Bukkit gives each plugin a PluginLogger that prefixes
     * messages with the plugin's name.
     */
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public FileConfiguration getConfig() { return config; }

    public void saveConfig() {
        try {
            config.save();
        } catch (IOException e) {
            getLogger().severe(e.toString());
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
