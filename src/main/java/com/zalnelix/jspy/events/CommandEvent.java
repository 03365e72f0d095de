/*
 * Relays each command a player types to spies, unless the line starts with one of the configured
 * silence prefixes.
 */
package com.zalnelix.jspy.events;

import com.zalnelix.jspy.JSpy;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandEvent implements Listener {

    private List<String> silence;

    public CommandEvent(List<String> list) {
        // Get silenced command list
        silence = list;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // Handle commands
        if(silence.size() == 0) {
            JSpy.sendMessage("CMD: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + ChatColor.YELLOW + e.getMessage(), false);
        } else {
            // Filter commands
            for(String prefix:silence) {
                // The message is lowercased but each prefix is used as stored, and the test is a
                // plain prefix match. With the prefix "/msg", both "/MSG bob hi" and "/msgall" are
                // dropped.
                if(e.getMessage().toLowerCase().startsWith(prefix))
                    return;
            }
            JSpy.sendMessage("CMD: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + ChatColor.YELLOW + e.getMessage(), false);
        }
    }

}
