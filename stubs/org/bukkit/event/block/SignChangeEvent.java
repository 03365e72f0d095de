// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent and carries no block, whereas Bukkit's extends BlockEvent. It also lacks
 * setLine and cancelling.
 */
public class SignChangeEvent extends PlayerEvent {
    private final String[] lines;

    public SignChangeEvent(Player thePlayer, String[] theLines) { super(thePlayer); lines = theLines; }

    public String getLine(int index) { return lines[index]; }
}
