// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Built directly from an inventory, raw slot and item, whereas Bukkit's takes an InventoryView,
 * slot type, slot, click type and action and reads the item from the view. It also cannot be
 * cancelled here.
 */
public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        this.currentItem = currentItem;
    }

    /**
     * Returns Player where Bukkit returns HumanEntity.
     */
    public Player getWhoClicked() { return whoClicked; }

    public Inventory getInventory() { return inventory; }

    public int getRawSlot() { return rawSlot; }

    public ItemStack getCurrentItem() { return currentItem; }
}
