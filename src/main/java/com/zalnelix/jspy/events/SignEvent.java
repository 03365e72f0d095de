/*
 * Reports the text of a changed sign to spies as a bracketed, comma-separated list of its
 * non-empty lines. A fully blank sign is not reported.
 */
package com.zalnelix.jspy.events;

import com.zalnelix.jspy.JSpy;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignEvent implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onSign(SignChangeEvent e) {
        if(!e.getLine(0).isEmpty() || !e.getLine(1).isEmpty() || !e.getLine(2).isEmpty() || !e.getLine(3).isEmpty()) {
            String line1 = e.getLine(0).isEmpty() ? ChatColor.RESET + "[" : ChatColor.RESET +"[" + e.getLine(0);
            String line2 = e.getLine(1).isEmpty() ? "" : ChatColor.RESET + ", " + e.getLine(1);
            String line3 = e.getLine(2).isEmpty() ? "" : ChatColor.RESET + ", " + e.getLine(2);
            // An empty first line still leaves the comma before the next line. So the lines "",
            // "B", "", "" give "[, B]", while "A", "", "", "D" give "[A, D]".
            String line4 = e.getLine(3).isEmpty() ? ChatColor.RESET +"]" : ChatColor.RESET + ", " + e.getLine(3) + ChatColor.RESET + "]";
            JSpy.sendMessage("SIGN: " + ChatColor.GREEN + e.getPlayer().getName() + ": " + line1 + line2 + line3 + line4, false);
        }
    }

}
