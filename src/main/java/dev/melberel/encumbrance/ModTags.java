package dev.melberel.encumbrance;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** Built-in fallback block mass tags, {@code encumbrance:mass/*}, giving the kpg weight
 *  per block item. Data packs can add any block to them. */
public final class ModTags {

    /**
     * The kpg values here are comments only. MassLookup.blockMass hard-codes the numbers and its
     * own check order, so changes belong there.
     */
    public static final TagKey<Block> WEIGHTLESS = block("mass/weightless");   // 0 kpg
    public static final TagKey<Block> SUPER_LIGHT = block("mass/super_light"); // 0.25 kpg
    public static final TagKey<Block> LIGHT = block("mass/light");             // 0.5 kpg
    public static final TagKey<Block> NORMAL = block("mass/normal");           // 1 kpg, same as the default
    public static final TagKey<Block> HEAVY = block("mass/heavy");             // 2 kpg
    public static final TagKey<Block> SUPER_HEAVY = block("mass/super_heavy"); // 4 kpg

    private ModTags() {}

    private static TagKey<Block> block(String path) {
        return TagKey.create(Registries.BLOCK, Constants.id(path));
    }
}
