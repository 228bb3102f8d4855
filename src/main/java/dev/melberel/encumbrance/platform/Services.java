/*
 * Finds the IPlatformHelper once, as the class initialises, through ServiceLoader and this class's
 * loader. The first provider found is used; with none, initialisation fails with the
 * IllegalStateException.
 */
package dev.melberel.encumbrance.platform;

import dev.melberel.encumbrance.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/** The loader-specific services, found through META-INF/services. */
public final class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    private Services() {}

    private static <T> T load(Class<T> type) {
        return ServiceLoader.load(type, Services.class.getClassLoader())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No service for " + type.getName()));
    }
}
