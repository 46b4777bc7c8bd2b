/*
 * Holds the filtered set of CachedItem entries that drops are drawn from, plus counts and a list
 * for each category and rarity. rebuild refills all four from ItemRegistryCache in registry order.
 * It skips items that are blacklisted by id, outside "minecraft" while includeModdedItems is off,
 * or in a disabled category or rarity. It reads ConfigManager.get() on each pass, so it must
 * follow a config load. LootSelector does the weighted draw, and this class also offers a uniform
 * fallback draw.
 */
package com.syvaria.mobdroprandomizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

public final class ItemPool {
   private static final List<CachedItem> ITEM_POOL = new ArrayList<>();
   private static final EnumMap<ItemCategory, Integer> CATEGORY_COUNTS = new EnumMap<>(ItemCategory.class);
   private static final EnumMap<ItemRarity, Integer> RARITY_COUNTS = new EnumMap<>(ItemRarity.class);
   /**
    * A list for each rarity lets LootSelector roll a tier first and then an item within it; after
    * rebuild every rarity has a key.
    */
   private static final EnumMap<ItemRarity, List<CachedItem>> ITEMS_BY_RARITY = new EnumMap<>(ItemRarity.class);

   private ItemPool() {
   }

   /**
    * Rebuilds the item pool from the cached registry, filtering by config settings.
    */
   public static void rebuild() {
      ITEM_POOL.clear();
      CATEGORY_COUNTS.clear();
      RARITY_COUNTS.clear();
      ITEMS_BY_RARITY.clear();
      
      // Zero-filling means getCategoryCounts and getRarityCounts include empty keys instead of
      // omitting them.
      for (ItemCategory category : ItemCategory.values()) {
         CATEGORY_COUNTS.put(category, 0);
      }
      
      for (ItemRarity rarity : ItemRarity.values()) {
         RARITY_COUNTS.put(rarity, 0);
         ITEMS_BY_RARITY.put(rarity, new ArrayList<>());
      }
      
      for (CachedItem cachedItem : ItemRegistryCache.getItems()) {
         String itemId = cachedItem.id().toString();
         if (ConfigManager.get().itemBlacklist.contains(itemId)) {
            continue;
         }

         // Items outside the "minecraft" namespace are skipped while includeModdedItems is off.
         if (!ConfigManager.get().includeModdedItems && !cachedItem.id().method_12836().equals("minecraft")) {
            // The id's namespace must equal "minecraft" exactly when modded items are excluded.
            continue;
         }
         
         // Check if category is enabled
         boolean categoryEnabled = ConfigManager.get().enabledCategories.getOrDefault(cachedItem.category(), true);
         // getOrDefault with true treats a category absent from the config map as enabled;
         // rarities below work the same way.
         if (!categoryEnabled) {
            continue;
         }
         
         // Check if rarity is enabled
         boolean rarityEnabled = ConfigManager.get().enabledRarities.getOrDefault(cachedItem.rarity(), true);
         if (!rarityEnabled) {
            continue;
         }
         
         ITEM_POOL.add(cachedItem);
         ITEMS_BY_RARITY.get(cachedItem.rarity()).add(cachedItem);
         CATEGORY_COUNTS.merge(cachedItem.category(), 1, Integer::sum);
         RARITY_COUNTS.merge(cachedItem.rarity(), 1, Integer::sum);
      }
   }

   public static class_1792 nextRandomItem(class_3218 world) {
      return LootSelector.selectDrop(world);
   }
   
   public static class_1792 getRandomFallbackItem(class_3218 world) {
      // An empty pool triggers one rebuild; if it stays empty, field_8162 is returned as the
      // no-item sentinel.
      if (ITEM_POOL.isEmpty()) {
         rebuild();
      }
      if (ITEM_POOL.isEmpty()) {
         return class_1802.field_8162;
      }
      // A uniform pick that ignores both rarity and selectionWeight, with the pool size as the
      // bound.
      return ITEM_POOL.get(world.method_8409().method_43048(ITEM_POOL.size())).item();
   }
   
   public static List<CachedItem> getItemsByRarity(ItemRarity rarity) {
      // Before the first rebuild this yields an immutable empty list; otherwise it is the pool's
      // own list, not a copy, so callers must not modify it.
      return ITEMS_BY_RARITY.getOrDefault(rarity, List.of());
   }
   
   public static int size() {
      return ITEM_POOL.size();
   }
   
   public static int getCategoryCount(ItemCategory category) {
      return CATEGORY_COUNTS.getOrDefault(category, 0);
   }
   
   public static Map<ItemCategory, Integer> getCategoryCounts() {
      // Returns a copy, so callers cannot change the stored counts.
      return new EnumMap<>(CATEGORY_COUNTS);
   }
   
   public static int getRarityCount(ItemRarity rarity) {
      return RARITY_COUNTS.getOrDefault(rarity, 0);
   }
   
   public static Map<ItemRarity, Integer> getRarityCounts() {
      return new EnumMap<>(RARITY_COUNTS);
   }
}
