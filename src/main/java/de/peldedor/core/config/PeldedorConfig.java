/*
 * Keeps one config per mod id and stores its options in two files in the config folder. The client
 * file holds the values of client options. The server file holds the values of server options plus
 * lock lines for every lockable option. Constructing a config reads its client file, loadServer
 * reads the server file, and unloadServer clears only the lock flags.
 */
package de.peldedor.core.config;

import de.peldedor.core.config.ConfigOption.Side;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraftforge.fml.loading.FMLPaths;

/** One mod's options, by its mod id, in files of "key=value" lines; the server's hold the locks too. */
public class PeldedorConfig {

    public static final Map<String, PeldedorConfig> CONFIGS = new HashMap<>();

    private final String modId;
    private final List<ConfigOption<?>> options;
    private boolean serverLoaded;

    public PeldedorConfig(String modId, ConfigOption<?>... options) {
        this.modId = modId;
        this.options = List.of(options);
        // A later config with the same mod id replaces the earlier one, which then receives no
        // broadcast locks.
        CONFIGS.put(modId, this);
        sync(Side.CLIENT, false);
    }

    public String modId() { return modId; }
    public List<ConfigOption<?>> options() { return options; }
    public boolean isServerLoaded() { return serverLoaded; }
    public void saveClient() { sync(Side.CLIENT, true); }
    public void saveServer() { sync(Side.SERVER, true); }

    public void loadServer() {
        sync(Side.SERVER, false);
        serverLoaded = true;
    }

    public void unloadServer() {
        serverLoaded = false;
        options.forEach(o -> o.setLockEnabled(false));
    }

    public String write(Side side, boolean locks) {
        StringBuilder out = new StringBuilder();
        options.forEach(o -> o.write(out, o.side() == side, locks));
        return out.toString();
    }

    public void read(String text, Side side, boolean locks) {
        Map<String, String> values = new HashMap<>();
        // Each line splits at its first "=", so a value may itself contain "="; lines without "="
        // are skipped, and a repeated key keeps its last value.
        text.lines().map(l -> l.split("=", 2)).filter(kv -> kv.length == 2).forEach(kv -> values.put(kv[0], kv[1]));
        options.forEach(o -> o.read(values, o.side() == side, locks));
    }

    private void sync(Side side, boolean save) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(modId + "-" + side.name().toLowerCase(Locale.ROOT) + ".properties");
        try {
            Files.createDirectories(file.getParent());
            if (save) Files.writeString(file, write(side, side == Side.SERVER));
            else read(Files.exists(file) ? Files.readString(file) : "", side, side == Side.SERVER);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
