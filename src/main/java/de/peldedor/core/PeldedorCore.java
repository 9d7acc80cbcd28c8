/*
 * Loads the server file of every registered config when a server starts, and clears their lock
 * flags when it stops. Lock states travel as a message of two strings, the mod id and the lock
 * lines. The constructor must register that message before broadcastLocks sends anything.
 */
package de.peldedor.core;

import de.peldedor.core.config.PeldedorConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod: reads server configs while a world runs, and sends their locks to the players. */
@Mod(PeldedorCore.MOD_ID)
@Mod.EventBusSubscriber
public class PeldedorCore {

    public static final String MOD_ID = "kobasecore";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "locks"), () -> "1", "1"::equals, "1"::equals);

    public PeldedorCore() {
        CHANNEL.registerMessage(0, String[].class, (msg, buf) -> buf.m_130070_(msg[0]).m_130070_(msg[1]),
                buf -> new String[] {buf.m_130277_(), buf.m_130277_()}, (msg, context) -> {
                    // A null side matches no option, so only lock settings change on the receiving
                    // config, never the player's stored values.
                    context.get().enqueueWork(() -> PeldedorConfig.CONFIGS.get(msg[0]).read(msg[1], null, true));
                    context.get().setPacketHandled(true);
                });
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        PeldedorConfig.CONFIGS.values().forEach(PeldedorConfig::loadServer);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        PeldedorConfig.CONFIGS.values().forEach(PeldedorConfig::unloadServer);
    }

    public static void broadcastLocks(PeldedorConfig config) {
        // With side null, write emits only the lock and lock value lines of lockable options.
        CHANNEL.send(PacketDistributor.ALL.noArg(), new String[] {config.modId(), config.write(null, true)});
    }
}
