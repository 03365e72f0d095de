// Stand-in Bukkit server: enables the plug-in plugin.yml names; console lines are player actions.
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<?, ?> commands;
    public final JavaPlugin plugin;

    public StandInServer(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        String name = (String) description.get("name");
        // No jars are loaded: the main class must already be on the classpath, and the data folder
        // is pluginsFolder/name.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        // onEnable runs inside the constructor, after init, so the plug-in's listeners and config
        // exist before the first line runs.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Player player(String name) { return players.computeIfAbsent(name, Player::new); }

    public void run(String line) {
        // A line splits into at most three words. For example, "bob cmd /LOGIN pw" gives player
        // bob, action cmd and text "/LOGIN pw". A non-console line needs an action word, and an
        // unknown action only creates the player.
        String[] words = line.split(" ", 3);
        String text = words.length > 2 ? words[2] : "";
        if (words[0].equals("console")) {
            command(new CommandSender("console"), text);
            return;
        }
        Player player = player(words[0]);
        switch (words[1]) {
            case "op" -> player.setOp(true);
            case "cmd" -> {
                pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
                // The command runs whatever the handlers did, whereas Bukkit skips a cancelled
                // command and runs the message as handlers left it.
                command(player, text);
            }
            case "chat" -> pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
            // The -1 limit keeps trailing blanks, so "A||C|" gives four lines. The line count
            // follows the text, whereas a Bukkit sign always has four.
            case "sign" -> pluginManager.callEvent(new SignChangeEvent(player, text.split("\\|", -1)));
            case "book" -> pluginManager.callEvent(new PlayerEditBookEvent(player, new BookMeta(Arrays.asList(text.split("\\|")))));
            case "anvil" -> pluginManager.callEvent(new InventoryClickEvent(player, () -> InventoryType.ANVIL, 2, new ItemStack(new ItemMeta(text))));
        }
    }

    private void command(CommandSender sender, String line) {
        // Only the first word is looked up, exactly as written. Aliases and the command's
        // permission go unchecked, and a false result from onCommand sends no usage text, unlike
        // Bukkit.
        String[] words = line.replaceFirst("^/", "").split(" ");
        if (commands.containsKey(words[0]))
            plugin.onCommand(sender, new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
        else
            sender.sendMessage("Unknown command");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
        server.plugin.onDisable();
    }
}
