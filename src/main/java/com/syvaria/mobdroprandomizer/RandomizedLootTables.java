package com.syvaria.mobdroprandomizer;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2960;
import net.minecraft.class_52;

public final class RandomizedLootTables {
    private RandomizedLootTables() {
    }

    public static void register() {
        // Only builtin tables whose path starts with "entities/" are replaced, and only while
        // replaceVanillaLoot is on; returning null leaves other tables, including datapack-supplied
        // ones, unchanged.
        LootTableEvents.REPLACE.register((key, original, source) -> {
            if (!source.isBuiltin() || !ConfigManager.get().replaceVanillaLoot) {
                return null;
            }

            class_2960 id = key.method_29177();
            if (!isEntityLootTable(id)) {
                return null;
            }

            // Builtin entity loot tables are replaced with an empty table.
            return class_52.method_324().method_338();
        });
    }

    private static boolean isEntityLootTable(class_2960 id) {
        // Prefix test only: any identifier whose method_12832 value starts with "entities/"
        // matches, whatever its namespace.
        return id.method_12832().startsWith("entities/");
    }
}
