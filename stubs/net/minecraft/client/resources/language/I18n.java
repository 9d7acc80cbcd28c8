// Stand-in for the game's I18n.
package net.minecraft.client.resources.language;

import java.io.*;
import java.util.*;

import com.google.gson.Gson;

public class I18n {
    private static final Map<String, String> LANG = new HashMap<>();

    public static boolean m_118936_(String key) { return LANG.containsKey(key); }
    public static String get(String key, Object... args) { return String.format(LANG.getOrDefault(key, key), args); }

    public static void load(String namespace) throws IOException {
        // Reads only the en_us file, where the game loads the selected language.
        try (Reader in = new InputStreamReader(I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), "UTF-8")) {
            LANG.putAll(new Gson().fromJson(in, Map.class));
        }
    }
}
