// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    private final List<Renderable> renderables = new ArrayList<>();
    private List<String> tooltip;

    protected Screen(Component title) { f_96539_ = title; }
    protected void m_7856_() {}
    /**
     * Draws nothing here, where the game's version fills the background.
     */
    public void m_280273_(GuiGraphics graphics) {}
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public void m_257959_(List<String> tooltip) { this.tooltip = tooltip; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96543_ = width; f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected <T extends Renderable> T m_142416_(T widget) { renderables.add(widget); return widget; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        tooltip = List.of();
        renderables.forEach(r -> r.m_88315_(graphics, mouseX, mouseY, partialTick));
        for (int i = 0; i < tooltip.size(); i++) graphics.text(mouseX, mouseY + 10 * i, 0xFFFFFF, tooltip.get(i));
    }
}
