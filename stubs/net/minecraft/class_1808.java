// Stand-in for the game's MinecartItem (Minecraft 1.21, intermediary name class_1808), which can't be had here.
package net.minecraft;

public class class_1808 extends class_1792 {
    public class_1808() {
        super(1);
    }
}
