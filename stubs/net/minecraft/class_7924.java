// Stand-in for the game's RegistryKeys (Minecraft 1.21, intermediary name class_7924), which can't be had here.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_60654("enchantment"));

    private class_7924() {
    }
}
