/*
 * Drives the plug-in through the stub server's console lines and checks what it prints to standard
 * output. Each test starts without a saved config, and restartWith edits the file the plug-in
 * saved, then starts a new server that reads it. A "tick" line advances 20 ticks, one second, so
 * clicks between two ticks count toward one second.
 */
package ch.joel.autoclicker;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class AutoclickerTest {

    private static final Path CONFIG = Paths.get("plugins/Autoclicker/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Bukkit server;

    @Before
    public void start() throws Exception {
        // Deleting the file makes the load use only the bundled defaults, and redirecting standard
        // output captures every message the stubs print.
        Files.deleteIfExists(CONFIG);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Bukkit();
    }

    private String run(String... lines) throws Exception {
        // Resetting drops output from earlier lines, so the result holds only what these lines
        // printed.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString("UTF-8");
    }

    private void restartWith(String setting) throws Exception { // as an admin edits it
        server.run("stop");
        // The key before the colon becomes a regex for the rest of its line, e.g. "BanEnabled:
        // true" replaces "BanEnabled:" and whatever follows it.
        Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replaceAll(setting.split(":")[0] + ":.*", setting).getBytes());
        server = new Bukkit();
    }

    @Test
    public void enableWritesTheDefaultsAndTheNextStartUsesTheEditedFile() throws Exception {
        restartWith("ActionBarEnabled: false");
        // Output is not reset after start, so it holds the load, stop and second load messages in
        // that order.
        assertTrue(out.toString("UTF-8").matches("(?s).*Geladen.*Gestoppt.*Geladen.*"));
        assertEquals("", run("join Steve", "left Steve", "tick"));
    }

    @Test
    public void actionBarShowsEachPlayersLeftAndRightClicksOfTheSecond() throws Exception {
        assertEquals("[Steve ACTION_BAR] §eSteve§7: §a2§7L §8| §a2§7R\n[Alex ACTION_BAR] §eAlex§7: §a0§7L §8| §a1§7R\n[Alex ACTION_BAR] §eAlex§7: §a1§7L §8| §a0§7R\n",
                run("join Steve", "join Alex", "left Steve 2", "right Steve 2", "right Alex", "tick", "left Alex", "tick"));
    }

    @Test
    public void notifiesPermissionHoldersFromMinClicksForNotification() throws Exception {
        // 14 clicks per side stay below the notification threshold; 15 reach it.
        assertFalse(run("join Staff ac.notification", "join Steve", "left Steve 14", "right Steve 14", "tick").contains("klickt"));
        assertEquals("[Staff] §c[AC] §eSteve §7klickt §c0§7/§c15 §7CPS\n[Staff] §c[AC] §eSteve §7klickt §c15§7/§c0 §7CPS\n",
                run("right Steve 15", "tick", "left Steve 15", "tick").replaceAll(".*ACTION_BAR.*\n", ""));
    }

    @Test
    public void bansInTheSecondThatBringsTheExcessToNumberOfMinClicksForBan() throws Exception {
        restartWith("BanEnabled: true");
        assertFalse(run("join Steve", "left Steve 20", "tick", "left Steve 19", "tick", "right Steve 20", "tick").contains("issued"));
        assertTrue(run("left Steve 20", "tick").contains("CONSOLE issued server command: /ban Steve Autoclicker"));
    }

    @Test
    public void clicktestNotifiesForTheNextTenSecondsWithClicks() throws Exception {
        // Alex lacks ac.clicktest and gets nothing, Mod without a name gets the usage, the console
        // names an offline player, and the ct alias works.
        assertEquals("[Mod] §e/clicktest [§cSpieler§e]\n§cSpieler offline\n[Mod] §eClickTest für §8Steve§e aktiviert!\n", run("join Mod ac.clicktest ac.notification",
                "join Steve", "join Alex", "as Alex clicktest Steve", "as Mod clicktest", "clicktest Bob", "as Mod ct Steve"));
        for (int second = 0; second < 10; second++) {
            assertTrue(run("left Steve", "tick").contains("[Mod] §c[AC]"));
        }
        assertFalse(run("left Steve", "tick").contains("[Mod] §c[AC]"));
    }
}
