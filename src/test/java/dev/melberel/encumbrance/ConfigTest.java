/*
 * Checks how starting the mod reads and writes encumbrance.json in the loader's config directory.
 * Each test writes the given text to the file, or deletes it, and then constructs
 * EncumbranceNeoForge, which loads the config; written() parses what is on disk afterwards. The
 * tests cover a missing file, for which the defaults are written out; a file with out-of-range and
 * partial values, which are clamped, sorted, filled and saved back that way; and text that is not
 * valid JSON, which leaves the defaults in memory and the file as it was.
 */
package dev.melberel.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

class ConfigTest {
    final Path file = FMLPaths.CONFIGDIR.get().resolve("encumbrance.json");

    /** Starts the mod as NeoForge does, over the user's file or none. */
    void start(String userFile) throws IOException {
        // Without this, writeString would fail on a config directory that does not exist yet.
        Files.createDirectories(file.getParent());
        if (userFile == null) {
            Files.deleteIfExists(file);
        } else {
            Files.writeString(file, userFile);
        }
        new EncumbranceNeoForge(BusBuilder.builder().build());
    }

    JsonObject written() throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void firstStartWritesTheDefaults() throws IOException {
        start(null);
        JsonObject written = written();
        assertEquals(4096, written.get("overburden_damage_threshold_kpg").getAsDouble());
        assertEquals(1000, written.getAsJsonObject("mass_overrides").get("minecraft:bedrock").getAsDouble());
        assertEquals("crushed", written.getAsJsonArray("tiers").get(4).getAsJsonObject().get("name").getAsString());
        assertEquals(0.75, EncumbranceConfig.get().mechanicalSpineReduction);
    }

    @Test
    void userFileLoadsClampedSortedAndFilledAndIsWrittenBackSo() throws IOException {
        // Worked through: spine reduction 2 becomes 1, depth 99 becomes 16 and threshold -5
        // becomes 0. The null tier is dropped. The nameless tier becomes "tier", and its threshold
        // -3 becomes 0, so it sorts ahead of "heavy" at 500. Its bonus 7 becomes 3; heavy's speed
        // penalty 0.9 becomes 0.6 and its jump penalty -1 becomes 0.
        start("""
                {"mechanical_spine_reduction": 2, "max_container_depth": 99, "overburden_damage_threshold_kpg": -5,
                 "tiers": [{"name": "heavy", "threshold_kpg": 500, "speed_penalty": 0.9, "jump_penalty": -1},
                           null,
                           {"threshold_kpg": -3, "sprint_hunger_bonus": 7}]}""");
        JsonObject written = written();
        EncumbranceConfig config = EncumbranceConfig.get();
        assertEquals(1, config.mechanicalSpineReduction);
        assertEquals(16, config.maxContainerDepth);
        assertEquals(0, config.overburdenDamageThresholdKpg);
        // Keys the file leaves out keep their defaults.
        assertEquals(0.1, config.nonSolidBlockMultiplier);
        assertTrue(config.tierMessages);
        assertEquals(List.of("tier", "heavy"), config.tiers.stream().map(t -> t.name).toList());
        assertEquals(0, config.tiers.get(0).thresholdKpg);
        assertEquals(3, config.tiers.get(0).sprintHungerBonus);
        assertEquals(0.6, config.tiers.get(1).speedPenalty);
        assertEquals(0, config.tiers.get(1).jumpPenalty);

        assertEquals(16, written.get("max_container_depth").getAsInt());
        assertTrue(written.get("show_tooltips").getAsBoolean());
        assertEquals("tier", written.getAsJsonArray("tiers").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    void unreadableFileFallsBackToTheDefaultsAndIsLeftForTheUserToFix() throws IOException {
        // The text breaks off inside the tiers array, so parsing fails. The five default tiers are
        // used, and the user's text stays on disk unchanged.
        String userFile = "{\"show_tooltips\": false, \"tiers\": [ oops";
        start(userFile);
        assertEquals(5, EncumbranceConfig.get().tiers.size());
        assertEquals(userFile, Files.readString(file));
    }
}
