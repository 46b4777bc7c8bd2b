// Stand-in for the game's CommandRegistryAccess (Minecraft 1.21, intermediary name class_7157), which can't be had here.
package net.minecraft;

public final class class_7157 {
}
