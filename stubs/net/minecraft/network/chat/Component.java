// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.util.GsonHelper;
import net.neoforged.fml.ModList;

/** Translatable text, resolved by getString() through assets/<modid>/lang/en_us.json of the loaded mods. */
public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

    private final String key;
    private final String fallback;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component translatableWithFallback(String key, String fallback) {
        return new Component(key, fallback, new Object[0]);
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    /**
     * Gives the last ChatFormatting applied, not a Style as in Minecraft.
     */
    public ChatFormatting getStyle() {
        return style;
    }

    /**
     * Looks only in the en_us.json of loaded mods, unlike Minecraft, which resolves through the
     * selected language.
     */
    public String getString() {
        String template = ModList.get().getModIds().stream()
                .map(id -> LANGUAGES.computeIfAbsent(id, Component::loadLanguage).get(key))
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(fallback != null ? fallback : key);
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Locale.ROOT, template, resolved);
    }

    private static Map<String, String> loadLanguage(String modId) {
        Map<String, String> entries = new HashMap<>();
        GsonHelper.readResources("assets/" + modId + "/lang/en_us.json").forEach(json ->
                json.entrySet().forEach(e -> entries.putIfAbsent(e.getKey(), e.getValue().getAsString())));
        return entries;
    }
}
