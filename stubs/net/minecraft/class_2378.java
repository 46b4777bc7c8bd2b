// Stand-in for the game's Registry (Minecraft 1.21, intermediary name class_2378), which can't be had here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public T register(class_2960 id, T value) {
        values.put(id, value);
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_10223(class_2960 id) {
        // Unknown ids give null here, whereas the game's item and entity type registries return
        // their default entry.
        return values.get(id);
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(values.get(key.method_29177())).map(value -> new class_6880.class_6883<>(key, value));
    }

    @Override
    public Iterator<T> iterator() {
        return values.values().iterator();
    }
}
