// Stand-in for the game's ArmorItem (Minecraft 1.21, intermediary name class_1738), which can't be had here.
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738() {
        super(1);
    }
}
