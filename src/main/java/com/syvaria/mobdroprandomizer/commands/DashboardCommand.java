/*
 * Renders a clickable control panel in chat for the mobdrop command tree. register attaches
 * showDashboard to the bare root and to the "dashboard" and "menu" literals. None of these has a
 * requires check, so all three paths reach the same screen for any source. buildDashboard puts
 * five button rows and a footer into a ChatUI screen, and clicking a row runs another subcommand
 * by its "/mobdrop ..." string.
 */
package com.syvaria.mobdroprandomizer.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_5250;

public final class DashboardCommand {
    private DashboardCommand() {
    }

    public static void register(LiteralArgumentBuilder<class_2168> root) {
        // Running the root with no further word shows the panel, so the bare command doubles as a
        // help screen.
        root.executes(context -> showDashboard(context.getSource()));

        root.then(class_2170.method_9247("dashboard")
                .executes(context -> showDashboard(context.getSource())));

        root.then(class_2170.method_9247("menu")
                .executes(context -> showDashboard(context.getSource())));
    }

    private static int showDashboard(class_2168 source) {
        // The builder is handed over as a method reference; the false flag matches the other
        // read-only views, while the editing commands pass true.
        source.method_9226(DashboardCommand::buildDashboard, false);
        return 1;
    }

    private static class_5250 buildDashboard() {
        class_5250 text = ChatUI.screen("Mob Drop Randomizer", "Control Panel");

        // These command strings are hard-coded and must match literals registered by the other
        // command classes under the same root; for example, "/mobdrop reload" relies on
        // ReloadCommand's "reload" literal.
        text.method_10852(button("📊 Statistics", "/mobdrop stats", "View loot system status"));
        text.method_10852(button("📦 Categories", "/mobdrop categories", "View enabled item categories"));
        text.method_10852(button("💎 Rarities", "/mobdrop rarities", "View enabled item rarities"));
        text.method_10852(button("🎲 Chances", "/mobdrop chances", "View normalized rarity chances"));
        text.method_10852(button("🔄 Reload Config", "/mobdrop reload", "Reload config from disk"));

        text.method_10852(ChatUI.footer("Tip", "Click a line to run it"));

        return text;
    }

    // A clickable line that runs the command and shows the hover text plus the command on hover.
    private static class_5250 button(String label, String command, String hover) {
        // An empty component serves as the parent, so the prefix, label and newline are siblings
        // and each keeps its own style.
        class_5250 row = class_2561.method_43473();

        row.method_10852(class_2561.method_43470("▶ ").method_27692(class_124.field_1065));

        // Click and hover styles are set on the label only, so the "▶ " prefix and the newline are
        // not clickable; the hover text gets the command on a second line, e.g. "Reload config
        // from disk\n/mobdrop reload".
        row.method_10852(class_2561.method_43470(label)
                .method_27695(class_124.field_1075, class_124.field_1067)
                .method_27694(style -> style
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, command))
                        .method_10949(new class_2568(class_2568.class_5247.field_24342,
                                class_2561.method_43470(hover + "\n" + command).method_27692(class_124.field_1080)
                        ))
                ));

        row.method_10852(ChatUI.newline());

        return row;
    }
}
