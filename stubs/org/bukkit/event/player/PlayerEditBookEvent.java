// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;

/**
 * Holds only the new meta and returns it uncopied. Bukkit's returns a copy and also has the
 * previous meta, slot and signing flag.
 */
public class PlayerEditBookEvent extends PlayerEvent {
    private final BookMeta newBookMeta;

    public PlayerEditBookEvent(Player who, BookMeta newBookMeta) { super(who); this.newBookMeta = newBookMeta; }

    public BookMeta getNewBookMeta() { return newBookMeta; }
}
