// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GsonHelper {
    private GsonHelper() {}

    /** Every copy of a data or asset file on the class path, one per mod or pack that ships it, parsed. */
    public static List<JsonObject> readResources(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(GsonHelper.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
