/*
 * Listens at MONITOR priority for inventory clicks and reports a renamed anvil result to
 * JSpy.sendMessage, tagged ANVIL, with the clicker's name and the item's display name.
 */
package com.zalnelix.jspy.events;

import com.zalnelix.jspy.JSpy;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class AnvilEvent implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onAnvil(InventoryClickEvent e) {
        // Only a named item taken from an anvil's result slot (raw slot 2) is reported.
        ItemStack item = e.getCurrentItem();
        // The item null check comes before hasItemMeta, so a click on an empty slot is skipped
        // rather than throwing. The player name is shown in green and the item name in white.
        if(e.getInventory().getType() == InventoryType.ANVIL && e.getRawSlot() == 2 && item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName())
            JSpy.sendMessage("ANVIL: " + ChatColor.GREEN + e.getWhoClicked().getName() + ": " + ChatColor.WHITE + item.getItemMeta().getDisplayName(), false);
    }

}
