/*
 * Builds the styled chat text that the command screens are made of. Each public method starts from
 * an empty text, appends literal pieces with their formatting in order, and returns the result for
 * the caller to join. Every piece except footer and success ends in a newline, so the next piece
 * starts on a fresh line; a message built from them ends on its last text.
 */
package com.syvaria.mobdroprandomizer.commands;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Pieces of the chat screens. A screen reads as the header from screen, then rows that each end
 * in a newline, then the footer. Every call returns a new text for the caller to append.
 */
public final class ChatUI {
    private ChatUI() {
    }

    /**
     * The title and subtitle share one line between two rules, and the second rule ends in a
     * newline, so the first section or row can be appended straight after.
     */
    public static class_5250 screen(String title, String subtitle) {
        class_5250 text = class_2561.method_43473();
        text.method_10852(rule());
        text.method_10852(class_2561.method_43470(title).method_27695(class_124.field_1065, class_124.field_1067));
        text.method_10852(class_2561.method_43470(" - " + subtitle).method_27692(class_124.field_1080));
        text.method_10852(newline());
        text.method_10852(rule());
        return text;
    }

    public static class_5250 section(String name) {
        class_5250 text = class_2561.method_43473();
        text.method_10852(class_2561.method_43470("\u00bb " + name).method_27695(class_124.field_1054, class_124.field_1067));
        text.method_10852(newline());
        return text;
    }

    public static class_5250 row(String label, String value, class_124 color) {
        class_5250 text = class_2561.method_43473();
        // After a two-space indent the label is padded on the right to 18 characters so values
        // line up: "Items in Pool" (13 characters) gets 5 spaces and reads "Items in Pool     26".
        // A label longer than 18 is not cut, so its value then follows with no gap.
        text.method_10852(class_2561.method_43470("  " + String.format("%-18s", label)).method_27692(class_124.field_1080));
        text.method_10852(class_2561.method_43470(value).method_27692(color));
        text.method_10852(newline());
        return text;
    }

    /**
     * Shows ON in green or OFF in red, then the item count.
     */
    public static class_5250 toggleRow(String name, boolean enabled, int count) {
        // One color serves both the marker and the ON/OFF word. With "Food", false and 0 the plain
        // text is "◆ Food              OFF (0 items)".
        class_124 color = enabled ? class_124.field_1060 : class_124.field_1061;
        class_5250 text = class_2561.method_43473();
        text.method_10852(class_2561.method_43470("\u25c6 ").method_27692(color));
        text.method_10852(class_2561.method_43470(String.format("%-18s", name)).method_27692(class_124.field_1068));
        text.method_10852(class_2561.method_43470(enabled ? "ON" : "OFF").method_27695(color, class_124.field_1067));
        text.method_10852(class_2561.method_43470(" (" + count + " items)").method_27692(class_124.field_1080));
        text.method_10852(newline());
        return text;
    }

    /**
     * The last piece of a screen, so it ends without a newline.
     */
    public static class_5250 footer(String label, String value) {
        // A rule, then "label: value", for example "Total Items: 26", which is what a screen's
        // plain text ends with.
        class_5250 text = class_2561.method_43473();
        text.method_10852(rule());
        text.method_10852(class_2561.method_43470(label + ": ").method_27692(class_124.field_1080));
        text.method_10852(class_2561.method_43470(value).method_27695(class_124.field_1068, class_124.field_1067));
        return text;
    }

    /**
     * With "Rarity Disabled" and "Legendary | Pool size: 23" the plain text is "✔ Rarity
     * Disabled\nLegendary | Pool size: 23", with no trailing newline.
     */
    public static class_5250 success(String title, String message) {
        class_5250 text = class_2561.method_43473();
        text.method_10852(class_2561.method_43470("\u2714 " + title).method_27695(class_124.field_1060, class_124.field_1067));
        text.method_10852(newline());
        text.method_10852(class_2561.method_43470(message).method_27692(class_124.field_1080));
        return text;
    }

    public static class_5250 newline() {
        return class_2561.method_43470("\n");
    }

    private static class_5250 rule() {
        class_5250 text = class_2561.method_43473();
        // The rule is 28 copies of one character on its own line, so every screen's header and
        // footer have the same width.
        text.method_10852(class_2561.method_43470("\u2500".repeat(28)).method_27692(class_124.field_1063));
        text.method_10852(newline());
        return text;
    }
}
