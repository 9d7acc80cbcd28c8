/*
 * Builds a scrollable settings screen from a PeldedorConfig: on init it walks config.options() to
 * fill an OptionList with header, note and option rows, client options first and then server
 * values and lock rows. Each option row gets its widget from valueWidget, whose get/set lambdas
 * write into the ConfigOption as the user edits, so values change before any save. The Done button
 * calls the close override, which saves the client config, saves the server config and broadcasts
 * locks when the server config is loaded, then shows the parent screen. Rows place and draw their
 * own widgets every frame using WIDGET_WIDTH and ROW_HEIGHT.
 */
package de.peldedor.core.client;

import de.peldedor.core.PeldedorCore;
import de.peldedor.core.config.ConfigOption;
import de.peldedor.core.config.PeldedorConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;

/**
 * Client-side config screen for any ConfigOption-based config. Built on
 * {@link ContainerObjectSelectionList} so the (often long) option list scrolls and
 * can never collide with the Done button.
 */
public class PeldedorConfigScreen extends Screen {

    /**
     * Pixel height of every list row; OptionRow also uses it to bound the label tooltip hover area
     * to 20 pixels.
     */
    private static final int ROW_HEIGHT = 24;
    /**
     * Right-hand column width for option widgets; lock rows split it as 60 + 4 gap + 76 = 140 so
     * both widgets fit exactly.
     */
    private static final int WIDGET_WIDTH = 140;

    /**
     * Screen shown again once this one closes.
     */
    private final Screen parent;
    private final PeldedorConfig config;

    /**
     * Recreated on every init, so a resize rebuilds all rows from the current option values.
     */
    private OptionList list;

