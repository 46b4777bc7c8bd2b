/*
 * Sorts each item into one ItemCategory and one ItemRarity from its registry path, with no
 * namespace, plus a few instanceof and component checks. Both public methods are first-match
 * chains, so order settles overlaps: getCategory tests block-like names before any type test, and
 * getRarity runs from LEGENDARY down to COMMON. The private predicates are plain equals, contains,
 * prefix or suffix tests on the path. ItemRegistryCache calls both methods once per item and
 * stores the results.
 */
package com.syvaria.mobdroprandomizer;

import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1808;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class ItemClassifier {
   private ItemClassifier() {
   }

   public static ItemCategory getCategory(class_1792 item) {
      class_2960 id = class_7923.field_41178.method_10221(item);
      // Only the path is used, so a modded item whose path matches a vanilla name classifies the
      // same way.
      String path = id.method_12832();
      
      // Block-like names are checked first
      if (isBlockLikeItem(path)) {
         // This runs before every type check, so any path containing "copper", such as
         // copper_ingot, returns BLOCKS here, as does any path ending "_button".
         return ItemCategory.BLOCKS;
      }
      
      // Spawn eggs
      if (item instanceof class_1826) {
         return ItemCategory.SPAWN_EGGS;
      }
      
      // Music discs
      if (isMusicDiscItem(path)) {
         return ItemCategory.MUSIC_DISCS;
      }
      
      // Armor
      if (item instanceof class_1738 || item == class_1802.field_8833) {
         // Besides class_1738 instances, class_1802.field_8833 is the one item sent to ARMOR by
         // identity.
         return ItemCategory.ARMOR;
      }
      
      // Combat items (swords, bows, tridents, etc.)
      if (item instanceof class_1829 || isCombatItem(path)) {
         // Name matches win over the tool test that follows, so a path ending "bow" is COMBAT even
         // for a class_1831 instance.
         return ItemCategory.COMBAT;
      }
      
      // Tools (pickaxes, shovels, fishing rods, etc.)
      if (item instanceof class_1831 || isToolItem(path)) {
         // isToolItem uses plain contains, so "axe" also matches "pickaxe"; this is reached only
         // when no earlier test matched.
         return ItemCategory.TOOLS;
      }
      
      // Food items
      if (item.method_7854().method_57826(class_9334.field_50075)) {
         // Food is decided by a component check on method_7854() with class_9334.field_50075, not
         // by name.
         return ItemCategory.FOOD;
      }
      
      // Transportation items
      if (item instanceof class_1808 || isTransportationItem(path)) {
         return ItemCategory.TRANSPORTATION;
      }
      
      // Block items
      if (item instanceof class_1747) {
         // Remaining class_1747 instances stop here, so REDSTONE and MAGIC only ever receive items
         // that are not class_1747.
         return ItemCategory.BLOCKS;
      }
      
      // Redstone components
      if (isRedstoneItem(path)) {
         return ItemCategory.REDSTONE;
      }

      // Magic/potion items
      if (isMagicItem(path)) {
         return ItemCategory.MAGIC;
      }

      // Anything that matches no test, including unrecognized modded items, becomes MISC.
      return ItemCategory.MISC;
   }

   public static ItemRarity getRarity(class_1792 item) {
      class_2960 id = class_7923.field_41178.method_10221(item);
      String path = id.method_12832();
      
      // Legendary (4)
      if (isLegendaryItem(path)) {
         // Tiers are tested from highest down, so enchanted_golden_apple is LEGENDARY even though
         // isRareItem's "golden_apple" test also matches it.
         return ItemRarity.LEGENDARY;
      }
      
      // Epic (3)
      if (isEpicItem(path)) {
         // A path containing both "netherite" and "diamond" is EPIC, because this test runs before
         // the rare one.
         return ItemRarity.EPIC;
      }
      
      // Rare (2)
      if (isRareItem(path)) {
         // contains tests such as "diamond" take in every item whose path holds the word, blocks
         // and tools alike.
         return ItemRarity.RARE;
      }
      
      // Uncommon (1)
      if (isUncommonItem(path)) {
         // "gold" also matches "golden", so golden items not caught by a higher tier end up
         // UNCOMMON.
         return ItemRarity.UNCOMMON;
      }
      
      // Common (0)
      return ItemRarity.COMMON;
   }

   private static boolean isLegendaryItem(String path) {
      // Exact matches only, so modded variants with longer paths fall through to lower tiers.
      return path.equals("dragon_egg") 
         || path.equals("elytra")
         || path.equals("nether_star")
         || path.equals("heavy_core")
         || path.equals("enchanted_golden_apple")
         || path.equals("beacon")
         || path.equals("heart_of_the_sea");
   }

   private static boolean isEpicItem(String path) {
      return path.contains("netherite")
         || path.equals("totem_of_undying")
         || path.equals("trident")
         || path.equals("mace")
         || path.equals("conduit")
         || path.equals("shulker_shell")
         || path.equals("dragon_breath")
         || path.equals("silence_armor_trim_smithing_template");
   }

   private static boolean isRareItem(String path) {
      return path.contains("diamond")
         || path.contains("emerald")
         || path.contains("golden_apple")
         || path.contains("music_disc")
         || path.contains("armor_trim")
         || path.equals("ender_eye")
         || path.equals("ender_pearl")
         || path.equals("blaze_rod")
         || path.equals("ghast_tear")
         || path.equals("phantom_membrane")
         || path.equals("nautilus_shell")
         || path.equals("echo_shard");
   }

   private static boolean isUncommonItem(String path) {
      return path.contains("iron")
         || path.contains("gold")
         || path.contains("lapis")
         || path.contains("redstone")
         || path.contains("quartz")
         || path.contains("amethyst")
         || path.contains("copper")
         || path.endsWith("bow")
         || path.contains("crossbow")
         || path.contains("shield")
         || path.contains("potion")
         || path.contains("saddle")
         || path.contains("horse_armor")
         || path.equals("experience_bottle")
         || path.equals("name_tag");
   }

   private static boolean isCombatItem(String path) {
      // endsWith("bow") already covers paths ending in "crossbow"; the contains test adds paths
      // where "crossbow" is followed by more text.
      return path.endsWith("bow")
         || path.contains("crossbow")
         || path.contains("trident")
         || path.contains("arrow")
         || path.contains("shield")
         || path.contains("mace");
   }

   private static boolean isToolItem(String path) {
      return path.contains("pickaxe")
         || path.contains("axe")
         || path.contains("shovel")
         || path.contains("hoe")
         || path.contains("fishing_rod")
         || path.contains("shears")
         || path.contains("brush")
         || path.contains("flint_and_steel")
         || path.contains("compass")
         || path.contains("clock")
         || path.contains("lead")
         || path.contains("name_tag");
   }

   private static boolean isTransportationItem(String path) {
      return path.contains("boat")
         || path.contains("raft")
         || path.contains("minecart")
         || path.contains("saddle");
   }

   private static boolean isRedstoneItem(String path) {
      // Paths ending "_button" or "_pressure_plate" are claimed earlier by isBlockLikeItem, so
      // those two tests here only match other forms.
      return path.contains("redstone")
         || path.contains("repeater")
         || path.contains("comparator")
         || path.contains("observer")
         || path.contains("piston")
         || path.contains("dispenser")
         || path.contains("dropper")
         || path.contains("hopper")
         || path.contains("lever")
         || path.contains("button")
         || path.contains("pressure_plate")
         || path.contains("tripwire")
         || path.contains("daylight_detector")
         || path.contains("target")
         || path.contains("sculk_sensor");
   }

   private static boolean isMagicItem(String path) {
      // Reached only after every earlier category test failed; names shared with getRarity's lists
      // affect the two results independently.
      return path.contains("potion")
         || path.contains("enchanted")
         || path.contains("enchantment")
         || path.contains("experience_bottle")
         || path.contains("ender_pearl")
         || path.contains("ender_eye")
         || path.contains("totem")
         || path.contains("nether_star")
         || path.contains("dragon_breath")
         || path.contains("echo_shard")
         || path.contains("disc_fragment");
   }
   
   private static boolean isMusicDiscItem(String path) {
      // A prefix test, so disc_fragment paths are not discs here and can reach isMagicItem
      // instead.
      return path.startsWith("music_disc_");
   }

   private static boolean isBlockLikeItem(String path) {
      // Suffix tests plus one contains test, which override every type-based branch of getCategory
      // for matching paths.
      return path.contains("copper")
         || path.endsWith("_ore")
         || path.endsWith("_block")
         || path.endsWith("_bricks")
         || path.endsWith("_planks")
         || path.endsWith("_log")
         || path.endsWith("_wood")
         || path.endsWith("_stone")
         || path.endsWith("_wool")
         || path.endsWith("_concrete")
         || path.endsWith("_glass")
         || path.endsWith("_terracotta")
         || path.endsWith("_slab")
         || path.endsWith("_stairs")
         || path.endsWith("_wall")
         || path.endsWith("_fence")
         || path.endsWith("_door")
         || path.endsWith("_trapdoor")
         || path.endsWith("_button")
         || path.endsWith("_pressure_plate")
         || path.endsWith("_bulb")
         || path.endsWith("_grate");
   }
}
