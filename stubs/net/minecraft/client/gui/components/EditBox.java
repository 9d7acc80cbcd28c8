// Stand-in for the game's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder = s -> {};
    private int maxLength = 32;

    /**
     * Ignores x, y and height, unlike the game's constructor.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component label) { this.width = width; color = 0xE0E0E0; }

    protected String text() { return value; }
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_94202_(int color) { this.color = color; }
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }

    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.substring(0, Math.min(text.length(), maxLength));
        responder.accept(value);
    }
}
