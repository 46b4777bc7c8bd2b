// Stand-in for the game's ItemStack (Minecraft 1.21, intermediary name class_1799), which can't be had here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1799 {
    private final class_1792 item;
    private final int count;
    private final class_9304 enchantments = new class_9304();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_57826(class_9331<?> type) {
        return item.hasComponent(type);
    }

    public class_9304 method_58657() {
        return enchantments;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.set(enchantment, level);
    }

    /** The tooltip's lines, starting with the item's id; the list is mutable. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        // This gives only the registry id, whereas the game's tooltip starts with the stack's name
        // and adds more lines.
        lines.add(class_2561.method_43470(class_7923.field_41178.method_10221(item).toString()));
        return lines;
    }

    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.method_10221(item);
    }
}
