package dev.melberel.encumbrance;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.melberel.encumbrance.platform.Services;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mod configuration, persisted as {@code encumbrance.json} in the loader config folder.
 * Loaded once at mod init.
 */
public class EncumbranceConfig {

    /** Named weight tier. The heaviest tier whose threshold is reached is the one that
     *  applies. */
    public static class Tier {
        public String name;
        /** Inclusive weight threshold in kpg at which this tier starts applying. */
        public double thresholdKpg;
        /** Movement speed reduction, 0.25 = 25% slower. */
        public double speedPenalty;
        /** Jump strength reduction, 0.25 = 25% less jump height. */
        public double jumpPenalty;
        /** Extra sprinting hunger as a multiple of the vanilla per-tick sprint
         *  exhaustion, added each tick while sprinting at this tier. */
        public double sprintHungerBonus;

        /**
         * No-arg constructor lets Gson start from field defaults, so keys missing from the JSON
         * keep their default values.
         */
        public Tier() {}

        public Tier(String name, double thresholdKpg, double speedPenalty, double jumpPenalty, double sprintHungerBonus) {
            this.name = name;
            this.thresholdKpg = thresholdKpg;
            this.speedPenalty = speedPenalty;
            this.jumpPenalty = jumpPenalty;
            this.sprintHungerBonus = sprintHungerBonus;
        }
    }

    /** Upper bounds applied when the configuration is loaded/sanitized. */
    public static final double MAX_SPEED_PENALTY = 0.60;
    public static final double MAX_JUMP_PENALTY = 0.10; // 0.1 = 10%.
    /** Cap on a tier's sprint hunger multiplier. */
    public static final double MAX_SPRINT_HUNGER_BONUS = 3.0;

    public boolean enabled = true;
    /** Use Sable's / Create Aeronautics' mass data when Sable is installed. */
    public boolean useSableMasses = true;
    /** Fraction of the carried weight removed when wearing a chest item enchanted with
     *  Mechanical Spine. 0.5 = half weight. */
    public double mechanicalSpineReduction = 0.75;
    /** Count the contents of container items and bundles. */
    public boolean countContainerContents = true;
    /** Maximum container nesting depth (bundle in backpack in chest ...). */
    public int maxContainerDepth = 4;
    /** Block items whose default state has no collision shape count as this
     *  fraction of their block mass. */
    public double nonSolidBlockMultiplier = 0.1;
    /** Apply a damage tick when carrying at least {@code overburdenDamageThresholdKpg}. */
    public boolean overburdenDamage = true;
    /** Weight in kpg at which carrying too much hurts the player. */
    public double overburdenDamageThresholdKpg = 4096;
    public boolean showTooltips = true;
    public boolean tierMessages = true;

    /** Per-item mass overrides in kpg, keyed by item id. {@code 0} for never-count. */
    public Map<String, Double> massOverrides = new LinkedHashMap<>(Map.of(
            "minecraft:bedrock", 1000.0
    ));
    /**
     * tierFor treats the last reached index as the heaviest tier. These thresholds ascend, and
     * sanitize sorts user lists the same way.
     */
    public List<Tier> tiers = new ArrayList<>(List.of(
            new Tier("burdened", 384, 0.10, 0.02, 0.25),
            new Tier("laden", 768, 0.20, 0.04, 0.5),
            new Tier("heavily_laden", 1280, 0.30, 0.06, 0.75),
            new Tier("overloaded", 2048, 0.45, 0.08, 1.0),
            new Tier("crushed", 3072, 0.60, 0.10, 1.5)
    ));

    /**
     * Field names map to snake_case keys, e.g. thresholdKpg is stored as threshold_kpg. Renaming a
     * field changes its key, so existing files lose that value.
     */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    /**
     * Defaults until load() runs, so get() never returns null.
     */
    private static EncumbranceConfig instance = new EncumbranceConfig();

    public static EncumbranceConfig get() {
        return instance;
    }

    public static void load() {
        Path file = Services.PLATFORM.getConfigDir().resolve(Constants.MOD_ID + ".json");
        EncumbranceConfig loaded = null;
        boolean unreadable = false;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Returns null for an empty file. Parse errors go to the catch. Both fall back to
                // defaults below, but an unreadable file is left as it is for the user to fix.
                loaded = GSON.fromJson(reader, EncumbranceConfig.class);
            } catch (Exception e) {
                Constants.LOG.error("Failed to read {}, using defaults", file, e);
                unreadable = true;
            }
        }
        if (loaded == null) {
            loaded = new EncumbranceConfig();
        }
        // Sanitize before publishing, so get() never hands out out-of-range values.
        loaded.sanitize();
        instance = loaded;

        if (unreadable) {
            return;
        }
        // Write back so new options show up with their defaults.
        try {
            // The file is rewritten with sanitized values. Clamped numbers and re-sorted tiers
            // show up as stored.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(loaded, writer);
            }
        } catch (IOException e) {
            Constants.LOG.error("Failed to write {}", file, e);
        }
    }

    private void sanitize() {
        // A threshold of 0 means every weight, even an empty inventory, counts as overburdened
        // while overburdenDamage is on.
        overburdenDamageThresholdKpg = Math.max(0, overburdenDamageThresholdKpg);
        mechanicalSpineReduction = clamp(mechanicalSpineReduction, 0, 1);
        nonSolidBlockMultiplier = clamp(nonSolidBlockMultiplier, 0, 1);
        // Kept in 0..16. At 0 no container contents count, because contentsWeight stops at depth
        // >= max.
        maxContainerDepth = Math.max(0, Math.min(maxContainerDepth, 16));
        if (massOverrides == null) {
            massOverrides = new LinkedHashMap<>();
        }
        if (tiers == null) {
            tiers = new ArrayList<>();
        }
        // Null entries come from JSON nulls in the tier list.
        tiers.removeIf(t -> t == null);
        for (Tier tier : tiers) {
            if (tier.name == null) {
                tier.name = "tier";
            }
            tier.thresholdKpg = Math.max(0, tier.thresholdKpg);
            tier.speedPenalty = clamp(tier.speedPenalty, 0, MAX_SPEED_PENALTY);
            tier.jumpPenalty = clamp(tier.jumpPenalty, 0, MAX_JUMP_PENALTY);
            tier.sprintHungerBonus = clamp(tier.sprintHungerBonus, 0, MAX_SPRINT_HUNGER_BONUS);
        }
        // Sorting is stable, so tiers with equal thresholds keep file order, and tierFor picks the
        // later one.
        tiers.sort((a, b) -> Double.compare(a.thresholdKpg, b.thresholdKpg));
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
