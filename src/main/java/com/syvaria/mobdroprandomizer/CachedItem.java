/*
 * Immutable record pairing an item with its id, classification and selection weight.
 */
package com.syvaria.mobdroprandomizer;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public record CachedItem(class_1792 item, class_2960 id, ItemCategory category, ItemRarity rarity, double selectionWeight) {}
