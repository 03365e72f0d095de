/*
 * Runs the JSpy plug-in end to end through StandInServer. Each test may write a config, then
 * starts the server with standard output captured. It makes alice an op and switches her spy mode
 * on with /jspy, replays scripted player lines, and compares what was printed. Every message a
 * sender receives prints as "name <- text" with colors stripped, so assertions compare plain
 * strings. The TemporaryFolder serves as the plugins folder, and restoreOut puts System.out back
 * after each test.
 */
package com.zalnelix.jspy;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class JSpyTest {

    /**
     * This is what alice sees ahead of each relayed message: the "name <- " form the senders
     * print, followed by the plug-in's own prefix.
     */
    private static final String SPY = "alice <- [JS] ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    // Writes config.yml under "spy:" unless config is null, starts the server and makes alice a spy.
    private void start(String config) throws Exception {
        if (config != null)
            Files.writeString(folder.newFolder("JSpy").toPath().resolve("config.yml"), "spy:\n" + config);
        // Output is captured before the server starts, so anything printed while enabling also
        // lands in out; run resets it later.
        System.setOut(new PrintStream(out, true));
        server = new StandInServer(folder.getRoot());
        run("alice op", "alice cmd /jspy");
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    // Returns what the server prints while the lines run, less its answer to unknown commands.
    private String run(String... lines) {
        out.reset();
        for (String line : lines)
            server.run(line);
        // StandInServer gives this reply to commands that plugin.yml does not name, such as bob's
        // /a. Dropping it leaves only what the plug-in sends.
        return out.toString().replace("bob <- Unknown command\n", "");
    }

    private void click(int rawSlot, ItemStack item) {
        // The inventory is a lambda because Inventory has one method. bob is reused from earlier
        // lines or created on first use.
        server.getPluginManager().callEvent(new InventoryClickEvent(server.player("bob"), () -> InventoryType.ANVIL, rawSlot, item));
    }

    @Test
    public void firstStartWritesConfigAndRelaysChatAndCommandsWithEmptyLists() throws Exception {
        start(null);
        assertEquals("spy:\n  chat: true\n  command: true\n  sign: true\n  book: true\n  anvil: true\n  chat-alert: []\n  command-silence: []\n",
                Files.readString(folder.getRoot().toPath().resolve("JSpy/config.yml")));
        assertEquals(SPY + "CHAT: bob: hi\n" + SPY + "CMD: bob: /a\n", run("bob chat hi", "bob cmd /a"));
    }

    @Test
    public void laterStartRegistersOnlySpiesSwitchedOnWithTheirLists() throws Exception {
        start("  chat: true\n  command: true\n  sign: false\n  chat-alert: [help]\n  command-silence: [/login]\n");
        // Sign is off, and book and anvil are absent, so those lines print nothing. Only "HELP me"
        // is followed by the level-up sound. /LOGIN pw is silenced while /a is relayed.
        assertEquals(SPY + "CHAT: bob: HELP me\nalice <- sound LEVEL_UP\n" + SPY + "CHAT: bob: help!\n" + SPY + "CMD: bob: /a\n",
                run("bob sign A|||", "bob anvil X", "bob chat HELP me", "bob chat help!", "bob cmd /LOGIN pw", "bob cmd /a"));
    }

    @Test
    public void spyCommandTogglesForPermittedPlayersOnly() throws Exception {
        start("  chat: true\n");
        // The console is refused as a non-player and bob as a non-op. alice's first /jspy turns
        // spying off, so bob's chat goes unseen, and her second turns it back on.
        assertEquals("console <- This is a player command!\nbob <- You don't have permission to use this command!\n"
                + SPY + "Spy mode is disabled!\n" + SPY + "Spy mode is enabled!\n",
                run("console cmd /jspy", "bob cmd /jspy", "alice cmd /jspy", "bob chat unseen", "alice cmd /jspy"));
    }

    @Test
    public void signLeavesOutBlankLinesAndAllBlankSigns() throws Exception {
        start(null);
        // "A||C|" yields four lines, of which only A and C are reported. "|||" yields four blank
        // lines and no report.
        assertEquals(SPY + "SIGN: bob: [A, C]\n", run("bob sign A||C|", "bob sign |||"));
    }

    @Test
    public void bookRelaysPages() throws Exception {
        start(null);
        assertEquals(SPY + "BOOK: bob: [a, b]\n", run("bob book a|b"));
    }

    @Test
    public void anvilRelaysNamedResultOnly() throws Exception {
        start(null);
        // The anvil line clicks raw slot 2 with a named item. The three clicks after it cover no
        // name, a wrong slot and an empty slot, and none of them prints.
        run("bob anvil Shiny Sword");
        click(2, new ItemStack(new ItemMeta(null)));
        click(0, new ItemStack(new ItemMeta("X")));
        click(2, null);
        // out is read directly because click does not reset it, so it still holds what run
        // printed.
        assertEquals(SPY + "ANVIL: bob: Shiny Sword\n", out.toString());
    }

    @Test
    public void disableClearsSpies() throws Exception {
        start(null);
        server.plugin.onDisable();
        // After onDisable nobody is a spy, so bob's chat reaches no one.
        assertEquals("", run("bob chat hi"));
    }

}
