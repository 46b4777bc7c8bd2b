// Stand-in for the game's Enchantment (Minecraft 1.21, intermediary name class_1887), which can't be had here.
package net.minecraft;

public final class class_1887 {
}
