// Stand-in for the game's GuiGraphics: prints each text.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<AbstractWidget> widgets = new ArrayList<>();

    public void text(int x, int y, int color, String text) { System.out.printf("%d %d %06X %s%n", x, y, color, text); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { text(x, y, color, text.getString()); }
    public void m_280430_(Font font, Component text, int x, int y, int color) { text(x, y, color, text.getString()); }
    public void m_280488_(Font font, String text, int x, int y, int color) { text(x, y, color, text); }

    /**
     * The game's GuiGraphics has no widget list or hit test; these exist only here.
     */
    public AbstractWidget widgetAt(int x, int y) { return widgets.stream().filter(w -> w.isOver(x, y)).findFirst().orElse(null); }
}
