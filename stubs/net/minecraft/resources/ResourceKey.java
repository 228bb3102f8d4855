// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** An entry's id together with the id of the registry that holds it. */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
        return new ResourceKey<>(registry.identifier(), id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id);
    }
}
