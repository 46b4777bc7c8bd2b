// Stand-in for Fabric Loader's FabricLoader, which no registry here serves.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** "config" under the working directory, as on a dedicated server. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
