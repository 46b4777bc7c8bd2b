/*
 * Adds a permission-gated "reload" literal whose handler calls ConfigManager.reload() and
 * broadcasts the pool size it then reads.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.syvaria.mobdroprandomizer.ConfigManager;
import com.syvaria.mobdroprandomizer.ItemPool;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class ReloadCommand {
    private ReloadCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        root.then(class_2170.method_9247("reload")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // Unlike the editing commands, this handler neither saves nor calls
                    // ItemPool.rebuild() itself; the size shown is whatever ItemPool.size()
                    // returns once reload() has finished.
                    ConfigManager.reload();

                    context.getSource().method_9226(
                            () -> class_2561.method_43470("Mob Drop Randomizer config reloaded. Items in pool: "
                                    + ItemPool.size()),
                            true
                    );

                    return 1;
                })
        );
    }
}
