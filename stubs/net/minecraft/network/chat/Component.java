// Stand-in for the game's Component and MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public interface Component {
    String getString();

    static Component m_237113_(String text) { return () -> text; }
    static Component m_237115_(String key) { return () -> I18n.get(key); }
    static Component m_237110_(String key, Object... args) { return () -> I18n.get(key, args); }
    default Component m_6881_() { return this; }
    default Component m_7220_(Component sibling) { return () -> getString() + sibling.getString(); }
    /**
     * Formats are dropped here, where the game adds them to the style.
     */
    default Component m_130940_(ChatFormatting format) { return this; }
    default Component m_130944_(ChatFormatting... formats) { return this; }
}
