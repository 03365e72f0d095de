// Bukkit API stand-in.
package org.bukkit.inventory.meta;

/**
 * A class holding only a fixed display name, while Bukkit's ItemMeta is an interface that also has
 * setDisplayName.
 */
public class ItemMeta {
    private final String displayName;

    public ItemMeta(String displayName) { this.displayName = displayName; }

    public boolean hasDisplayName() { return displayName != null; }

    public String getDisplayName() { return displayName; }
}
