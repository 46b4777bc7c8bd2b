/*
 * Registers identical command trees under "chance" and "weight". Each rarity literal takes a
 * double that is stored as a raw relative weight. setChance first fills in any missing weights,
 * then writes the value, saves, and rebuilds the item pool; reset replaces the whole map with the
 * defaults.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.syvaria.mobdroprandomizer.ItemRarity;
import com.syvaria.mobdroprandomizer.MobDropConfig;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class ChanceCommand {
    private ChanceCommand() {
    }

    /**
     * Both aliases come from the same builder method, so "weight" accepts exactly the same
     * subcommands and limits as "chance".
     */
    public static void register(LiteralArgumentBuilder<class_2168> root) {
        registerCommand(root, "chance");
        registerCommand(root, "weight");
    }

    private static void registerCommand(LiteralArgumentBuilder<class_2168> root, String name) {
        // DoubleArgumentType.doubleArg(0, 1,000,000) makes Brigadier reject negative or larger
        // values before setChance runs. A weight of 0 makes that rarity show as 0.00% in /mobdrop
        // chances.
        root.then(class_2170.method_9247(name)
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("reset")
                        .executes(ctx -> resetChances(ctx.getSource())))
                .then(class_2170.method_9247("common").then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0.0D, 1_000_000.0D)).executes(ctx -> setChance(ctx.getSource(), ItemRarity.COMMON, DoubleArgumentType.getDouble(ctx, "value")))))
                .then(class_2170.method_9247("uncommon").then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0.0D, 1_000_000.0D)).executes(ctx -> setChance(ctx.getSource(), ItemRarity.UNCOMMON, DoubleArgumentType.getDouble(ctx, "value")))))
                .then(class_2170.method_9247("rare").then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0.0D, 1_000_000.0D)).executes(ctx -> setChance(ctx.getSource(), ItemRarity.RARE, DoubleArgumentType.getDouble(ctx, "value")))))
                .then(class_2170.method_9247("epic").then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0.0D, 1_000_000.0D)).executes(ctx -> setChance(ctx.getSource(), ItemRarity.EPIC, DoubleArgumentType.getDouble(ctx, "value")))))
                .then(class_2170.method_9247("legendary").then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0.0D, 1_000_000.0D)).executes(ctx -> setChance(ctx.getSource(), ItemRarity.LEGENDARY, DoubleArgumentType.getDouble(ctx, "value"))))));
    }

    /**
     * The value is a weight, not a percentage. With the default weights, setting rare to 11.5
     * brings the total to 90 + 8 + 11.5 + 0.4 + 0.1 = 110, so rare displays as 11.5 / 110 ≈
     * 10.45%.
     */
    private static int setChance(class_2168 source, ItemRarity rarity, double value) {
        ensureWeights();
        ConfigManager.get().rarityWeights.put(rarity, value);
        ConfigManager.save();
        ItemPool.rebuild();
        source.method_9226(() -> class_2561.method_43470("Mob Drop Randomizer chance " + rarity.name() + " set to " + value + ". Run /mobdrop chances to see normalized percentages."), true);
        return 1;
    }

    private static int resetChances(class_2168 source) {
        // Assigns a new EnumMap instead of clearing the old one, so every rarity returns to its
        // default and no stale entries survive.
        ConfigManager.get().rarityWeights = MobDropConfig.createDefaultRarityWeights();
        ConfigManager.save();
        ItemPool.rebuild();
        source.method_9226(() -> class_2561.method_43470("Mob Drop Randomizer rarity chances reset to defaults."), true);
        return 1;
    }

    /**
     * A null map is replaced with the defaults and saved at once. Otherwise, putIfAbsent adds only
     * the rarities that are missing and leaves existing values, including 0, untouched. Entries
     * filled in that way are not saved here; setChance saves right after calling this.
     */
    private static void ensureWeights() {
        if (ConfigManager.get().rarityWeights == null) {
            ConfigManager.get().rarityWeights = MobDropConfig.createDefaultRarityWeights();
            ConfigManager.save();
        }

        for (ItemRarity rarity : ItemRarity.values()) {
            // A fresh default map is built on each pass of the loop, and getOrDefault(…, 0.0)
            // gives weight 0 to any rarity that has no default.
            ConfigManager.get().rarityWeights.putIfAbsent(rarity, MobDropConfig.createDefaultRarityWeights().getOrDefault(rarity, 0.0D));
        }
    }
}
