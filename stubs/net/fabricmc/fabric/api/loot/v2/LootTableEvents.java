// Stand-in for Fabric API's LootTableEvents, which no registry here serves.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    /** The first listener that returns a table replaces the loaded one; null leaves it alone. */
    public static final Event<Replace> REPLACE = new Event<>(listeners -> (key, original, source) -> {
        for (Replace listener : listeners) {
            class_52 replacement = listener.replaceLootTable(key, original, source);
            if (replacement != null) {
                return replacement;
            }
        }
        return null;
    });

    private LootTableEvents() {
    }

    @FunctionalInterface
    public interface Replace {
        class_52 replaceLootTable(class_5321<class_52> key, class_52 original, LootTableSource source);
    }
}
