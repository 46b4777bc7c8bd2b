/*
 * Mod entry point: onInitialize loads the config before the loot-table hook and the other steps
 * that read ConfigManager.get(), rebuilds the item pool, and registers the /mobdrop tree on every
 * command-registration event; getPoolSize just reports ItemPool.size().
 */
package com.syvaria.mobdroprandomizer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class MobDropRandomizer implements ModInitializer {
    public static final String MOD_ID = "mob-drop-randomizer";

    @Override
    public void onInitialize() {
        ConfigManager.load();
        RandomizedLootTables.register();
        ItemPool.rebuild();
        DropManager.register();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                MobDropRandomizerCommands.register(dispatcher)
        );
    }

    public static int getPoolSize() {
        return ItemPool.size();
    }
}
