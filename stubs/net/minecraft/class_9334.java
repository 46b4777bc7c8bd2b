// Stand-in for the game's DataComponentTypes (Minecraft 1.21, intermediary name class_9334), which can't be had here.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<?> field_50075 = new class_9331<>();

    private class_9334() {
    }
}
