// Stand-in for the game's World (Minecraft 1.21, intermediary name class_1937), which can't be had here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    private final MinecraftServer server;
    private final class_5455 registryManager;
    private final class_5819 random = new class_5819();

    protected class_1937(MinecraftServer server, class_5455 registryManager) {
        this.server = server;
        this.registryManager = registryManager;
    }

    public class_5819 method_8409() {
        return random;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5455 method_30349() {
        return registryManager;
    }
}
