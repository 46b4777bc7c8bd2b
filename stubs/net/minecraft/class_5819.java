// Stand-in for the game's Random (Minecraft 1.21, intermediary name class_5819), which can't be had here.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
