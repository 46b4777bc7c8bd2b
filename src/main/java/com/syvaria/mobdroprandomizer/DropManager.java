/*
 * Hooks Fabric's ALLOW_DEATH event to give dying non-player mobs randomized drops. Each eligible
 * death rolls a base count from the mob's DropRange. When lootingEnabled is set, it adds a bonus
 * scaled by the looting level found on damageSource.method_60948(). It then defers spawning
 * through world.method_8503(), drawing each item from ItemPool.nextRandomItem.
 */
package com.syvaria.mobdroprandomizer;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class DropManager {
   private DropManager() {
   }

   public static void register() {
      // Every branch returns true, so the listener never cancels a death; it only adds drops.
      ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
         if (entity instanceof class_1657) {
            return true;
         }
         if (isMobBlacklisted(entity)) {
            return true;
         }
         // The pattern binding supplies the class_3218 world used for the random rolls, the
         // registry lookup and the executor below.
         if (!(entity.method_37908() instanceof class_3218 world)) {
            return true;
         }
         int baseDropCount = getBaseDropCount(entity, world);
         int lootingLevel = ConfigManager.get().lootingEnabled
            ? getLootingLevel(world, damageSource.method_60948())
            : 0;
         // The bonus bound is base*level+1: base 2 with looting 3 passes 7, and a base of 0 passes
         // 1.
         int extraDrops = lootingLevel == 0 ? 0 : world.method_8409().method_43048(baseDropCount * lootingLevel + 1);

         int dropCount = baseDropCount + extraDrops;
         // dropCount is fixed now, while the damage source is at hand, and only the spawning runs
         // later through this executor.
         world.method_8503().execute(() -> {
            // A mob that a totem or a later listener kept alive drops nothing.
            if (entity.method_5805()) {
               return;
            }
            for (int i = 0; i < dropCount; i++) {
               class_1792 item = ItemPool.nextRandomItem(world);
               // Null or the field_8162 sentinel, returned when the pool is empty, is skipped, so
               // fewer than dropCount stacks can appear.
               if (item == null || item == class_1802.field_8162) {
                  continue;
               }
               // Each drop is its own stack of count 1.
               entity.method_5775(new class_1799(item, 1));
            }
         });
         return true;
      });
   }

   private static boolean isMobBlacklisted(class_1309 entity) {
      class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
      List<String> blacklist = ConfigManager.get().mobBlacklist;
      return blacklist.contains(id.toString());
   }

   private static int getBaseDropCount(class_1309 entity, class_3218 world) {
      // Look up mob-specific drop range from config
      class_2960 id = class_7923.field_41177.method_10221(entity.method_5864());
      // Keys are full id.toString() strings, matching those ConfigManager writes when it fills
      // dropRanges.
      DropRange range = ConfigManager.get().dropRanges.get(id.toString());
      
      if (range == null) {
         // Fallback to default range if not configured
         return randomBetween(world, 0, 2);
      }
      
      // A negative min clamps to 0 and a max below min is raised to it, so min 3, max 1 becomes
      // 3..3 and the bound is never below 1.
      int min = Math.max(0, range.min);
      int max = Math.max(min, range.max);
      return randomBetween(world, min, max);
   }

   private static int getLootingLevel(class_3218 world, class_1799 weapon) {
      // A null or empty stack means looting contributes nothing.
      if (weapon == null || weapon.method_7960()) {
         return 0;
      }
      class_2378<class_1887> enchantmentRegistry = world.method_30349()
         .method_30530(class_7924.field_41265);
      class_6880.class_6883<class_1887> lootingEntry = enchantmentRegistry
         .method_40264(class_1893.field_9110)
         .orElse(null);
      // If the registry has no entry for class_1893.field_9110, the level is 0.
      if (lootingEntry == null) {
         return 0;
      }
      return weapon.method_58657().method_57536(lootingEntry);
   }

   private static int randomBetween(class_3218 world, int min, int max) {
      // The bound is max-min+1, offset by min, e.g. a bound of 3 for the default 0..2.
      return min + world.method_8409().method_43048(max - min + 1);
   }
}
