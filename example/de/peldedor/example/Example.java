/*
 * Runs the config screen without a window, driven by text commands on standard input, and prints
 * every frame. Unless an argument is "title", the server start is raised, so server values and
 * locks load too. Each "move", "click" or "type x y" command acts on the last printed frame, and
 * then the screen is rendered again at the last mouse position. The loop stops when input ends or
 * the screen closes, and the server stop follows.
 */
package de.peldedor.example;

import de.peldedor.core.PeldedorCore;
import de.peldedor.core.client.PeldedorConfigScreen;
import de.peldedor.core.config.*;
import de.peldedor.core.config.ConfigOption.Side;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.resources.language.I18n;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.ModList;

/** Plays the game's part for an example mod's config screen. */
public class Example {

    public static void main(String[] args) throws Exception {
        I18n.load("kobasecore");
        I18n.load("examplemod");
        ModList.get().register("examplemod", "Example Mod");
        new PeldedorCore();
        PeldedorConfig config = new PeldedorConfig("examplemod",
                new ConfigOption<>("hud.show", Side.CLIENT, true, 0, 0, false),
                new ConfigOption<>("render.maxDistance", Side.CLIENT, 64, 8, 256, true),
                new ConfigOption<>("chat.color", Side.SERVER, ChatFormatting.GRAY, 0, 0, true),
                new ConfigOption<>("spawn.blocked", Side.SERVER, List.of("lava", "fire"), 0, 0, false));
        boolean world = !List.of(args).contains("title");
        if (world) PeldedorCore.onServerStarting(new ServerStartingEvent());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(new PeldedorConfigScreen(null, config));
        Scanner in = new Scanner(System.in);
        GuiGraphics graphics = new GuiGraphics();
        String[] mouse = null;
        // Starting with a made-up "move 0 0" gives the mouse a position and prints one frame
        // before any input is read.
        for (String line = "move 0 0"; line != null; line = in.hasNextLine() ? in.nextLine() : null) {
            // Splitting into at most four parts keeps the spaces in typed text, as in "type 470
            // 160 a, ,b".
            String[] words = line.split(" ", 4);
            // Hit testing uses the previous frame's widgets, so on the first pass there are none.
            AbstractWidget widget = graphics.widgetAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            if (words[0].equals("click") && widget != null) widget.click();
            if (words[0].equals("type") && widget instanceof EditBox box && box.f_93623_) box.m_94144_(words.length > 3 ? words[3] : "");
            if (words[0].equals("move")) mouse = words;
            if (minecraft.screen == null) break;
            graphics = new GuiGraphics();
            minecraft.screen.m_88315_(graphics, Integer.parseInt(mouse[1]), Integer.parseInt(mouse[2]), 0);
            System.out.println();
        }
        if (world) PeldedorCore.onServerStopped(new ServerStoppedEvent());
    }
}
