// Stand-in for the game's Identifier (Minecraft 1.21, intermediary name class_2960), which can't be had here.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Parses "namespace:path"; an id without a namespace is in "minecraft". */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
