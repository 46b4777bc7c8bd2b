// Stand-in for the game's ToolItem (Minecraft 1.21, intermediary name class_1831), which can't be had here.
package net.minecraft;

public class class_1831 extends class_1792 {
    public class_1831() {
        super(1);
    }
}
