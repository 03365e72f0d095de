/*
 * Bukkit plugin core that keeps one static list of players in spy mode and relays captured player
 * activity to them. onEnable writes default settings on first run and registers the activity
 * listeners according to per-kind flags. onCommand toggles the sender in the list, and the
 * listeners call the static sendMessage, which puts a coloured tag before each line and can play a
 * sound. The list is recreated on each enable and cleared on disable, so spy mode does not survive
 * a plugin reload.
 */
package com.zalnelix.jspy;

import com.zalnelix.jspy.events.AnvilEvent;
import com.zalnelix.jspy.events.BookEvent;
import com.zalnelix.jspy.events.ChatEvent;
import com.zalnelix.jspy.events.CommandEvent;
import com.zalnelix.jspy.events.SignEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class JSpy extends JavaPlugin {

    // Players in spy mode
    private static List<Player> spies;

    @Override
    public void onEnable() {
        // Enabling
        this.getLogger().info("Enabling JSpy...");
        // Set default configuration
        File yml = new File(this.getDataFolder(), "config.yml");
        // A missing config file, or a path that is not a regular file, counts as a first load.
        // Defaults turn on every kind of spying with empty word lists and are saved. All five
        // listeners are then registered without reading the config back.
        if(!yml.exists() || !yml.isFile()) {
            this.getConfig().set("spy.chat", true);
            this.getConfig().set("spy.command", true);
            this.getConfig().set("spy.sign", true);
            this.getConfig().set("spy.book", true);
            this.getConfig().set("spy.anvil", true);
            this.getConfig().set("spy.chat-alert", new ArrayList<String>());
            this.getConfig().set("spy.command-silence", new ArrayList<String>());
            saveConfig();
            // Empty lists mean ChatEvent never plays its alert sound and CommandEvent relays every
            // command.
            this.getServer().getPluginManager().registerEvents(new ChatEvent(new ArrayList<String>()), this);
            this.getServer().getPluginManager().registerEvents(new CommandEvent(new ArrayList<String>()), this);
            this.getServer().getPluginManager().registerEvents(new SignEvent(), this);
            this.getServer().getPluginManager().registerEvents(new BookEvent(), this);
            this.getServer().getPluginManager().registerEvents(new AnvilEvent(), this);
        } else {
            // Not first time load - use previous configuration
            if(this.getConfig().getBoolean("spy.chat"))
                this.getServer().getPluginManager().registerEvents(new ChatEvent(this.getConfig().getStringList("spy.chat-alert")), this);
            // Each listener is registered only when its flag is true, and the word lists are read
            // just once here, so config edits take effect only on the next enable.
            if(this.getConfig().getBoolean("spy.command"))
                this.getServer().getPluginManager().registerEvents(new CommandEvent(this.getConfig().getStringList("spy.command-silence")), this);
            if(this.getConfig().getBoolean("spy.sign"))
                this.getServer().getPluginManager().registerEvents(new SignEvent(), this);
            if(this.getConfig().getBoolean("spy.book"))
                this.getServer().getPluginManager().registerEvents(new BookEvent(), this);
            if(this.getConfig().getBoolean("spy.anvil"))
                this.getServer().getPluginManager().registerEvents(new AnvilEvent(), this);
        }
        // Initialize spy list
        spies = new CopyOnWriteArrayList<Player>();
        // Start metrics
        try {
            // A failed start is only logged, and enabling still completes.
            new Metrics(this).start();
        } catch (IOException e) {
            this.getLogger().info("Unable to start Metrics!");
        }
        // Finish enabling
        this.getLogger().info("JSpy is enabled!");
    }

    @Override
    public void onDisable() {
        // Erase all enabled spies
        spies.clear();
    }

    /**
     * Handles the plugin's command whatever its label or arguments. Console senders and players
     * without jspy.spy are refused; otherwise the player flips in or out of the spy list. Every
     * path returns true, so Bukkit never shows the usage text.
     */
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
        // Validate sender
        if(!(cs instanceof Player)) {
            cs.sendMessage(ChatColor.DARK_RED + "This is a player command!");
            return true;
        }
        // Validate permission
        if(!cs.hasPermission("jspy.spy")) {
            cs.sendMessage(ChatColor.DARK_RED + "You don't have permission to use this command!");
            return true;
        }
        // Get player object
        Player p = (Player) cs;
        // Toggle player in spy list
        if(spies.contains(p)) {
            // Remove
            spies.remove(p);
            p.sendMessage("[" + ChatColor.BOLD + ChatColor.BLUE + "J" + ChatColor.AQUA + "S" + ChatColor.RESET + "] " + ChatColor.DARK_RED + "Spy mode is disabled!");
        } else {
            // Add
            spies.add(p);
            p.sendMessage("[" + ChatColor.BOLD + ChatColor.BLUE + "J" + ChatColor.AQUA + "S" + ChatColor.RESET + "] " + ChatColor.DARK_RED + "Spy mode is enabled!");
        }
        return true;
    }


    // Static access to send message to all spies
    public static void sendMessage(String msg, boolean sound) {
        // Listeners call this, including the asynchronous chat listener. Iterating the
        // CopyOnWriteArrayList set in onEnable walks a snapshot, so a toggle in onCommand at the
        // same moment does not throw.
        for(Player spy:spies) {
            spy.sendMessage("[" + ChatColor.BOLD + ChatColor.BLUE + "J" + ChatColor.AQUA + "S" + ChatColor.RESET + "] " + msg);
            // The sound is played at the spy's own location with volume and pitch of 10 each.
            if(sound)
                spy.playSound(spy.getLocation(), Sound.LEVEL_UP, 10.0f, 10.0f);
        }
    }

}
