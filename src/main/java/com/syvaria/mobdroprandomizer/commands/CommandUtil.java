/*
 * Shared helpers for commands that change categories. The enable and disable helpers only edit the
 * live enabledCategories map and neither save nor rebuild. Callers must then run saveAndRebuild,
 * which saves the config before rebuilding the item pool, for the change to persist and reach the
 * pool. feedback sends a plain text message through method_9226.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemCategory;
import com.syvaria.mobdroprandomizer.ItemPool;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

public final class CommandUtil {
    private CommandUtil() {
    }

    public static void enableCategory(ItemCategory category) {
        ConfigManager.get().enabledCategories.put(category, true);
    }

    public static void disableAllCategories() {
        for (ItemCategory category : ItemCategory.values()) {
            ConfigManager.get().enabledCategories.put(category, false);
        }
    }

    public static void enableAllCategories() {
        for (ItemCategory category : ItemCategory.values()) {
            ConfigManager.get().enabledCategories.put(category, true);
        }
    }

    public static void saveAndRebuild() {
        ConfigManager.save();
        ItemPool.rebuild();
    }

    public static void feedback(class_2168 source, String message) {
        source.method_9226(() -> class_2561.method_43470(message), true);
    }
}
