// Stand-in for the game's ServerWorld (Minecraft 1.21, intermediary name class_3218), which can't be had here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5455 registryManager) {
        super(server, registryManager);
    }
}
