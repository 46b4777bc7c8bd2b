/*
 * Builds two read-only chat screens with no requires check: "stats" shows loot-engine and config
 * status, and "categories" lists each ItemCategory with its toggle and item count. Both hand a
 * builder method to the source with false, so the text is put together from ConfigManager and
 * ItemPool state by those methods. Small helpers turn booleans into a label and a colour and count
 * the enabled categories. displayName repeats the conversion in RarityCommand.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemCategory;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_5250;

public final class StatsCommand {
    private StatsCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        root.then(class_2170.method_9247("stats")
                .executes(context -> {
                    context.getSource().method_9226(StatsCommand::buildStatsText, false);
                    return 1;
                })
        );

        root.then(class_2170.method_9247("categories")
                .executes(context -> {
                    context.getSource().method_9226(StatsCommand::buildCategoriesText, false);
                    return 1;
                })
        );
    }

    private static class_5250 buildStatsText() {
        class_5250 text = ChatUI.screen("Mob Drop Randomizer", "System Status");

        text.method_10852(ChatUI.section("Loot Engine"));
        text.method_10852(ChatUI.row("Items in Pool", String.valueOf(ItemPool.size()), class_124.field_1054));
        // Mode, Duplicates and Drop Counts are fixed strings, not read from config or ItemPool, so
        // they follow no setting.
        text.method_10852(ChatUI.row("Mode", "Weighted Random", class_124.field_1060));
        text.method_10852(ChatUI.row("Duplicates", "Allowed", class_124.field_1060));
        text.method_10852(ChatUI.row("Drop Counts", "Mob-Based Ranges", class_124.field_1060));

        text.method_10852(ChatUI.section("Config"));
        text.method_10852(ChatUI.row(
                "Looting Bonus",
                enabledText(ConfigManager.get().lootingEnabled),
                enabledColor(ConfigManager.get().lootingEnabled)
        ));
        // The value is inverted: with replaceVanillaLoot true, Vanilla Loot is shown as "Disabled"
        // in the off colour.
        text.method_10852(ChatUI.row(
                "Vanilla Loot",
                enabledText(!ConfigManager.get().replaceVanillaLoot),
                enabledColor(!ConfigManager.get().replaceVanillaLoot)
        ));
        text.method_10852(ChatUI.row(
                "Modded Items",
                enabledText(ConfigManager.get().includeModdedItems),
                enabledColor(ConfigManager.get().includeModdedItems)
        ));

        text.method_10852(ChatUI.section("Enabled Groups"));
        // Shows enabled over total; with 3 of 11 constants enabled it reads "3 / 11".
        text.method_10852(ChatUI.row(
                "Categories",
                enabledCategoryCount() + " / " + ItemCategory.values().length,
                class_124.field_1075
        ));

        text.method_10852(ChatUI.footer("Total Items", String.valueOf(ItemPool.size())));

        return text;
    }

    private static class_5250 buildCategoriesText() {
        class_5250 text = ChatUI.screen("Mob Drop Randomizer", "Categories");

        for (ItemCategory category : ItemCategory.values()) {
            // Missing entries count as enabled, the same rule enabledCategoryCount uses, so this
            // screen and the stats count agree.
            boolean enabled = ConfigManager.get().enabledCategories.getOrDefault(category, true);
            int count = ItemPool.getCategoryCount(category);

            text.method_10852(ChatUI.toggleRow(displayName(category.name()), enabled, count));
        }

        text.method_10852(ChatUI.footer("Total Items", String.valueOf(ItemPool.size())));

        return text;
    }

    /**
     * A category absent from enabledCategories counts as enabled through getOrDefault(…, true).
     */
    private static int enabledCategoryCount() {
        int count = 0;

        for (ItemCategory category : ItemCategory.values()) {
            if (ConfigManager.get().enabledCategories.getOrDefault(category, true)) {
                count++;
            }
        }

        return count;
    }

    private static String enabledText(boolean enabled) {
        return enabled ? "Enabled" : "Disabled";
    }

    /**
     * field_1060 marks enabled and field_1061 disabled; the fixed rows above also use field_1060,
     * so they look like enabled settings.
     */
    private static class_124 enabledColor(boolean enabled) {
        return enabled ? class_124.field_1060 : class_124.field_1061;
    }

    /**
     * Same conversion as RarityCommand.displayName: "MUSIC_DISCS" becomes "Music Discs", and empty
     * pieces from repeated underscores are skipped.
     */
    private static String displayName(String name) {
        String lower = name.toLowerCase().replace('_', ' ');
        StringBuilder builder = new StringBuilder();

        for (String word : lower.split(" ")) {
            if (word.isBlank()) {
                continue;
            }

            if (!builder.isEmpty()) {
                builder.append(" ");
            }

            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1));
        }

        return builder.toString();
    }
}
