// Stand-in for Fabric Loader's ModInitializer, which no registry here serves: the "main"
// entrypoint that the loader creates and starts.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
