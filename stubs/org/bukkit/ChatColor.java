// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), AQUA('b'), DARK_RED('4'), GREEN('a'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    /**
     * A null input throws here, unlike Bukkit, which returns null.
     */
    public static String stripColor(String input) { return input.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""); }
}
