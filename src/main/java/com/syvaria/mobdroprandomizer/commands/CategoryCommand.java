/*
 * Adds "/mobdrop category", with a reset branch and one literal per ItemCategory that takes a
 * boolean argument. Each handler edits the live enabledCategories map, saves the config, rebuilds
 * the item pool, and then reports the pool size. The size is read after the rebuild, so the
 * message reflects the new setting.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemCategory;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class CategoryCommand {
    private CategoryCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        // The whole branch sits behind requires(method_9259(2)). Literal names are mapped to
        // constants by hand, so a new ItemCategory constant needs its own line here before it can
        // be toggled, while reset still covers it through values(). For example, "/mobdrop
        // category food false" calls setCategory(FOOD, false).
        root.then(class_2170.method_9247("category")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("reset")
                        .executes(ctx -> resetCategories(ctx.getSource())))
                .then(class_2170.method_9247("blocks").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.BLOCKS, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("food").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.FOOD, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("combat").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.COMBAT, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("armor").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.ARMOR, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("tools").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.TOOLS, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("redstone").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.REDSTONE, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("spawn_eggs").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.SPAWN_EGGS, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("music_discs").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.MUSIC_DISCS, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("transportation").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.TRANSPORTATION, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("magic").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.MAGIC, BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("misc").then(class_2170.method_9244("enabled", BoolArgumentType.bool()).executes(ctx -> setCategory(ctx.getSource(), ItemCategory.MISC, BoolArgumentType.getBool(ctx, "enabled"))))));
    }

    /**
     * Edits the existing map in place rather than swapping in createDefaultCategories(), and
     * covers every constant through values(). The effect matches CommandUtil.enableAllCategories
     * followed by saveAndRebuild.
     */
    private static int resetCategories(class_2168 source) {
        for (ItemCategory category : ItemCategory.values()) {
            ConfigManager.get().enabledCategories.put(category, true);
        }
        ConfigManager.save();
        ItemPool.rebuild();
        // ItemPool.size() sits inside the message lambda, so its value is taken whenever
        // method_9226 evaluates the supplier, which happens after the rebuild above.
        source.method_9226(() -> class_2561.method_43470("Mob Drop Randomizer categories reset. All categories enabled. Items in pool: " + ItemPool.size()), true);
        return 1;
    }

    /**
     * Nothing checks whether the value actually changed, so setting the same value still saves and
     * rebuilds. Nothing stops an operator from disabling every category either. The command
     * returns 1 as its success result.
     */
    private static int setCategory(class_2168 source, ItemCategory category, boolean enabled) {
        ConfigManager.get().enabledCategories.put(category, enabled);
        ConfigManager.save();
        ItemPool.rebuild();
        source.method_9226(() -> class_2561.method_43470("Mob Drop Randomizer category " + category.name() + " set to " + enabled + ". Items in pool: " + ItemPool.size()), true);
        return 1;
    }
}
