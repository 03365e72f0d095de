/*
 * Reports the new contents of each edited book to spies. The text is taken from the string form of
 * the new book meta by dropping its final character and its first 33 characters.
 */
package com.zalnelix.jspy.events;

import com.zalnelix.jspy.JSpy;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;

public class BookEvent implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBook(PlayerEditBookEvent e) {
        // Handle book events
        String metaText = e.getNewBookMeta().toString().substring(0, e.getNewBookMeta().toString().length() - 1);
        JSpy.sendMessage("BOOK: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + ChatColor.WHITE + metaText.substring(33, metaText.length()), false);
    }

}
