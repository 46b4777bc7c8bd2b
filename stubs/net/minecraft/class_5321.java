// Stand-in for the game's RegistryKey (Minecraft 1.21, intermediary name class_5321), which can't be had here.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
    public class_2960 method_29177() {
        return value;
    }
}
