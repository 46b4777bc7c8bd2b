/*
 * Checks the drops that replace normal mob loot, using the shared test server. Death events are
 * raised by hand, and server.runTasks runs the deferred drop. The kill helper supplies a looting
 * level and returns the dropped stacks. The tests set drop ranges and weights directly on the live
 * config, then count or classify the stacks. Further tests cover which loot tables are emptied and
 * how items are classified into categories and rarities.
 */
package com.syvaria.mobdroprandomizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class DropTest extends ServerTest {
    @Test
    void deathDropsSingleItemsFromTheMobsRangeOnTheServersNextTask() {
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(2, 2));
        class_1309 zombie = class_7923.field_41177.method_10223(class_2960.method_60654("zombie")).method_5883(server.getWorld());
        zombie.method_6033(0.0F);
        // The listener lets the death go ahead but drops nothing yet; the two items appear only
        // once the queued server tasks run.
        assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(zombie, new class_1282(null), 20.0F));
        assertTrue(zombie.drops.isEmpty());
        server.runTasks();
        assertEquals(2, zombie.drops.size());
        zombie.drops.forEach(stack -> assertEquals(1, stack.method_7947()));

        // A later listener cancels the death and restores health, as a totem would: no drops.
        class_1309 saved = class_7923.field_41177.method_10223(class_2960.method_60654("zombie")).method_5883(server.getWorld());
        // This listener stays registered for later tests on the shared server. The identity check
        // makes it approve every other entity, so it affects only this zombie.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity != saved) {
                return true;
            }
            entity.method_6033(1.0F);
            return false;
        });
        saved.method_6033(0.0F);
        assertFalse(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(saved, new class_1282(null), 20.0F));
        server.runTasks();
        assertTrue(saved.drops.isEmpty());
    }

    @Test
    void playersAndBlacklistedMobsDropNothing() {
        // Even with a range of 3 to 3 set, the player and the blacklisted villager must drop
        // nothing.
        ConfigManager.get().mobBlacklist = List.of("minecraft:villager");
        ConfigManager.get().dropRanges.put("minecraft:player", new DropRange(3, 3));
        ConfigManager.get().dropRanges.put("minecraft:villager", new DropRange(3, 3));
        assertEquals(List.of(), server.kill("player", 0));
        assertEquals(List.of(), server.kill("villager", 0));
    }

    @Test
    void badRangesAreClampedAndAMissingRangeGivesZeroToTwo() {
        // A minimum above the maximum yields 5 drops, so the minimum wins; negative bounds yield
        // 0.
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(5, 2));
        assertEquals(5, server.kill("zombie", 0).size());
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(-3, -1));
        assertEquals(0, server.kill("zombie", 0).size());
        ConfigManager.get().dropRanges.remove("minecraft:zombie");
        // Without a configured range the count must stay within 0 to 2, and 30 kills sample that
        // bound.
        for (int i = 0; i < 30; i++) {
            assertTrue(server.kill("zombie", 0).size() <= 2);
        }
    }

    @Test
    void lootingAddsUpToBaseTimesLevelOnlyWhileEnabled() {
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(2, 2));
        int most = 0;
        for (int i = 0; i < 60; i++) {
            int count = server.kill("zombie", 3).size();
            // The base is 2 and looting 3 adds up to 2 × 3 = 6 more, so each kill gives between 2
            // and 8 items.
            assertTrue(count >= 2 && count <= 8, "count " + count);
            most = Math.max(most, count);
        }
        // At least one of the 60 kills must exceed the base, showing the bonus really applies
        // while looting is enabled.
        assertTrue(most > 2);
        ConfigManager.get().lootingEnabled = false;
        assertEquals(2, server.kill("zombie", 3).size());
    }

    @Test
    void itemsArePickedByRarityWeightAmongNonEmptyTiersThenUniformly() {
        // Twenty drops per kill give many samples. With only the legendary weight above 0, each
        // one must be legendary.
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(20, 20));
        ConfigManager.get().rarityWeights = Map.of(ItemRarity.COMMON, 0.0, ItemRarity.UNCOMMON, 0.0,
                ItemRarity.RARE, 0.0, ItemRarity.EPIC, 0.0, ItemRarity.LEGENDARY, 1.0);
        server.kill("zombie", 0).forEach(stack -> assertEquals(ItemRarity.LEGENDARY, rarity(stack)));

        // Only the common tier has items, and its weight is 0: the pick falls back to uniform.
        op("mobdrop onlyrarity common");
        List<class_1799> drops = server.kill("zombie", 0);
        assertEquals(20, drops.size());
        drops.forEach(stack -> assertEquals(ItemRarity.COMMON, rarity(stack)));
    }

    @Test
    void withinATierStackableItemsArePickedMoreOften() {
        // Legendary: elytra stacks to 1 (weight 0.45), the two others to 64 (1.2 each), so elytra
        // comes up about 16% of the time, against 33% for a uniform pick.
        op("mobdrop onlyrarity legendary");
        // Of 2000 drops, elytra is expected about 0.45 / 2.85 ≈ 16% of the time, about 316. The
        // bounds of 200 to 500 exclude the roughly 667 that a uniform pick would give.
        ConfigManager.get().dropRanges.put("minecraft:zombie", new DropRange(2000, 2000));
        long elytra = server.kill("zombie", 0).stream().filter(stack -> stack.toString().endsWith(":elytra")).count();
        assertTrue(elytra > 200 && elytra < 500, "elytra " + elytra);
    }

    @Test
    void onlyBuiltinEntityLootTablesComeBackEmpty() {
        // A non-null result means the empty table replaces the original. That happens only for a
        // vanilla entity table while replaceVanillaLoot is on.
        assertNotNull(replace("minecraft:entities/zombie", LootTableSource.VANILLA));
        assertNull(replace("minecraft:chests/simple_dungeon", LootTableSource.VANILLA));
        assertNull(replace("minecraft:entities/zombie", LootTableSource.DATA_PACK));
        ConfigManager.get().replaceVanillaLoot = false;
        assertNull(replace("minecraft:entities/zombie", LootTableSource.VANILLA));
    }

    @Test
    void classifierTakesTheFirstMatchingCategoryAndTheHighestRarity() {
        // Each case lists an item id, then its expected category and rarity.
        String[][] cases = {
            {"stone", "BLOCKS", "COMMON"}, {"diamond_block", "BLOCKS", "RARE"},
            {"golden_apple", "FOOD", "RARE"}, {"enchanted_golden_apple", "FOOD", "LEGENDARY"},
            {"iron_sword", "COMBAT", "UNCOMMON"}, {"bow", "COMBAT", "UNCOMMON"},
            {"elytra", "ARMOR", "LEGENDARY"}, {"netherite_helmet", "ARMOR", "EPIC"},
            {"diamond_pickaxe", "TOOLS", "RARE"}, {"zombie_spawn_egg", "SPAWN_EGGS", "COMMON"},
            {"music_disc_cat", "MUSIC_DISCS", "RARE"}, {"saddle", "TRANSPORTATION", "UNCOMMON"},
            {"redstone", "REDSTONE", "UNCOMMON"}, {"totem_of_undying", "MAGIC", "EPIC"},
            {"stick", "MISC", "COMMON"}
        };
        for (String[] expected : cases) {
            var item = class_7923.field_41178.method_10223(class_2960.method_60654(expected[0]));
            assertEquals(ItemCategory.valueOf(expected[1]), ItemClassifier.getCategory(item), expected[0]);
            assertEquals(ItemRarity.valueOf(expected[2]), ItemClassifier.getRarity(item), expected[0]);
        }
    }

    private static ItemRarity rarity(class_1799 stack) {
        return ItemClassifier.getRarity(stack.method_7909());
    }

    private static class_52 replace(String id, LootTableSource source) {
        // The original table passed in is an empty one built on the spot; only the id and the
        // source decide the result.
        return LootTableEvents.REPLACE.invoker().replaceLootTable(new class_5321<>(class_2960.method_60654(id)),
                class_52.method_324().method_338(), source);
    }
}
