// Stand-in for the game's ComponentType (a data component's type) (Minecraft 1.21, intermediary name class_9331), which can't be had here.
package net.minecraft;

public final class class_9331<T> {
}
