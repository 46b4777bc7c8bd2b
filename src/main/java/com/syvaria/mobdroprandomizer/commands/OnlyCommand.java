/*
 * Lets a permitted source narrow the drop pool to a single item category. register adds an "only"
 * literal gated by method_9259(2), with one child literal for each listed ItemCategory constant,
 * and every child routes to onlyCategory. That handler clears every category through CommandUtil
 * and re-enables the chosen one. It then saves the config, rebuilds ItemPool and broadcasts the
 * new pool size. Rarity toggles are left as they were.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemCategory;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class OnlyCommand {
    private OnlyCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        // The requires check sits on the "only" node, so every child literal inherits it; a source
        // failing method_9259(2) can run none of them.
        root.then(class_2170.method_9247("only")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("blocks").executes(context -> onlyCategory(context.getSource(), ItemCategory.BLOCKS)))
                .then(class_2170.method_9247("food").executes(context -> onlyCategory(context.getSource(), ItemCategory.FOOD)))
                .then(class_2170.method_9247("combat").executes(context -> onlyCategory(context.getSource(), ItemCategory.COMBAT)))
                .then(class_2170.method_9247("armor").executes(context -> onlyCategory(context.getSource(), ItemCategory.ARMOR)))
                .then(class_2170.method_9247("tools").executes(context -> onlyCategory(context.getSource(), ItemCategory.TOOLS)))
                .then(class_2170.method_9247("redstone").executes(context -> onlyCategory(context.getSource(), ItemCategory.REDSTONE)))
                .then(class_2170.method_9247("spawn_eggs").executes(context -> onlyCategory(context.getSource(), ItemCategory.SPAWN_EGGS)))
                .then(class_2170.method_9247("music_discs").executes(context -> onlyCategory(context.getSource(), ItemCategory.MUSIC_DISCS)))
                .then(class_2170.method_9247("transportation").executes(context -> onlyCategory(context.getSource(), ItemCategory.TRANSPORTATION)))
                .then(class_2170.method_9247("magic").executes(context -> onlyCategory(context.getSource(), ItemCategory.MAGIC)))
                .then(class_2170.method_9247("misc").executes(context -> onlyCategory(context.getSource(), ItemCategory.MISC)))
        );
    }

    /**
     * Returns 1 on every path; there is no failure branch because the category always comes from a
     * fixed literal.
     */
    private static int onlyCategory(class_2168 source, ItemCategory category) {
        // Disabling everything before enabling one makes the result independent of prior state:
        // after "/mobdrop only food", FOOD is the only category this handler leaves enabled,
        // whatever was on before.
        CommandUtil.disableAllCategories();
        CommandUtil.enableCategory(category);

        // The config is saved before the rebuild, and the message reads ItemPool.size() only after
        // rebuild() has returned.
        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> class_2561.method_43470("Mob Drop Randomizer only category enabled: " + category.name()
                        + ". Items in pool: " + ItemPool.size()),
                true
        );

        return 1;
    }
}
