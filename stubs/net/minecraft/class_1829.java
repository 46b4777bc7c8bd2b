// Stand-in for the game's SwordItem (Minecraft 1.21, intermediary name class_1829), which can't be had here.
package net.minecraft;

public class class_1829 extends class_1831 {
}
