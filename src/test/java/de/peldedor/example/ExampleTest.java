/*
 * Feeds scripted commands to Example.main and checks the printed frames and the saved files. Each
 * test starts without either config file. Static state such as the config registry and the client
 * instance carries over between runs, and each run builds a fresh config that rereads the files.
 */
package de.peldedor.example;

import static org.junit.jupiter.api.Assertions.*;

import de.peldedor.core.PeldedorCore;
import de.peldedor.core.config.*;
import de.peldedor.core.config.ConfigOption.Side;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

// The example's rows start at y 36, 24 px apart; Done is at 400 460.
class ExampleTest {
    static final Path CLIENT = Path.of("config/examplemod-client.properties");
    static final Path SERVER = Path.of("config/examplemod-server.properties");

    @BeforeEach
    void clear() throws IOException {
        Files.deleteIfExists(CLIENT);
        Files.deleteIfExists(SERVER);
    }

    static String run(String arg, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Example.main(new String[] {arg});
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    void rowsAndLabelsFollowTheWorld() throws Exception {
        String title = run("title");
        assertTrue(title.contains("Needs a world") && !title.contains("Locks") && !title.contains(" blocked\n"));
        String world = run("");
        assertTrue(world.matches("(?s).* show\n.* Render distance\n.* blocked\n.*"));
        assertEquals(4, world.split(" Locks\n|\\[Free]").length);
    }

    @Test
    void clicksAndListsAreStored() throws Exception {
        run("", "click 470 64", "click 470 136", "type 470 160 a, ,b", "click 400 460");
        assertTrue(run("").matches("(?s).*\\[options.off].*\\[Sky blue].*\\[a, b].*"));
    }

    @Test
    void integerIsStoredOnlyInRange() throws Exception {
        String out = run("title", "type 470 88 100", "type 470 88 300", "type 470 88 -", "type 470 88 x", "click 400 460");
        // The red "[300]" shows the out-of-range entry still in the box, and a red "[-]" appears
        // twice.
        assertTrue(out.contains("FF5555 [300]") && out.split("FF5555 \\[-]").length == 3);
        // Only 100 reaches the file, because 300, "-" and "x" never replace the last value in
        // range.
        assertTrue(Files.readString(CLIENT).contains("render.maxDistance=100"));
    }

    @Test
    void lockRowsLockTheOptionHereAndOnClients() throws Exception {
        // Sets a lock of 100 in the row at y 208 and saves with Done.
        run("", "click 470 208", "type 535 208 100", "click 400 460");
        String out = run("", "move 470 88");
        assertTrue(out.contains(" 🔒 Render distance\n467 84 E0E0E0 [64] inactive\n470 88 FFFFFF Locked at 100"));
        PeldedorConfig sender = PeldedorConfig.CONFIGS.get("examplemod");
        // The world of that run has stopped, so the lock flags were cleared.
        assertFalse(sender.isServerLoaded() || sender.options().get(1).isLocked());
        ConfigOption<Integer> received = new ConfigOption<>("render.maxDistance", Side.CLIENT, 64, 8, 256, true);
        // This config takes over the mod id in the registry, so it plays the receiving player.
        new PeldedorConfig("examplemod", received);
        // Rereads the server file so the lock is on again before it is sent.
        sender.loadServer();
        PeldedorCore.broadcastLocks(sender);
        // The stored value is still 64, so get returns the received lock value.
        assertEquals(100, received.get());
    }

    @Test
    void doneSavesAndShowsTheParent() throws Exception {
        run("title", "click 400 460");
        assertTrue(Files.exists(CLIENT) && !Files.exists(SERVER) && Minecraft.m_91087_().screen == null);
        Files.writeString(CLIENT, "hud.show=yes\nrender.maxDistance=999\n");
        // "yes" is not a boolean and 999 is out of range, so both options read back their
        // defaults.
        assertTrue(run("title").matches("(?s).*\\[options.on].* \\[64]\n.*"));
    }
}
