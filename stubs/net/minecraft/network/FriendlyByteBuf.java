// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    /**
     * Queues strings instead of bytes.
     */
    private final Queue<String> texts = new ArrayDeque<>();

    public String m_130277_() { return texts.remove(); }

    public FriendlyByteBuf m_130070_(String text) { texts.add(text); return this; }
}
