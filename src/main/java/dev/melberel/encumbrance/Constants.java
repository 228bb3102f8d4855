/*
 * Holds the mod id and name, a logger named after the mod, and a namespaced identifier builder.
 */
package dev.melberel.encumbrance;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "encumbrance";
    public static final String MOD_NAME = "Encumbrance";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Example: id("mass/heavy") yields encumbrance:mass/heavy.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
