// Stand-in for Sable, the physics mod of Create Aeronautics, so that the mod's Sable support runs here.
package dev.ryanhcode.sable.physics.config.block_properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.Block;

public final class PhysicsBlockPropertyTypes {
    /** A block's mass in kpg. */
    public static final RegistryObject<PropertyType<Double>> MASS = new RegistryObject<>(new PropertyType<>());

    private PhysicsBlockPropertyTypes() {}

    /** A registered entry; get() gives what was registered. */
    public static final class RegistryObject<T> {
        private final T value;

        RegistryObject(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    /** A physics property with a value per block, as Sable's block data gives it; null for a block with none. */
    public static final class PropertyType<T> {
        private final Map<Block, T> values = new ConcurrentHashMap<>();

        public void set(Block block, T value) {
            values.put(block, value);
        }

        public T valueOf(Block block) {
            return values.get(block);
        }
    }
}
