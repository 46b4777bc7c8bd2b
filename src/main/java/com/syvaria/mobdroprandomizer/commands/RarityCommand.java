/*
 * Shows and edits which item rarities feed the drop pool. The "rarities" literal has no requires
 * check and prints a ChatUI screen with one toggle row for each ItemRarity. The "rarity" subtree
 * requires method_9259(2) and offers "reset" plus a boolean setter for each listed rarity. Every
 * edit writes ConfigManager.get().enabledRarities, saves, rebuilds ItemPool and answers with a
 * ChatUI success message that carries the new pool size. displayName turns enum names into
 * title-case labels for both the screen and the messages.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.syvaria.mobdroprandomizer.ItemRarity;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_5250;

public final class RarityCommand {
    private RarityCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        // Registered outside the requires check below, so viewing rarities needs no permission
        // while changing them does.
        root.then(class_2170.method_9247("rarities")
                .executes(context -> showRarities(context.getSource())));

        root.then(class_2170.method_9247("rarity")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("reset")
                        .executes(context -> resetRarities(context.getSource())))

                .then(class_2170.method_9247("common")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        ItemRarity.COMMON,
                                        BoolArgumentType.getBool(context, "enabled")
                                ))))

                .then(class_2170.method_9247("uncommon")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        ItemRarity.UNCOMMON,
                                        BoolArgumentType.getBool(context, "enabled")
                                ))))

                .then(class_2170.method_9247("rare")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        ItemRarity.RARE,
                                        BoolArgumentType.getBool(context, "enabled")
                                ))))

                .then(class_2170.method_9247("epic")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        ItemRarity.EPIC,
                                        BoolArgumentType.getBool(context, "enabled")
                                ))))

                .then(class_2170.method_9247("legendary")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        ItemRarity.LEGENDARY,
                                        BoolArgumentType.getBool(context, "enabled")
                                ))))
        );
    }

    private static int showRarities(class_2168 source) {
        // The text builder is passed as a method reference and reads config and pool counts when
        // it runs; the flag is false here, unlike the editing handlers, which pass true.
        source.method_9226(RarityCommand::buildRaritiesText, false);

        return 1;
    }

    private static class_5250 buildRaritiesText() {
        class_5250 text = ChatUI.screen("Mob Drop Randomizer", "Rarities");

        for (ItemRarity rarity : ItemRarity.values()) {
            // A rarity missing from the map shows as enabled, so a config without an entry for it
            // reads as on.
            boolean enabled = ConfigManager.get().enabledRarities.getOrDefault(rarity, true);
            int count = ItemPool.getRarityCount(rarity);

            text.method_10852(ChatUI.toggleRow(displayName(rarity.name()), enabled, count));
        }

        text.method_10852(ChatUI.footer("Total Items", String.valueOf(ItemPool.size())));

        return text;
    }

    private static int resetRarities(class_2168 source) {
        // Writes true for every constant, so missing entries become explicit rather than relying
        // on the getOrDefault default in the view.
        for (ItemRarity rarity : ItemRarity.values()) {
            ConfigManager.get().enabledRarities.put(rarity, true);
        }

        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> ChatUI.success("Rarities Reset", "All rarities enabled. Pool size: " + ItemPool.size()),
                true
        );

        return 1;
    }

    private static int setRarity(class_2168 source, ItemRarity rarity, boolean enabled) {
        // Changes only this one entry; the other rarities keep their stored values, unlike
        // onlyrarity, which rewrites all of them.
        ConfigManager.get().enabledRarities.put(rarity, enabled);

        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> ChatUI.success(
                        enabled ? "Rarity Enabled" : "Rarity Disabled",
                        displayName(rarity.name()) + " | Pool size: " + ItemPool.size()
                ),
                true
        );

        return 1;
    }

    /**
     * Converts an enum-style name to spaced title case by lowercasing it, turning underscores into
     * spaces and capitalising each word: "SPAWN_EGGS" becomes "Spawn Eggs".
     */
    private static String displayName(String name) {
        String lower = name.toLowerCase().replace('_', ' ');
        StringBuilder builder = new StringBuilder();

        for (String word : lower.split(" ")) {
            // Repeated or leading underscores leave empty pieces after the split; skipping them
            // keeps single spaces, so "A__B" gives "A B" and an empty name returns "".
            if (word.isBlank()) {
                continue;
            }

            // A space goes only between words, never before the first.
            if (!builder.isEmpty()) {
                builder.append(" ");
            }

            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1));
        }

        return builder.toString();
    }
}