    public PeldedorConfigScreen(Screen parent, PeldedorConfig config) {
        super(Component.m_237110_("kobasecore.config.title", modName(config.modId())));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void m_7856_() {
        this.list = new OptionList();
        // Read once per init; when false the whole server section collapses to a single note row,
        // hiding server values and lock rows alike.
        boolean serverEditable = this.config.isServerLoaded();

        this.list.header(Component.m_237115_("kobasecore.config.client"));
        for (ConfigOption<?> opt : this.config.options()) {
            // Client options come first and never get lock styling from the section logic here;
            // option() still checks isLocked per option.
            if (opt.side() == ConfigOption.Side.CLIENT) this.list.option(opt, false);
        }

        // Server section, shown when any option is server-side or lockable.
        if (this.config.options().stream()
                .anyMatch(o -> o.side() == ConfigOption.Side.SERVER || o.lockable())) {
            this.list.header(Component.m_237115_("kobasecore.config.server"));
            if (!serverEditable) {
                this.list.note(Component.m_237115_("kobasecore.config.server_unavailable"));
            } else {
                // Server-side values.
                for (ConfigOption<?> opt : this.config.options()) {
                    // Only SERVER options appear here; lockable client options appear only in the
                    // lock section below.
                    if (opt.side() == ConfigOption.Side.SERVER) this.list.option(opt, false);
                }
                // Lock rows for every lockable option.
                if (this.config.options().stream().anyMatch(ConfigOption::lockable)) {
                    this.list.header(Component.m_237115_("kobasecore.config.locks"));
                    for (ConfigOption<?> opt : this.config.options()) {
                        if (opt.lockable()) this.list.option(opt, true);
                    }
                }
            }
        }

        // The list is added before the Done button; the list ends 36 pixels above the bottom and
        // the button sits 28 above it, so they never overlap.
        this.m_142416_(this.list);
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 28, 200, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background is drawn first so the list and button painted by super are not covered; the
        // title is drawn last, centred at y 12 above the list top of 32.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
    }

    /** Persist the client (and, when loaded, server) configs, then return to the parent screen. */
    @Override
    public void m_7379_() {
        // The client config is always saved; server saving and the lock broadcast happen only when
        // the server config is loaded, matching when server rows could be edited.
        this.config.saveClient();
        if (this.config.isServerLoaded()) {
            this.config.saveServer();
            PeldedorCore.broadcastLocks(this.config);
        }
        Minecraft.m_91087_().m_91152_(this.parent);
    }

    // --- helpers ---

    /** Human label for an option -> lang key {@code config.<modId>.<key>}, else last path segment. */
    private Component label(ConfigOption<?> opt) {
        // Example: modId "foo" and key "render.distance" look up "config.foo.render.distance";
        // with no translation the label falls back to "distance".
        String key = "config." + this.config.modId() + "." + opt.key();
        if (I18n.m_118936_(key)) return Component.m_237115_(key);
        String[] parts = opt.key().split("\\.");
        return Component.m_237113_(parts[parts.length - 1]);
    }

    /** Optional tooltip -> lang key {@code config.<modId>.<key>.tooltip}. */
    @Nullable
    private Component tooltip(ConfigOption<?> opt) {
        // Returns null when no translation exists, which OptionRow checks before showing a hover
        // tooltip.
        String key = "config." + this.config.modId() + "." + opt.key() + ".tooltip";
        return I18n.m_118936_(key) ? Component.m_237115_(key) : null;
    }

    /** Human name for an enum constant -> lang key {@code config.<modId>.<optionKey>.<value>}. */
    private Component enumName(ConfigOption<?> opt, Enum<?> e) {
        // Example: constant FANCY of option "mode" looks up "config.<modId>.mode.fancy"; without a
        // translation the raw name FANCY is shown.
        String key = "config." + this.config.modId() + "." + opt.key() + "." + e.name().toLowerCase(Locale.ROOT);
        return I18n.m_118936_(key) ? Component.m_237115_(key) : Component.m_237113_(e.name());
    }

    private static String modName(String modId) {
        // Falls back to the bare mod id when no loaded mod matches it.
        return ModList.get().getModContainerById(modId)
                .map(c -> c.getModInfo().getDisplayName()).orElse(modId);
    }

    /**
     * Build the value widget for one option with the given accessors and width. Shared by the
     * plain and lock rows; {@code get}/{@code set} decide whether it edits the stored value or
     * the lock value.
     */
    @SuppressWarnings("unchecked")
    private AbstractWidget valueWidget(ConfigOption opt, int width,
                                       Supplier<Object> get, Consumer<Object> set) {
        Component label = label(opt);
        // The option is a raw ConfigOption so get/set can pass Object values; the casts below rely
        // on kind() matching the stored value's type.
        return switch (opt.kind()) {
            case BOOLEAN -> CycleButton.m_168916_((Boolean) get.get())
                    .m_168929_()
                    .m_168936_(0, 0, width, 20, label,
                            (b, v) -> set.accept(v));
            // Cycles through every constant of the option's enum type, starting at the current
            // value, and writes the chosen constant through set on each click.
            case ENUM -> CycleButton.<Enum<?>>m_168894_(e -> enumName(opt, e))
                    .m_168961_((Enum<?>[]) opt.enumType().getEnumConstants())
                    .m_168948_((Enum<?>) get.get())
                    .m_168929_()
                    .m_168936_(0, 0, width, 20, label,
                            (b, v) -> set.accept(v));
            case INTEGER -> {
                EditBox box = new EditBox(this.f_96547_, 0, 0, width, 20, label);
                box.m_94144_(String.valueOf(get.get()));
                // The filter allows partial input while typing: empty, a lone minus, or at most
                // nine digits, which keeps every accepted string inside int range.
                box.m_94153_(s -> s.isEmpty() || s.equals("-") || s.matches("-?\\d{1,9}"));
                // Example with min 0 and max 20: "12" turns the text grey and stores 12, "25"
                // turns it red and stores nothing, and "" or "-" throws during parsing and also
                // turns red.
                box.m_94151_(s -> {
                    try {
                        int v = Integer.parseInt(s);
                        boolean ok = v >= opt.min() && v <= opt.max();
                        box.m_94202_(ok ? 0xE0E0E0 : 0xFF5555);
                        if (ok) set.accept(v);
                    } catch (NumberFormatException e) {
                        box.m_94202_(0xFF5555);
                    }
                });
                // The tooltip always shows the allowed range so the red colour has an explanation.
                box.m_257544_(Tooltip.m_257550_(Component.m_237110_(
                        "kobasecore.config.range", opt.min(), opt.max())));
                yield box;
            }
            case STRING_LIST -> {
                EditBox box = new EditBox(this.f_96547_, 0, 0, width, 20, label);
                // Raised length limit because the whole list is edited as one comma-separated
                // line.
                box.m_94199_(1024);
                box.m_94144_(opt.display(get.get()));
                // Each edit stores a fresh list: "a, ,b" becomes [a, b], and an empty box stores
                // an empty list.
                box.m_94151_(s -> set.accept(Arrays.stream(s.split(","))
                        .map(String::trim).filter(t -> !t.isEmpty()).toList()));
                yield box;
            }
        };
    }

    // --- the scrollable list and its rows ---

    private abstract static class Row extends ContainerObjectSelectionList.Entry<Row> {}

    private final class OptionList extends ContainerObjectSelectionList<Row> {
        OptionList() {
            // The list spans from y 32 down to 36 pixels above the bottom, leaving room for the
            // title above and the Done button below.
            super(PeldedorConfigScreen.this.f_96541_, PeldedorConfigScreen.this.f_96543_,
                    PeldedorConfigScreen.this.f_96544_,
                    32, PeldedorConfigScreen.this.f_96544_ - 36, ROW_HEIGHT);
        }

        void header(Component text) {
            // Headers are bold aqua and notes grey; both are TextRows without widgets, so they
            // take no input.
            this.m_7085_(new TextRow(text.m_6881_().m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD), true));
        }

        void note(Component text) {
            this.m_7085_(new TextRow(text.m_6881_().m_130940_(ChatFormatting.GRAY), false));
        }

        /** One option row; {@code lockRow} builds a lock toggle plus the lock value instead. */
        void option(ConfigOption opt, boolean lockRow) {
            List<AbstractWidget> widgets = new ArrayList<>();
            Component label = PeldedorConfigScreen.this.label(opt);

            if (lockRow) {
                // The toggle edits whether the lock is on; the value widget beside it edits the
                // value the lock enforces, not the option's stored value.
                CycleButton<Boolean> lock = CycleButton.<Boolean>m_168894_(
                                v -> Component.m_237115_(v ? "kobasecore.config.lock_on" : "kobasecore.config.lock_off"))
                        .m_168961_(false, true)
                        .m_168948_(opt.isLockEnabled())
                        .m_168929_()
                        .m_168936_(0, 0, 60, 20, label,
                                (b, v) -> opt.setLockEnabled(v));
                widgets.add(lock);
                widgets.add(valueWidget(opt, 76, opt::getLockValue, opt::setLockValue));
            } else {
                AbstractWidget w = valueWidget(opt, WIDGET_WIDTH, opt::getStored, opt::set);
                // A locked option keeps its widget but clears its flag, adds a tooltip with
                // opt.get(), and prefixes the label with a lock symbol.
                if (opt.isLocked()) {
                    w.f_93623_ = false;
                    w.m_257544_(Tooltip.m_257550_(Component.m_237110_(
                            "kobasecore.config.locked_tooltip", opt.display(opt.get()))));
                    label = Component.m_237113_("🔒 ").m_7220_(label);
                }
                widgets.add(w);
            }
            this.m_7085_(new OptionRow(label, PeldedorConfigScreen.this.tooltip(opt), widgets));
        }

        @Override
        public int m_5759_() {
            // Rows are at most 360 wide and keep a 10 pixel margin on each side on narrow screens.
            return Math.min(360, this.f_93388_ - 20);
        }

        @Override
        protected int m_5756_() {
            // Puts the scrollbar 6 pixels right of the centred row area, derived from the same row
            // width.
            return this.f_93388_ / 2 + this.m_5759_() / 2 + 6;
        }
    }

