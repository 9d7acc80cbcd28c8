// Stand-in for the game's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    public boolean f_93623_ = true;
    protected int x, y, width;
    protected int color = 0xFFFFFF;
    private Tooltip tooltip;

    protected abstract String text();
    protected void onClick() {}
    public void m_252865_(int x) { this.x = x; }
    public void m_253211_(int y) { this.y = y; }
    public int m_5711_() { return width; }
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
    /**
     * Height is fixed at 20 here, where the game's widgets keep their own.
     */
    public boolean isOver(int x, int y) { return x >= this.x && x < this.x + width && y >= this.y && y < this.y + 20; }

    public void click() { if (f_93623_) onClick(); }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.widgets.add(this);
        graphics.text(x, y, color, "[" + text() + "]" + (f_93623_ ? "" : " inactive"));
        if (tooltip != null && isOver(mouseX, mouseY)) graphics.text(mouseX, mouseY, 0xFFFFFF, tooltip.text().getString());
    }
}
