// Stand-in for the game's ContainerObjectSelectionList.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements Renderable {
    protected final int f_93388_;
    private final int y0, y1, rowHeight;
    private final List<E> rows = new ArrayList<>();

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int rowHeight) {
        this.f_93388_ = width; this.y0 = y0; this.y1 = y1; this.rowHeight = rowHeight;
    }

    public void m_7085_(E row) { rows.add(row); }
    public int m_5759_() { return 220; }
    protected int m_5756_() { return f_93388_ / 2 + 124; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int width = m_5759_();
        int left = (f_93388_ - width) / 2;
        // There is no scrolling here: rows are laid out from y0 + 4, and any row that would pass
        // y1 is not drawn.
        for (int i = 0, top = y0 + 4; i < rows.size() && top + rowHeight - 4 <= y1; i++, top += rowHeight) {
            boolean hovering = mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + rowHeight;
            rows.get(i).m_6311_(graphics, i, top, left, width, rowHeight - 4, mouseX, mouseY, hovering, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovering, float partialTick);
        public abstract List<? extends GuiEventListener> m_6702_();
        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
