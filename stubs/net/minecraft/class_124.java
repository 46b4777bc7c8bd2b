// Stand-in for the game's Formatting (the colours and styles that the mod uses) (Minecraft 1.21, intermediary name class_124), which can't be had here.
package net.minecraft;

public enum class_124 {
    /** YELLOW */
    field_1054,
    /** GREEN */
    field_1060,
    /** RED */
    field_1061,
    /** DARK_GRAY */
    field_1063,
    /** GOLD */
    field_1065,
    /** BOLD */
    field_1067,
    /** WHITE */
    field_1068,
    /** AQUA */
    field_1075,
    /** LIGHT_PURPLE */
    field_1076,
    /** GRAY */
    field_1080
}
