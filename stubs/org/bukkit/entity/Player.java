// Bukkit API stand-in: ops have every permission.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private boolean op;

    public Player(String name) { super(name); }

    public void setOp(boolean value) { op = value; }

    @Override
    public boolean hasPermission(String name) { return op; }

    public Location getLocation() { return new Location(); }

    /**
     * Sends the sound's name as a chat message instead of playing it, which puts it in the printed
     * output.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }
}
