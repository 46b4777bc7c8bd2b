/*
 * Applies a named bundle of item categories in one step. register maps five literals under a
 * permission-gated "preset" node to applyPreset, passing the same string, and applyPreset switches
 * on it. Each preset starts from all categories disabled and enables its own set through
 * CommandUtil. It then saves the config, rebuilds ItemPool and broadcasts the new pool size. Only
 * categories change; rarity settings stay as they were.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemCategory;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class PresetCommand {
    private PresetCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        // The string passed to applyPreset must match a case label below exactly, or the default
        // branch rejects it.
        root.then(class_2170.method_9247("preset")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("chaos").executes(context -> applyPreset(context.getSource(), "chaos")))
                .then(class_2170.method_9247("survival").executes(context -> applyPreset(context.getSource(), "survival")))
                .then(class_2170.method_9247("builder").executes(context -> applyPreset(context.getSource(), "builder")))
                .then(class_2170.method_9247("combat").executes(context -> applyPreset(context.getSource(), "combat")))
                .then(class_2170.method_9247("treasure").executes(context -> applyPreset(context.getSource(), "treasure")))
        );
    }

    private static int applyPreset(class_2168 source, String preset) {
        // Clearing first makes a preset replace the previous selection instead of adding to it;
        // for example, applying "builder" after "survival" leaves BLOCKS as the only category
        // enabled.
        CommandUtil.disableAllCategories();

        switch (preset) {
            // "chaos" re-enables everything, so the disable step above matters only for the other
            // cases.
            case "chaos" -> CommandUtil.enableAllCategories();

            case "survival" -> {
                CommandUtil.enableCategory(ItemCategory.BLOCKS);
                CommandUtil.enableCategory(ItemCategory.FOOD);
                CommandUtil.enableCategory(ItemCategory.COMBAT);
                CommandUtil.enableCategory(ItemCategory.ARMOR);
                CommandUtil.enableCategory(ItemCategory.TOOLS);
            }

            case "builder" -> {
                CommandUtil.enableCategory(ItemCategory.BLOCKS);
            }

            // Enables the same set as "survival" minus BLOCKS.
            case "combat" -> {
                CommandUtil.enableCategory(ItemCategory.COMBAT);
                CommandUtil.enableCategory(ItemCategory.ARMOR);
                CommandUtil.enableCategory(ItemCategory.FOOD);
                CommandUtil.enableCategory(ItemCategory.TOOLS);
            }

            case "treasure" -> {
                CommandUtil.enableCategory(ItemCategory.MAGIC);
                CommandUtil.enableCategory(ItemCategory.MUSIC_DISCS);
                CommandUtil.enableCategory(ItemCategory.COMBAT);
                CommandUtil.enableCategory(ItemCategory.ARMOR);
            }

            // None of the five registered literals reaches this branch; any other string sends an
            // error and returns 0 before the save and rebuild steps run.
            default -> {
                source.method_9213(class_2561.method_43470("Unknown preset: " + preset));
                return 0;
            }
        }

        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> class_2561.method_43470("Mob Drop Randomizer preset applied: " + preset
                        + ". Items in pool: " + ItemPool.size()),
                true
        );

        // 1 is the command result on success; the error branch returns 0.
        return 1;
    }
}
