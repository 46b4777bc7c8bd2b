// Stand-in for the game's TooltipType (Minecraft 1.21, intermediary name class_1836), which can't be had here.
package net.minecraft;

public interface class_1836 {
}
