/*
 * Holds the one shared MobDropConfig and keeps it in step with mob-drop-randomizer.json in the
 * Fabric config directory. load parses the file or starts from defaults. Three populate methods
 * then fill gaps: a DropRange for each registered entity id not on the mob blacklist, and an
 * enabled flag for each category and rarity. The file is rewritten when something was filled in,
 * and always when defaults replaced a missing or unreadable file. Other classes read the instance
 * through get, and reload chains load with ItemPool.rebuild.
 */
package com.syvaria.mobdroprandomizer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ConfigManager {
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("mob-drop-randomizer.json");
   /**
    * load replaces this reference wholesale, so holders of an earlier get() result keep seeing the
    * old config after a reload.
    */
   private static MobDropConfig config = new MobDropConfig();

   private ConfigManager() {
   }

   public static void load() {
      if (!Files.exists(CONFIG_PATH)) {
         config = new MobDropConfig();
         populateMissingMobDropRanges();
         populateMissingCategories();
         populateMissingRarities();
         save();
         return;
      }
      try {
         String json = Files.readString(CONFIG_PATH);
         config = GSON.fromJson(json, MobDropConfig.class);
         // Gson yields null for empty input, so an empty file also lands on defaults here.
         if (config == null) {
            config = new MobDropConfig();
         }
         boolean changed = populateMissingMobDropRanges();
         // The non-short-circuit |= makes every populate method run even after an earlier one has
         // already reported a change.
         changed |= populateMissingCategories();
         changed |= populateMissingRarities();
         if (changed) {
            save();
         }
      } catch (IOException | JsonParseException exception) {
         // File could not be read or parsed: fall back to defaults and write them out.
         config = new MobDropConfig();
         populateMissingMobDropRanges();
         populateMissingCategories();
         populateMissingRarities();
         save();
      }
   }

   private static boolean populateMissingMobDropRanges() {
      boolean changed = false;
      if (config.dropRanges == null) {
         // A file without dropRanges takes the map of a fresh MobDropConfig; the per-entity fill
         // below then runs on top of it.
         config.dropRanges = new MobDropConfig().dropRanges;
         changed = true;
      }
      for (class_1299<?> entityType : class_7923.field_41177) {
         class_2960 id = class_7923.field_41177.method_10221(entityType);
         String entityId = id.toString();
         // Skip mobs in blacklist
         if (config.mobBlacklist.contains(entityId)) {
            continue;
         }
         // Add default drop range if not already present
         if (!config.dropRanges.containsKey(entityId)) {
            // Only absent ids get the default 0..2, so entries already in the file keep their
            // bounds, however odd.
            config.dropRanges.put(entityId, new DropRange(0, 2));
            changed = true;
         }
      }
      return changed;
   }

   private static boolean populateMissingCategories() {
      if (config.enabledCategories == null) {
         config.enabledCategories = MobDropConfig.createDefaultCategories();
         // A null map is replaced whole by the defaults, so the per-key fill below is not needed.
         return true;
      }
      boolean changed = false;
      for (ItemCategory category : ItemCategory.values()) {
         if (!config.enabledCategories.containsKey(category)) {
            // A constant added to ItemCategory later shows up in an existing file as enabled.
            config.enabledCategories.put(category, true);
            changed = true;
         }
      }
      return changed;
   }

   private static boolean populateMissingRarities() {
      if (config.enabledRarities == null) {
         config.enabledRarities = MobDropConfig.createDefaultRarities();
         return true;
      }
      boolean changed = false;
      for (ItemRarity rarity : ItemRarity.values()) {
         if (!config.enabledRarities.containsKey(rarity)) {
            config.enabledRarities.put(rarity, true);
            changed = true;
         }
      }
      return changed;
   }

   public static void save() {
      try {
         // Creating the directory first lets the first write succeed on a fresh install.
         Files.createDirectories(CONFIG_PATH.getParent());
         Files.writeString(CONFIG_PATH, GSON.toJson(config));
      } catch (IOException ignored) {
         // Write failures are ignored.
      }
   }

   public static MobDropConfig get() {
      return config;
   }

   /**
    * The load must run first, because the pool filters by the freshly loaded blacklist, categories,
    * rarities and includeModdedItems.
    */
   public static void reload() {
      load();
      ItemPool.rebuild();
   }
}
