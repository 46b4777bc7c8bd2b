// Stand-in for the game's LootTable and its Builder (Minecraft 1.21, intermediary name class_52), which can't be had here.
package net.minecraft;

public class class_52 {
    private class_52() {
    }

    public static class_53 method_324() {
        return new class_53();
    }

    public static class class_53 {
        public class_52 method_338() {
            return new class_52();
        }
    }
}
