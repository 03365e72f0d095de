// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final ItemMeta meta;

    public ItemStack(ItemMeta meta) { this.meta = meta; }

    public boolean hasItemMeta() { return meta != null; }

    /**
     * Returns the stored object or null, whereas Bukkit's returns a copy and makes a new meta when
     * there is none.
     */
    public ItemMeta getItemMeta() { return meta; }
}
