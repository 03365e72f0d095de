/*
 * Relays each chat message to spies with its colour codes stripped. When any whole word matches a
 * configured alert word, the relay also plays a sound.
 */
package com.zalnelix.jspy.events;

import com.zalnelix.jspy.JSpy;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

    /**
     * Alert words from the config, held as passed in; an empty list means no sound is ever
     * requested.
     */
    private List<String> alerts;

    public ChatEvent(List<String> list) {
        // Get alert list
        alerts = list;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onChat(AsyncPlayerChatEvent e) {
        // Handle chat events
        if(alerts.size() == 0) {
            // No alerts, act as normal
            JSpy.sendMessage("CHAT: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + ChatColor.YELLOW + ChatColor.stripColor(e.getMessage()), false);
        } else {
            // Check if alert is triggered
            boolean doAlert = false;
            // Words are split on single spaces and compared ignoring case. So the alert "help"
            // fires on "Need HELP now" but not on "helpful" or "help!".
            for(String word:ChatColor.stripColor(e.getMessage()).split(" ")) {
                for(String alert:alerts) {
                    if(word.equalsIgnoreCase(alert))
                        doAlert = true;
                }
            }
            // Send message with alert
            JSpy.sendMessage("CHAT: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + ChatColor.YELLOW + ChatColor.stripColor(e.getMessage()), doAlert);
        }
    }

}
