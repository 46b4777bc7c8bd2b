// Stand-in for the game's Text (chat text) (Minecraft 1.21, intermediary name class_2561), which can't be had here.
package net.minecraft;

public interface class_2561 {
    /** The text and its siblings as plain text, without styles. */
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
