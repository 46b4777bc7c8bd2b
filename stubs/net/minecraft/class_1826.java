// Stand-in for the game's SpawnEggItem (Minecraft 1.21, intermediary name class_1826), which can't be had here.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826() {
        super(64);
    }
}
