/*
 * Categories ItemClassifier assigns; each can be toggled in the config.
 */
package com.syvaria.mobdroprandomizer;

public enum ItemCategory {
   BLOCKS,
   FOOD,
   COMBAT,
   ARMOR,
   TOOLS,
   REDSTONE,
   SPAWN_EGGS,
   MUSIC_DISCS,
   TRANSPORTATION,
   MAGIC,
   MISC
}
