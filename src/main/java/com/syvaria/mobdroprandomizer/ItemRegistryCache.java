package com.syvaria.mobdroprandomizer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Every registered item with its category, rarity and weight. Built once on first use, and config
 * changes never touch it.
 */
public final class ItemRegistryCache {
   private static final List<CachedItem> CACHE = new ArrayList<>();
   private static boolean built = false;

   private ItemRegistryCache() {
   }

   /**
    * Builds the cache of all items with their categories and rarities.
    */
   public static void rebuild() {
      CACHE.clear();
      class_7923.field_41178.forEach(item -> {
         class_2960 id = class_7923.field_41178.method_10221(item);
         ItemCategory category = ItemClassifier.getCategory(item);
         ItemRarity rarity = ItemClassifier.getRarity(item);
         double selectionWeight = calculateSelectionWeight(item);
         CACHE.add(new CachedItem(item, id, category, rarity, selectionWeight));
      });
      built = true;
   }

   /**
    * Returns the cached list of items, building it if necessary.
    * @return List of cached items with categorization data.
    */
   public static List<CachedItem> getItems() {
      if (!built) {
         rebuild();
      }
      return CACHE;
   }

   /**
    * Weight comes from max stack size: 64 or more gives 1.2, 16 to 63 gives 0.85, and fewer gives
    * 0.45. Within a tier, a 64-stack item is picked about 2.7 times as often as an unstackable
    * one.
    */
   private static double calculateSelectionWeight(class_1792 item) {
      int maxCount = item.method_7882();
      if (maxCount >= 64) {
         return 1.2;
      }
      if (maxCount >= 16) {
         return 0.85;
      }
      return 0.45;
   }
}
