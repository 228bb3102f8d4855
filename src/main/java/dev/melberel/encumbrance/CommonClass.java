/*
 * Shared startup: loads and sanitizes the config, logs the platform and tier count, then checks
 * Sable only when that mod is loaded.
 */
package dev.melberel.encumbrance;

import dev.melberel.encumbrance.compat.SableCompat;
import dev.melberel.encumbrance.platform.Services;

public class CommonClass {
    public static void init() {
        // Must come first, since the log line below reads the tier list from the instance that
        // load() installs.
        EncumbranceConfig.load();
        Constants.LOG.info(
                "Encumbrance loaded on {} ({} weight tiers)",
                Services.PLATFORM.getPlatformName(),
                EncumbranceConfig.get().tiers.size()
        );
        if (!Services.PLATFORM.isModLoaded("sable")) {
            Constants.LOG.info("Sable / Create Aeronautics not installed: using bundled kpg mass tags");
        } else {
            SableCompat.isAvailable();
        }
    }
}
