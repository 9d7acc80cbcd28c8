// Stand-in for the game's Font.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Counts six pixels per character, where the game measures each glyph.
     */
    public String m_92834_(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }

    public List<String> m_92923_(Component text, int width) { return List.of(text.getString().split("(?<=\\G.{" + width / 6 + "})")); }
}
