// Stand-in for the game's BlockItem (Minecraft 1.21, intermediary name class_1747), which can't be had here.
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747() {
        super(64);
    }
}
