// Stand-in for the game's RegistryEntry and its Reference (Minecraft 1.21, intermediary name class_6880), which can't be had here.
package net.minecraft;

public interface class_6880<T> {
    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
    }
}
