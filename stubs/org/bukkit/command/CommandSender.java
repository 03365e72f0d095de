// Bukkit API stand-in: prints what the sender receives.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Prints to standard output with colors stripped instead of delivering the message.
     */
    public void sendMessage(String message) { System.out.println(name + " <- " + ChatColor.stripColor(message)); }

    /**
     * Every permission is granted, unlike Bukkit, which checks the sender's permissions.
     */
    public boolean hasPermission(String name) { return true; }
}
