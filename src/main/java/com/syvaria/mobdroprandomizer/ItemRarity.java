/*
 * Five rarity tiers, declared lowest to highest; LootSelector iterates this order.
 */
package com.syvaria.mobdroprandomizer;

public enum ItemRarity {
   COMMON,
   UNCOMMON,
   RARE,
   EPIC,
   LEGENDARY
}
