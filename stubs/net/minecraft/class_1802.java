// Stand-in for the game's Items (the two that the mod names) (Minecraft 1.21, intermediary name class_1802), which can't be had here.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792(64);
    public static final class_1792 field_8833 = new class_1792(1);

    private class_1802() {
    }
}
