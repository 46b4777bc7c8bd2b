// Stand-in for the game's ClickEvent and its Action (Minecraft 1.21, intermediary name class_2558), which can't be had here.
package net.minecraft;

public class class_2558 {
    private final class_2559 action;
    private final String value;

    public class_2558(class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    public String method_10844() {
        return value;
    }

    public enum class_2559 {
        /** RUN_COMMAND */
        field_11750
    }
}
