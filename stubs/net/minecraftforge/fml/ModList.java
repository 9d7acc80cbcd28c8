// Stand-in for Forge's ModList, ModContainer and IModInfo.
package net.minecraftforge.fml;

import java.util.*;

public enum ModList {
    INSTANCE;

    private final Map<String, ModContainer> mods = new HashMap<>();

    public static ModList get() { return INSTANCE; }
    /**
     * Only ids registered here are found, where the game lists the loaded mods.
     */
    public void register(String modId, String displayName) { mods.put(modId, new ModContainer(displayName)); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    public record ModContainer(String getDisplayName) { public ModContainer getModInfo() { return this; } }
}
