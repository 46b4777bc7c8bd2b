// Stand-in for the game's EntityType (Minecraft 1.21, intermediary name class_1299), which can't be had here.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1309> {
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }
}
