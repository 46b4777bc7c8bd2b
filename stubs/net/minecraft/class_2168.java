// Stand-in for the game's ServerCommandSource (Minecraft 1.21, intermediary name class_2168), which can't be had here.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final int permissionLevel;
    private final Consumer<class_2561> output;

    public class_2168(int permissionLevel, Consumer<class_2561> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // Ignores broadcastToOps, which in the game also sends feedback to operators.
        output.accept(feedback.get());
    }

    public void method_9213(class_2561 message) {
        output.accept(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }
}
