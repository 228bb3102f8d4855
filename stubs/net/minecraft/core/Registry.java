// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core;

import com.google.gson.JsonObject;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.GsonHelper;

/**
 * Entries registered by code, or, for a data-driven registry, read from
 * data/<namespace>/<registry>/<path>.json on the class path as a data pack registers them.
 */
public class Registry<T> {
    private final Function<JsonObject, T> decoder;
    private final Map<T, Identifier> keys = new IdentityHashMap<>();
    private final Map<ResourceKey<T>, Optional<Holder.Reference<T>>> loaded = new ConcurrentHashMap<>();

    public Registry(Function<JsonObject, T> decoder) {
        this.decoder = decoder;
    }

    public synchronized void register(Identifier id, T value) {
        keys.put(value, id);
    }

    public synchronized Identifier getKey(T value) {
        return keys.get(value);
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return loaded.computeIfAbsent(key, k -> GsonHelper.readResources("data/" + k.identifier().namespace() + "/"
                        + k.registry().path() + "/" + k.identifier().path() + ".json").stream().findFirst()
                .map(json -> new Holder.Reference<>(k, decoder.apply(json))));
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
}