    private final class TextRow extends Row {
        private final Component text;
        private final boolean header;

        TextRow(Component text, boolean header) {
            this.text = text;
            this.header = header;
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovering, float partialTick) {
            // Headers sit lower in the row than notes, giving space above each new section.
            int y = top + (this.header ? 10 : 6);
            graphics.m_280430_(PeldedorConfigScreen.this.f_96547_, this.text, left, y, 0xFFFFFF);
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            // Empty lists leave text rows with no focusable or narrated children.
            return List.of();
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return List.of();
        }
    }

    private final class OptionRow extends Row {
        private final Component label;
        @Nullable
        private final Component tooltip;
        private final List<AbstractWidget> widgets;

        OptionRow(Component label, @Nullable Component tooltip, List<AbstractWidget> widgets) {
            this.label = label;
            this.tooltip = tooltip;
            this.widgets = widgets;
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                           int mouseX, int mouseY, boolean hovering, float partialTick) {
            // The label gets what remains after the widget column and an 8 pixel gap, and is cut
            // to that width so it never runs under the widgets.
            int labelW = width - WIDGET_WIDTH - 8;
            String text = PeldedorConfigScreen.this.f_96547_.m_92834_(this.label.getString(), labelW);
            graphics.m_280488_(PeldedorConfigScreen.this.f_96547_, text, left, top + 6, 0xE0E0E0);

            // Widgets are positioned every frame from the row's current top, since scrolling moves
            // the row; each next widget starts 4 pixels after the previous one ends.
            int x = left + width - WIDGET_WIDTH;
            for (AbstractWidget w : this.widgets) {
                w.m_252865_(x);
                w.m_253211_(top);
                w.m_88315_(graphics, mouseX, mouseY, partialTick);
                x += w.m_5711_() + 4;
            }
            // The tooltip shows only while the mouse is over the label area, wrapped at 220
            // pixels.
            if (this.tooltip != null && mouseX >= left && mouseX < left + labelW
                    && mouseY >= top && mouseY < top + ROW_HEIGHT - 4) {
                PeldedorConfigScreen.this.m_257959_(
                        PeldedorConfigScreen.this.f_96547_.m_92923_(this.tooltip, 220));
            }
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            // Returning the widgets lets the list route clicks, focus and narration to them.
            return this.widgets;
        }

        @Override
        public List<? extends NarratableEntry> m_142437_() {
            return this.widgets;
        }
    }
}
