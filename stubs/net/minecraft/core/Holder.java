// Stand-in for Minecraft, so that the mod builds and runs here.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    /** A registered entry. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {}
}
