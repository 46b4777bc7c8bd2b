// Stand-in for the game's PlayerEntity (Minecraft 1.21, intermediary name class_1657), which can't be had here.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
