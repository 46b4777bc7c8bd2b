/*
 * Read-only "/mobdrop chances" (alias "weights") with no permission check. It converts the raw
 * rarity weights into shares of their sum and shows them as one colored, padded row per rarity
 * between a ChatUI header and footer. The path is not purely a read, because ensureWeights can
 * write missing entries into the config and save it when the map is null.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemRarity;
import com.syvaria.mobdroprandomizer.MobDropConfig;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class ChancesCommand {
    private ChancesCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        root.then(class_2170.method_9247("chances")
                .executes(ctx -> showChances(ctx.getSource())));
        root.then(class_2170.method_9247("weights")
                .executes(ctx -> showChances(ctx.getSource())));
    }

    private static int showChances(class_2168 source) {
        source.method_9226(ChancesCommand::buildChancesText, false);
        return 1;
    }

    /**
     * Runs ensureWeights before any getWeight call so the map read below is not null.
     */
    private static class_5250 buildChancesText() {
        ensureWeights();

        class_5250 text = ChatUI.screen("Mob Drop Randomizer", "Loot Chances");
        // Works in two passes: first the total, then each weight divided by it. With the defaults
        // the total is 100.0, so COMMON shows 90.00% and LEGENDARY 0.10%. If all weights are 0,
        // every row shows 0.00% instead of dividing by zero.
        double total = 0.0D;

        for (ItemRarity rarity : ItemRarity.values()) {
            total += getWeight(rarity);
        }

        for (ItemRarity rarity : ItemRarity.values()) {
            double weight = getWeight(rarity);
            double percent = total <= 0.0D ? 0.0D : weight / total * 100.0D;
            text.method_10852(chanceRow(rarity, percent));
        }

        // The footer is fixed text rather than a sum of the rounded rows, so it reads 100.00%
        // whenever the total is positive, even if the rounded rows add up to 99.99 or 100.01.
        text.method_10852(ChatUI.footer("Total Chance", total <= 0.0D ? "0.00%" : "100.00%"));
        return text;
    }

    private static class_5250 chanceRow(ItemRarity rarity, double percent) {
        class_5250 text = class_2561.method_43473();
        text.method_10852(class_2561.method_43470("\u25c6 ").method_27692(colorFor(rarity)));
        // Pads the name to 18 characters so the percentages line up in a column; a name of 18
        // characters or more gets only one trailing space.
        text.method_10852(class_2561.method_43470(padRight(displayName(rarity.name()), 18)).method_27692(class_124.field_1068));

        text.method_10852(class_2561.method_43470(format(percent) + "%").method_27695(colorFor(rarity), class_124.field_1067));
        text.method_10852(ChatUI.newline());
        return text;
    }

    /**
     * A switch expression with no default must cover every ItemRarity constant, so adding a rarity
     * will not compile until it is given a color here.
     */
    private static class_124 colorFor(ItemRarity rarity) {
        return switch (rarity) {
            case COMMON -> class_124.field_1068;
            case UNCOMMON -> class_124.field_1060;
            case RARE -> class_124.field_1075;
            case EPIC -> class_124.field_1076;
            case LEGENDARY -> class_124.field_1065;
        };
    }

    /**
     * Same repair as ChanceCommand.ensureWeights: replaces a null map with the defaults and saves,
     * then fills in missing rarities without saving.
     */
    private static void ensureWeights() {
        if (ConfigManager.get().rarityWeights == null) {
            ConfigManager.get().rarityWeights = MobDropConfig.createDefaultRarityWeights();
            ConfigManager.save();
        }

        for (ItemRarity rarity : ItemRarity.values()) {
            ConfigManager.get().rarityWeights.putIfAbsent(rarity, MobDropConfig.createDefaultRarityWeights().getOrDefault(rarity, 0.0D));
        }
    }

    /**
     * Math.max clamps a negative weight to 0 so it cannot shrink the total; a missing entry falls
     * back to that rarity's default weight.
     */
    private static double getWeight(ItemRarity rarity) {
        return Math.max(0.0D, ConfigManager.get().rarityWeights.getOrDefault(rarity, MobDropConfig.createDefaultRarityWeights().getOrDefault(rarity, 0.0D)));
    }

    private static String format(double value) {
        return String.format("%.2f", value);
    }

    /**
     * Turns an enum name into title case. "LEGENDARY" becomes "legendary" and then "Legendary",
     * and a two-word name such as "SPAWN_EGGS" would become "Spawn Eggs". Empty pieces from
     * repeated underscores are skipped, so no double spaces appear.
     */
    private static String displayName(String name) {
        String lower = name.toLowerCase().replace('_', ' ');
        StringBuilder builder = new StringBuilder();

        for (String part : lower.split(" ")) {
            if (part.isBlank()) {
                continue;
            }

            if (!builder.isEmpty()) {
                builder.append(" ");
            }

            builder.append(Character.toUpperCase(part.charAt(0)));
            builder.append(part.substring(1));
        }

        return builder.toString();
    }

    /**
     * Example: "Rare" (4 characters) gets 14 spaces to reach width 18.
     */
    private static String padRight(String value, int width) {
        if (value.length() >= width) {
            return value + " ";
        }

        return value + " ".repeat(width - value.length());
    }
}
