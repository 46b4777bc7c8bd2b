// Stand-in for the game's Registries (Minecraft 1.21, intermediary name class_7923), which can't be
// had here. Its registries hold a small set of items and entity types of the stand-in's own
// choosing, spanning every item category and rarity, with blacklisted ones and one item of
// another namespace among them.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    static {
        item("air", class_1802.field_8162);
        item("bedrock", new class_1747());
        item("stone", new class_1747());
        item("oak_planks", new class_1747());
        item("diamond_block", new class_1747());
        item("apple", new class_1792(64, class_9334.field_50075));
        item("bread", new class_1792(64, class_9334.field_50075));
        item("golden_apple", new class_1792(64, class_9334.field_50075));
        item("enchanted_golden_apple", new class_1792(64, class_9334.field_50075));
        item("iron_sword", new class_1829());
        item("bow", new class_1792(1));
        item("arrow", new class_1792(64));
        item("iron_chestplate", new class_1738());
        item("netherite_helmet", new class_1738());
        item("elytra", class_1802.field_8833);
        item("diamond_pickaxe", new class_1831());
        item("shears", new class_1792(1));
        item("redstone", new class_1792(64));
        item("zombie_spawn_egg", new class_1826());
        item("music_disc_cat", new class_1792(1));
        item("minecart", new class_1808());
        item("command_block_minecart", new class_1808());
        item("saddle", new class_1792(1));
        item("ender_pearl", new class_1792(16));
        item("experience_bottle", new class_1792(64));
        item("totem_of_undying", new class_1792(1));
        item("nether_star", new class_1792(64));
        item("stick", new class_1792(64));
        field_41178.register(new class_2960("othermod", "ruby"), new class_1792(64));

        entity("player", new class_1299<class_1657>(class_1657::new));
        // Each type except player builds a plain class_1309 here, whereas the game's entity types
        // create their own entity subclasses.
        entity("villager", new class_1299<>(class_1309::new));
        entity("wither", new class_1299<>(class_1309::new));
        entity("zombie", new class_1299<>(class_1309::new));
        entity("skeleton", new class_1299<>(class_1309::new));
        entity("cow", new class_1299<>(class_1309::new));
        entity("creeper", new class_1299<>(class_1309::new));
        entity("pillager", new class_1299<>(class_1309::new));
    }

    private class_7923() {
    }

    private static void item(String path, class_1792 item) {
        field_41178.register(new class_2960("minecraft", path), item);
    }

    private static void entity(String path, class_1299<?> type) {
        field_41177.register(new class_2960("minecraft", path), type);
    }
}
