package dev.melberel.encumbrance;

import dev.melberel.encumbrance.compat.SableCompat;

import java.util.Map;
import java.util.OptionalDouble;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Resolves per-item mass in kpg: overrides first, then Sable masses, then the
 * bundled fallback tags, defaulting to {@link #DEFAULT_BLOCK_MASS} for blocks.
 */
public final class MassLookup {

    /** Block mass when nothing else classifies a block. */
    public static final double DEFAULT_BLOCK_MASS = 1.0;

    /**
     * Concurrent map because tooltip lookups and server ticks can run on different threads.
     */
    private static final Map<BlockState, Boolean> NON_SOLID_CACHE = new ConcurrentHashMap<>();

    private MassLookup() {}

    /** Mass of one item. Items that are not blocks (and not overridden) weigh
     *  nothing. */
    public static double massPerItem(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }
        Item item = stack.getItem();
        EncumbranceConfig config = EncumbranceConfig.get();

        // Keys are full ids such as "minecraft:bedrock". An override beats Sable and tags, applies
        // to non-block items too, and negative values count as 0.
        Double override = config.massOverrides.get(BuiltInRegistries.ITEM.getKey(item).toString());
        if (override != null) {
            return Math.max(0, override);
        }

        if (item instanceof BlockItem blockItem) {
            // Only the default state is probed, so every item of a block weighs the same.
            BlockState state = blockItem.getBlock().defaultBlockState();
            double mass = blockMass(state, config);
            // Also applies to Sable masses. E.g. a heavy-tagged non-solid block with the 0.1
            // default weighs 2.0 × 0.1 = 0.2 kpg.
            if (isNonSolid(state)) {
                mass *= config.nonSolidBlockMultiplier;
            }
            return mass;
        }
        return 0;
    }

    public static double blockMass(BlockState state, EncumbranceConfig config) {
        if (config.useSableMasses) {
            OptionalDouble sable = SableCompat.getMass(state);
            if (sable.isPresent()) {
                return Math.max(0, sable.getAsDouble());
            }
        }
        // The first matching tag wins.
        if (state.is(ModTags.WEIGHTLESS))    return 0;
        if (state.is(ModTags.SUPER_LIGHT))   return 0.25;
        if (state.is(ModTags.NORMAL))        return 1.0;
        if (state.is(ModTags.SUPER_HEAVY))   return 4.0;
        if (state.is(ModTags.HEAVY))         return 2.0;
        if (state.is(ModTags.LIGHT))         return 0.5;
        return DEFAULT_BLOCK_MASS;
    }

    /** Items placed as blocks without a collision shape (torches) weigh a fraction
     *  of a solid block. Collision-shape probe, cached per block state. */
    private static boolean isNonSolid(BlockState state) {
        return NON_SOLID_CACHE.computeIfAbsent(state, s -> {
            try {
                // The probe uses an empty world at the origin, so it gets the shape that needs no
                // neighbours.
                return s.getCollisionShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO).isEmpty();
            } catch (RuntimeException e) {
                // Blocks whose shape needs a real world may throw; treat them as solid.
                return false;
            }
        });
    }
}
