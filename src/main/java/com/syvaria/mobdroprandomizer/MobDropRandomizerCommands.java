/*
 * Builds the single "mobdrop" literal, lets each command class attach its own subcommands to it,
 * and then hands the finished tree to the Brigadier dispatcher.
 */
package com.syvaria.mobdroprandomizer;

import com.syvaria.mobdroprandomizer.commands.CategoryCommand;
import com.syvaria.mobdroprandomizer.commands.ChanceCommand;
import com.syvaria.mobdroprandomizer.commands.ChancesCommand;
import com.syvaria.mobdroprandomizer.commands.DashboardCommand;
import com.syvaria.mobdroprandomizer.commands.OnlyCommand;
import com.syvaria.mobdroprandomizer.commands.OnlyRarityCommand;
import com.syvaria.mobdroprandomizer.commands.PresetCommand;
import com.syvaria.mobdroprandomizer.commands.RarityCommand;
import com.syvaria.mobdroprandomizer.commands.ReloadCommand;
import com.syvaria.mobdroprandomizer.commands.StatsCommand;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public final class MobDropRandomizerCommands {
    private MobDropRandomizerCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The root has no requires of its own, so access is decided per branch: category and
        // chance/weight require method_9259(2), while chances/weights has no check.
        LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("mobdrop");
        DashboardCommand.register(root);
        StatsCommand.register(root);
        ChancesCommand.register(root);
        ChanceCommand.register(root);
        ReloadCommand.register(root);
        CategoryCommand.register(root);
        RarityCommand.register(root);
        PresetCommand.register(root);
        OnlyCommand.register(root);
        OnlyRarityCommand.register(root);
        // This must run last, because Brigadier builds the node tree when register is called, and
        // branches added to root after that point would not be part of the registered command.
        dispatcher.register(root);
    }
}
