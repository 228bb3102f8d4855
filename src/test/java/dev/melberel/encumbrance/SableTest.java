/*
 * Checks block masses with sable marked loaded. massWithSable sets a Sable mass on a new block
 * item and returns its per-item mass. Sable's value beats the tag mass and still takes the
 * non-solid factor (3.0 × 0.1 = 0.3). Blocks without a Sable mass fall back to their tags, and
 * useSableMasses off ignores Sable.
 */
package dev.melberel.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.ryanhcode.sable.physics.config.block_properties.PhysicsBlockPropertyTypes;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** SableCompat probes once per JVM, and this class has one of its own (see the pom's surefire settings). */
class SableTest extends ModTest {
    static {
        loadMod("sable");
    }

    static double massWithSable(String path, boolean solid, Double sableMass) {
        BlockItem item = block(path, solid);
        PhysicsBlockPropertyTypes.MASS.get().set(item.getBlock(), sableMass);
        return MassLookup.massPerItem(new ItemStack(item, 1));
    }

    @Test
    void sableMassWinsOverTagsAndFallsBackToThemForBlocksWithout() {
        assertEquals(12.5, massWithSable("obsidian", true, 12.5));
        assertEquals(0.3, massWithSable("glass_pane", false, 3.0), 1e-9);
        BlockItem noSableMass = block("iron_block", true);
        assertEquals(2, MassLookup.massPerItem(new ItemStack(noSableMass, 1)));
    }

    @Test
    void useSableMassesOffIgnoresSable() {
        config.useSableMasses = false;
        assertEquals(4, massWithSable("obsidian", true, 12.5));
    }
}
