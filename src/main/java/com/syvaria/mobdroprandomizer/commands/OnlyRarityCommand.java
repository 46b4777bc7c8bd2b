/*
 * Restricts drops to one rarity, or turns all rarities back on, for sources passing
 * method_9259(2). register builds an "onlyrarity" subtree with a "reset" literal and one literal
 * for each listed ItemRarity. Both handlers overwrite the enabledRarities map, then save the
 * config, rebuild ItemPool and broadcast a plain-text message with the new pool size.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.syvaria.mobdroprandomizer.ItemRarity;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class OnlyRarityCommand {
    private OnlyRarityCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        root.then(class_2170.method_9247("onlyrarity")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("reset")
                        .executes(context -> resetRarities(context.getSource())))

                .then(class_2170.method_9247("common").executes(context -> onlyRarity(context.getSource(), ItemRarity.COMMON)))
                .then(class_2170.method_9247("uncommon").executes(context -> onlyRarity(context.getSource(), ItemRarity.UNCOMMON)))
                .then(class_2170.method_9247("rare").executes(context -> onlyRarity(context.getSource(), ItemRarity.RARE)))
                .then(class_2170.method_9247("epic").executes(context -> onlyRarity(context.getSource(), ItemRarity.EPIC)))
                .then(class_2170.method_9247("legendary").executes(context -> onlyRarity(context.getSource(), ItemRarity.LEGENDARY)))
        );
    }

    private static int resetRarities(class_2168 source) {
        for (ItemRarity rarity : ItemRarity.values()) {
            // Writes true explicitly for every constant, so entries missing from the map are
            // filled in rather than left to a default.
            ConfigManager.get().enabledRarities.put(rarity, true);
        }

        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> class_2561.method_43470("Mob Drop Randomizer rarities reset. All rarities enabled. Items in pool: "
                        + ItemPool.size()),
                true
        );

        return 1;
    }

    private static int onlyRarity(class_2168 source, ItemRarity rarity) {
        // Each constant gets an explicit value, so the result ignores the previous map: "/mobdrop
        // onlyrarity rare" leaves RARE true and COMMON, UNCOMMON, EPIC and LEGENDARY false.
        for (ItemRarity current : ItemRarity.values()) {
            ConfigManager.get().enabledRarities.put(current, current == rarity);
        }

        // Same order as reset: persist first, rebuild second, and only then read ItemPool.size()
        // for the message.
        ConfigManager.save();
        ItemPool.rebuild();

        source.method_9226(
                () -> class_2561.method_43470("Mob Drop Randomizer only rarity enabled: " + rarity.name()
                        + ". Items in pool: " + ItemPool.size()),
                true
        );

        return 1;
    }
}
