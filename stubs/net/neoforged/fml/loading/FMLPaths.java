// Stand-in for NeoForge and FML, so that the mod builds and runs here.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** config/ under the working folder. */
    public Path get() {
        return Path.of("config").toAbsolutePath();
    }
}
