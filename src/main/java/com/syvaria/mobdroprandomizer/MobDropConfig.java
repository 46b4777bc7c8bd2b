/*
 * Holds the mod's settings as public mutable fields whose defaults are built when an instance is
 * created: three on/off flags, drop-count ranges keyed by entity id, enable maps covering every
 * ItemCategory and ItemRarity, relative rarity weights, and item and mob id blacklists. The public
 * static factories let command code rebuild one map on its own. For example, ChanceCommand swaps
 * in createDefaultRarityWeights() on reset, and CategoryCommand re-enables entries in
 * enabledCategories in place.
 */
package com.syvaria.mobdroprandomizer;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobDropConfig {
    public boolean replaceVanillaLoot = true;
    public boolean lootingEnabled = true;
    public boolean includeModdedItems = true;

    /**
     * Each instance gets its own new map from the factory, so two configs never share this map;
     * the keys are namespaced entity id strings.
     */
    public Map<String, DropRange> dropRanges = createDefaultDropRanges();
    public Map<ItemCategory, Boolean> enabledCategories = createDefaultCategories();
    public Map<ItemRarity, Boolean> enabledRarities = createDefaultRarities();
    /**
     * These are relative weights, not percentages, and ChancesCommand divides each one by their
     * sum. The defaults add up to 90 + 8 + 1.5 + 0.4 + 0.1 = 100.0, so they read directly as
     * percent; for example, RARE shows as 1.50%.
     */
    public Map<ItemRarity, Double> rarityWeights = createDefaultRarityWeights();

    /**
     * List.of returns an unmodifiable list, so adding or removing an id at runtime means assigning
     * a new list; calling add on this one throws UnsupportedOperationException.
     */
    public List<String> itemBlacklist = List.of(
        "minecraft:air",
        "minecraft:barrier",
        "minecraft:bedrock",
        "minecraft:command_block",
        "minecraft:chain_command_block",
        "minecraft:repeating_command_block",
        "minecraft:command_block_minecart",
        "minecraft:debug_stick",
        "minecraft:structure_block",
        "minecraft:structure_void",
        "minecraft:jigsaw",
        "minecraft:light",
        "minecraft:knowledge_book",
        "minecraft:player_head",
        "minecraft:spawner",
        "minecraft:trial_spawner",
        "minecraft:vault"
    );

    public List<String> mobBlacklist = List.of(
        "minecraft:player",
        "minecraft:villager",
        "minecraft:wandering_trader",
        "minecraft:armor_stand",
        "minecraft:ender_dragon",
        "minecraft:wither"
    );

    /**
     * LinkedHashMap keeps entries in the order they are put below, so iteration and any serialized
     * form follow this listing rather than hash order.
     */
    private static Map<String, DropRange> createDefaultDropRanges() {
        Map<String, DropRange> ranges = new LinkedHashMap<>();
        ranges.put("minecraft:sheep", new DropRange(2, 4));
        ranges.put("minecraft:cow", new DropRange(2, 4));
        ranges.put("minecraft:mooshroom", new DropRange(2, 4));
        ranges.put("minecraft:pig", new DropRange(1, 3));
        ranges.put("minecraft:chicken", new DropRange(1, 3));
        ranges.put("minecraft:rabbit", new DropRange(1, 4));
        ranges.put("minecraft:zombie", new DropRange(0, 2));
        ranges.put("minecraft:drowned", new DropRange(0, 2));
        ranges.put("minecraft:husk", new DropRange(0, 2));
        ranges.put("minecraft:skeleton", new DropRange(1, 3));
        ranges.put("minecraft:stray", new DropRange(1, 3));
        ranges.put("minecraft:bogged", new DropRange(1, 3));
        ranges.put("minecraft:spider", new DropRange(0, 2));
        ranges.put("minecraft:cave_spider", new DropRange(0, 2));
        ranges.put("minecraft:creeper", new DropRange(0, 2));
        ranges.put("minecraft:enderman", new DropRange(0, 1));
        ranges.put("minecraft:blaze", new DropRange(0, 1));
        ranges.put("minecraft:slime", new DropRange(0, 4));
        ranges.put("minecraft:magma_cube", new DropRange(0, 4));
        ranges.put("minecraft:witch", new DropRange(2, 6));
        ranges.put("minecraft:ghast", new DropRange(0, 2));
        return ranges;
    }

    /**
     * Fills the map from values(), so any ItemCategory constant, including one added later, starts
     * enabled; EnumMap iterates in declaration order.
     */
    public static Map<ItemCategory, Boolean> createDefaultCategories() {
        Map<ItemCategory, Boolean> categories = new EnumMap<>(ItemCategory.class);
        for (ItemCategory category : ItemCategory.values()) {
            categories.put(category, true);
        }
        return categories;
    }

    public static Map<ItemRarity, Boolean> createDefaultRarities() {
        Map<ItemRarity, Boolean> rarities = new EnumMap<>(ItemRarity.class);
        for (ItemRarity rarity : ItemRarity.values()) {
            rarities.put(rarity, true);
        }
        return rarities;
    }

    /**
     * The switch in ChancesCommand.colorFor has no default, which shows that these five puts cover
     * every ItemRarity constant.
     */
    public static Map<ItemRarity, Double> createDefaultRarityWeights() {
        Map<ItemRarity, Double> weights = new EnumMap<>(ItemRarity.class);
        weights.put(ItemRarity.COMMON, 90.0);
        weights.put(ItemRarity.UNCOMMON, 8.0);
        weights.put(ItemRarity.RARE, 1.5);
        weights.put(ItemRarity.EPIC, 0.4);
        weights.put(ItemRarity.LEGENDARY, 0.1);
        return weights;
    }
}
