// Stand-in for the game's ItemEnchantmentsComponent (Minecraft 1.21, intermediary name class_9304), which can't be had here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9304 {
    private final Map<class_6880<class_1887>, Integer> levels = new HashMap<>();

    void set(class_6880<class_1887> enchantment, int level) {
        levels.put(enchantment, level);
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
