// Stand-in for the game's Button, its own builder here.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) { this.message = message; this.onPress = onPress; }

    public static Button m_253074_(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
    public Button m_253136_() { return this; }
    protected String text() { return message.getString(); }
    protected void onClick() { onPress.accept(this); }

    /**
     * Height is ignored, unlike the game's builder.
     */
    public Button m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; return this; }
}
