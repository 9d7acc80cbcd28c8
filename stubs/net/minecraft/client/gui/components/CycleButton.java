// Stand-in for the game's CycleButton, its own builder here.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.*;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Function<T, Component> names;
    private List<T> values;
    private T value;
    private BiConsumer<CycleButton<T>, T> onValueChange;

    private CycleButton(Function<T, Component> names) { this.names = names; }
    public static <T> CycleButton<T> m_168894_(Function<T, Component> names) { return new CycleButton<>(names); }
    public CycleButton<T> m_168929_() { return this; }
    protected String text() { return names.apply(value).getString(); }

    public static CycleButton<Boolean> m_168916_(boolean initial) {
        return m_168894_((Boolean v) -> Component.m_237115_(v ? "options.on" : "options.off")).m_168961_(false, true).m_168948_(initial);
    }

    @SafeVarargs
    public final CycleButton<T> m_168961_(T... values) { this.values = List.of(values); return this; }

    public CycleButton<T> m_168948_(T value) { this.value = value; return this; }

    /**
     * Keeps only width and callback; x, y and label are ignored, unlike the game's create.
     */
    public CycleButton<T> m_168936_(int x, int y, int width, int height, Component label, BiConsumer<CycleButton<T>, T> onValueChange) {
        this.width = width; this.onValueChange = onValueChange;
        return this;
    }

    protected void onClick() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        onValueChange.accept(this, value);
    }
}
