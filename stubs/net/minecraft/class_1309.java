// Stand-in for the game's LivingEntity (Minecraft 1.21, intermediary name class_1309), which can't be had here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 {
    private final class_1299<?> type;
    private final class_1937 world;
    /** The stacks that method_5775 dropped, in order. */
    public final List<class_1799> drops = new ArrayList<>();
    private float health = 20.0F;

    public class_1309(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public boolean method_5805() {
        return health > 0.0F;
    }

    public void method_5775(class_1799 stack) {
        drops.add(stack);
    }
}
