// Stand-in for the game's DamageSource (Minecraft 1.21, intermediary name class_1282), which can't be had here.
package net.minecraft;

public class class_1282 {
    private final class_1799 weaponStack;

    public class_1282(class_1799 weaponStack) {
        this.weaponStack = weaponStack;
    }

    /** The stack the attacker held, or null. */
    public class_1799 method_60948() {
        return weaponStack;
    }
}
