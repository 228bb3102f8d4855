// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.enchantment.Enchantment;

/** A world's data-driven registries. */
public class RegistryAccess {
    /**
     * Only two registries are held, so looking up any other key throws, where a real world would
     * supply it.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(
            Registries.DAMAGE_TYPE, new Registry<>(json -> new DamageType(json.get("message_id").getAsString())),
            Registries.ENCHANTMENT, new Registry<>(json -> new Enchantment(json.get("max_level").getAsInt())));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<T>) registry;
    }
}
