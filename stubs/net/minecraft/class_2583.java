// Stand-in for the game's Style (a text's formatting and events) (Minecraft 1.21, intermediary name class_2583), which can't be had here.
package net.minecraft;

import java.util.EnumSet;

public final class class_2583 {
    private final EnumSet<class_124> formattings;
    private final class_2558 clickEvent;
    private final class_2568 hoverEvent;

    class_2583() {
        this(EnumSet.noneOf(class_124.class), null, null);
    }

    private class_2583(EnumSet<class_124> formattings, class_2558 clickEvent, class_2568 hoverEvent) {
        this.formattings = formattings;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public class_2583 method_27707(class_124 formatting) {
        EnumSet<class_124> added = EnumSet.copyOf(formattings);
        // Colours pile up in this set, whereas in the game a colour formatting replaces the
        // style's colour.
        added.add(formatting);
        return new class_2583(added, clickEvent, hoverEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(formattings, clickEvent, hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(formattings, clickEvent, hoverEvent);
    }

    public class_2558 method_10970() {
        return clickEvent;
    }
}
