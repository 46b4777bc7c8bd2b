/*
 * Drives the /mobdrop commands through the test server at operator level and checks the plain text
 * they return. It also checks what each command changes in the live config, the config file and
 * the item pool. The default pool holds 26 items. Each test starts from the default config that
 * ServerTest writes before it. Category and rarity counts come from the classifier over that pool,
 * so the expected numbers below follow from it.
 */
package com.syvaria.mobdroprandomizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
    @Test
    void dashboardShowsAClickableLineForEachScreen() {
        // The bare command and its two aliases must print the same panel.
        String panel = op("mobdrop");
        assertEquals(panel, op("mobdrop dashboard"));
        assertEquals(panel, op("mobdrop menu"));

        List<String> clicks = new ArrayList<>();
        // The texts are taken unjoined so that the click actions inside them can still be read.
        server.command("mobdrop", 2).forEach(text -> collectClicks(text, clicks));
        // Each click command maps to a phrase that the screen it opens must contain.
        Map<String, String> screens = Map.of("/mobdrop stats", "System Status", "/mobdrop categories", "- Categories",
                "/mobdrop rarities", "- Rarities", "/mobdrop chances", "Loot Chances", "/mobdrop reload", "config reloaded");
        // Equal sets prove the clicks go to exactly these five commands, and equal sizes prove no
        // command appears twice.
        assertEquals(screens.keySet(), Set.copyOf(clicks));
        assertEquals(screens.size(), clicks.size());
        // substring(1) drops the leading slash, since op takes the command without one.
        clicks.forEach(click -> assertTrue(op(click.substring(1)).contains(screens.get(click)), click));
    }

    @Test
    void statsShowsPoolSizeAndConfig() {
        // Both changes are made on the config object, not through a command. The pool is not
        // rebuilt, so it still reports 26 while the category count already shows 10 of 11.
        ConfigManager.get().lootingEnabled = false;
        ConfigManager.get().enabledCategories.put(ItemCategory.MISC, false);
        String stats = op("mobdrop stats");
        assertTrue(stats.contains("Items in Pool     26"));
        assertTrue(stats.contains("Looting Bonus     Disabled"));
        assertTrue(stats.contains("Vanilla Loot      Disabled"));
        assertTrue(stats.contains("Categories        10 / 11"));
        assertTrue(stats.endsWith("Total Items: 26"));
    }

    @Test
    void categoriesShowOnOffAndItemCounts() {
        // Turning food off through the command rebuilds the pool: the four food items go, so 26 -
        // 4 = 22.
        op("mobdrop category food false");
        String categories = op("mobdrop categories");
        assertTrue(categories.contains("Food              OFF (0 items)"));
        assertTrue(categories.contains("Blocks            ON (3 items)"));
        assertTrue(categories.contains("Music Discs       ON (1 items)"));
        assertTrue(categories.endsWith("Total Items: 22"));
    }

    @Test
    void chancesAreNormalisedWeights() {
        // The negative rare weight counts as 0 in both its share and the sum. The sum is 3 + 1 + 0
        // + 0 + 0.1 = 4.1, so common is 3 / 4.1 = 73.17%, uncommon 24.39% and legendary 2.44%.
        ConfigManager.get().rarityWeights.put(ItemRarity.COMMON, 3.0);
        ConfigManager.get().rarityWeights.put(ItemRarity.UNCOMMON, 1.0);
        ConfigManager.get().rarityWeights.put(ItemRarity.RARE, -5.0);
        ConfigManager.get().rarityWeights.put(ItemRarity.EPIC, 0.0);
        ConfigManager.get().rarityWeights.remove(ItemRarity.LEGENDARY);
        String chances = op("mobdrop chances");
        assertEquals(chances, op("mobdrop weights"));
        // The missing legendary weight is filled with its default, 0.1.
        assertTrue(chances.contains("Common            73.17%"), chances);
        assertTrue(chances.contains("Uncommon          24.39%"));
        assertTrue(chances.contains("Rare              0.00%"));
        assertTrue(chances.contains("Legendary         2.44%"));
        assertTrue(chances.endsWith("Total Chance: 100.00%"));

        // With every weight 0 the total shows 0.00% rather than failing on the division.
        ConfigManager.get().rarityWeights.replaceAll((rarity, weight) -> 0.0);
        assertTrue(op("mobdrop chances").endsWith("Total Chance: 0.00%"));
    }

    @Test
    void chanceSetsAWeightWithinRangeOrResetsThem() throws Exception {
        // "weight" is an alias of "chance", and a set weight is saved to the config file at once.
        assertTrue(op("mobdrop chance rare 10").contains("chance RARE set to 10.0"));
        assertTrue(op("mobdrop weight epic 2").contains("chance EPIC set to 2.0"));
        assertEquals(10.0, ConfigManager.get().rarityWeights.get(ItemRarity.RARE));
        assertTrue(Files.readString(CONFIG).contains("\"EPIC\": 2.0"));

        // Values outside 0 to 1000000 are rejected by the argument parser, so RARE keeps 10.0.
        assertTrue(op("mobdrop chance rare -1").contains("must not be less than 0.0"));
        assertTrue(op("mobdrop chance rare 1000001").contains("must not be more than 1000000.0"));
        assertEquals(10.0, ConfigManager.get().rarityWeights.get(ItemRarity.RARE));

        assertTrue(op("mobdrop chance reset").contains("reset to defaults"));
        assertEquals(MobDropConfig.createDefaultRarityWeights(), ConfigManager.get().rarityWeights);
    }

    @Test
    void reloadReadsTheFileFromDisk() throws Exception {
        // Only the file is edited here, so the new value can reach the config only by the reload
        // reading it.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"FOOD\": true", "\"FOOD\": false"));
        assertEquals("Mob Drop Randomizer config reloaded. Items in pool: 22", op("mobdrop reload"));
        assertFalse(ConfigManager.get().enabledCategories.get(ItemCategory.FOOD));
    }

    @Test
    void reloadLeavesModdedItemsOutWhileIncludeModdedItemsIsOff() throws Exception {
        // One of the 26 default pool items counts as modded, so leaving modded items out gives 25.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"includeModdedItems\": true", "\"includeModdedItems\": false"));
        assertTrue(op("mobdrop reload").endsWith("Items in pool: 25"));
        assertTrue(op("mobdrop stats").contains("Modded Items      Disabled"));
    }

    @Test
    void categoryTurnsOneOnOrOffOrResetsAllOn() throws Exception {
        assertTrue(op("mobdrop category food false").endsWith("FOOD set to false. Items in pool: 22"));
        assertTrue(Files.readString(CONFIG).contains("\"FOOD\": false"));
        op("mobdrop category misc false");
        // Reset turns every category back on, including misc which was turned off just before, so
        // the pool returns to 26.
        assertTrue(op("mobdrop category reset").endsWith("All categories enabled. Items in pool: 26"));
        assertFalse(ConfigManager.get().enabledCategories.containsValue(false));
    }

    @Test
    void raritiesAreListedAndTurnedOnOrOffOrResetAllOn() {
        // Three of the pool items are legendary, so disabling that rarity gives 26 - 3 = 23.
        assertTrue(op("mobdrop rarities").contains("Legendary         ON (3 items)"));
        assertEquals("\u2714 Rarity Disabled\nLegendary | Pool size: 23", op("mobdrop rarity legendary false"));
        assertTrue(op("mobdrop rarities").contains("Legendary         OFF (0 items)"));
        op("mobdrop rarity epic false");
        assertEquals("\u2714 Rarities Reset\nAll rarities enabled. Pool size: 26", op("mobdrop rarity reset"));
    }

    @Test
    void presetReplacesTheCategorySelection() {
        // Only misc is on before the preset, and survival replaces that selection with its five
        // categories and 15 items instead of adding to it.
        op("mobdrop only misc");
        assertTrue(op("mobdrop preset survival").endsWith("preset applied: survival. Items in pool: 15"));
        assertEquals(EnumSet.of(ItemCategory.BLOCKS, ItemCategory.FOOD, ItemCategory.COMBAT, ItemCategory.ARMOR,
                ItemCategory.TOOLS), enabledCategories());
        assertTrue(op("mobdrop preset chaos").endsWith("Items in pool: 26"));
    }

    @Test
    void onlyKeepsASingleCategory() {
        // Food is the only category left, and it holds 4 items.
        assertTrue(op("mobdrop only food").endsWith("only category enabled: FOOD. Items in pool: 4"));
        assertEquals(EnumSet.of(ItemCategory.FOOD), enabledCategories());
    }

    @Test
    void onlyRarityKeepsASingleRarityOrResetsAllOn() {
        assertTrue(op("mobdrop onlyrarity legendary").endsWith("only rarity enabled: LEGENDARY. Items in pool: 3"));
        assertTrue(op("mobdrop onlyrarity reset").endsWith("All rarities enabled. Items in pool: 26"));
    }

    @Test
    void opCommandsAreRefusedBelowLevelTwo() {
        // Each of these commands has an operator requirement. The dispatcher skips a node whose
        // requirement fails, so at level 1 the word is reported as unknown rather than refused.
        for (String command : List.of("chance rare 5", "weight reset", "reload", "category food false", "rarity epic false",
                "preset builder", "only food", "onlyrarity epic")) {
            assertTrue(run(1, "mobdrop " + command).startsWith("Unknown or incomplete command"), command);
        }
        // The refused commands must leave the weights and the pool as they were.
        assertEquals(MobDropConfig.createDefaultRarityWeights(), ConfigManager.get().rarityWeights);
        assertEquals(26, ItemPool.size());
        // Stats has no requirement and works even at level 0.
        assertTrue(run(0, "mobdrop stats").contains("System Status"));
    }

    private static Set<ItemCategory> enabledCategories() {
        // Collects the categories mapped to true, so the test can compare the selection as a set.
        Set<ItemCategory> enabled = EnumSet.noneOf(ItemCategory.class);
        ConfigManager.get().enabledCategories.forEach((category, on) -> {
            if (on) {
                enabled.add(category);
            }
        });
        return enabled;
    }

    private static void collectClicks(class_2561 text, List<String> clicks) {
        // Walks depth first: it records the command of the text's own click action, if it has one,
        // then recurses into each appended child. This finds clicks nested at any depth, in order.
        class_2558 click = ((class_5250) text).method_10866().method_10970();
        if (click != null) {
            clicks.add(click.method_10844());
        }
        ((class_5250) text).method_10855().forEach(sibling -> collectClicks(sibling, clicks));
    }
}
