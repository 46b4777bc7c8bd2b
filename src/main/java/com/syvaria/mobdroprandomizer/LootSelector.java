/*
 * Picks one drop in two stages. A rarity tier is chosen first, weighted by rarityWeights over
 * tiers holding at least one pooled item. An item is then chosen inside that tier, weighted by
 * selectionWeight. An empty pool triggers a rebuild, and field_8162 serves as the no-result
 * sentinel that sends selectDrop to ItemPool's uniform draw. getRarityWeight repairs missing
 * weights in the shared config and saves it.
 */
package com.syvaria.mobdroprandomizer;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

public final class LootSelector {
   private LootSelector() {
   }

   public static class_1792 selectDrop(class_3218 world) {
      if (ItemPool.size() == 0) {
         ItemPool.rebuild();
      }
      if (ItemPool.size() == 0) {
         return class_1802.field_8162;
      }

      class_1792 weightedItem = selectWeightedRarityItem(world);
      if (weightedItem != class_1802.field_8162) {
         return weightedItem;
      }

      return ItemPool.getRandomFallbackItem(world);
   }

   private static class_1792 selectWeightedRarityItem(class_3218 world) {
      // Only tiers with items add weight, e.g. weights 6 and 4 on the only two non-empty tiers
      // give a total of 10.
      double totalWeight = 0;
      for (ItemRarity rarity : ItemRarity.values()) {
         List<CachedItem> items = ItemPool.getItemsByRarity(rarity);
         if (!items.isEmpty()) {
            totalWeight += getRarityWeight(rarity);
         }
      }

      if (totalWeight <= 0.0) {
         return class_1802.field_8162;
      }

      // The roll is scaled to totalWeight and tiers are walked in enum order: with 6 and 4, a roll
      // of 7 passes 6 and stops at 10, choosing the second tier.
      double roll = world.method_8409().method_43058() * totalWeight;
      double current = 0.0;
      for (ItemRarity rarity : ItemRarity.values()) {
         List<CachedItem> items = ItemPool.getItemsByRarity(rarity);
         if (items.isEmpty()) {
            continue;
         }
         current += getRarityWeight(rarity);
         if (roll <= current) {
            return selectWeightedItem(world, items);
         }
      }

      return class_1802.field_8162;
   }

   private static class_1792 selectWeightedItem(class_3218 world, List<CachedItem> items) {
      double totalWeight = 0;
      for (CachedItem item : items) {
         // Negative weights count as 0, so they cannot shrink the total.
         totalWeight += Math.max(0.0, item.selectionWeight());
      }

      if (totalWeight <= 0.0) {
         // When every weight is 0, the pick is uniform over the tier.
         return items.get(world.method_8409().method_43048(items.size())).item();
      }

      double roll = world.method_8409().method_43058() * totalWeight;
      double current = 0.0;
      for (CachedItem item : items) {
         current += Math.max(0.0, item.selectionWeight());
         if (roll <= current) {
            return item.item();
         }
      }

      return items.get(world.method_8409().method_43048(items.size())).item();
   }

   private static double getRarityWeight(ItemRarity rarity) {
      if (ConfigManager.get().rarityWeights == null) {
         // A null map is filled with defaults and written to disk, so a drop roll can change the
         // shared config.
         ConfigManager.get().rarityWeights = MobDropConfig.createDefaultRarityWeights();
         ConfigManager.save();
      }

      Double weight = ConfigManager.get().rarityWeights.get(rarity);
      if (weight == null) {
         // A tier missing from the map gets its default, or 0.0 if the defaults lack it, and that
         // value is then saved.
         weight = MobDropConfig.createDefaultRarityWeights().getOrDefault(rarity, 0.0);
         ConfigManager.get().rarityWeights.put(rarity, weight);
         ConfigManager.save();
      }

      return Math.max(0.0, weight);
   }
}
