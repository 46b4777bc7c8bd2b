// Stand-in for the game's Enchantments (the keys of the enchantment registry) (Minecraft 1.21, intermediary name class_1893), which can't be had here.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9110 = new class_5321<>(class_2960.method_60654("looting"));

    private class_1893() {
    }
}
