// Stand-in for the game's Item and its TooltipContext (Minecraft 1.21, intermediary name class_1792), which can't be had here.
package net.minecraft;

import java.util.Set;

public class class_1792 {
    private final int maxCount;
    private final Set<class_9331<?>> components;

    public class_1792(int maxCount, class_9331<?>... components) {
        this.maxCount = maxCount;
        this.components = Set.of(components);
    }

    public int method_7882() {
        return maxCount;
    }

    public class_1799 method_7854() {
        return new class_1799(this, 1);
    }

    boolean hasComponent(class_9331<?> type) {
        return components.contains(type);
    }

    public interface class_9635 {
    }
}
