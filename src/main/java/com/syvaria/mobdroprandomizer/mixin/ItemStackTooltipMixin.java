/*
 * Appends a "Rarity: " line to the list that method_7950 on class_1799 returns, taking the rarity
 * from ItemClassifier for the stack's method_7909 value and colouring the rarity's name according
 * to its level.
 */
package com.syvaria.mobdroprandomizer.mixin;

import com.syvaria.mobdroprandomizer.ItemClassifier;
import com.syvaria.mobdroprandomizer.ItemRarity;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackTooltipMixin {

    @Inject(method = "method_7950", at = @At("RETURN"))
    private void mobDropRandomizer$addRarityTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type,
            CallbackInfoReturnable<List<class_2561>> cir) {
        // The cast through Object lets the mixin treat itself as the target class, which the
        // compiler cannot know.
        class_1799 self = (class_1799) (Object) this;
        if (self.method_7960()) {
            return;
        }

        List<class_2561> tooltip = cir.getReturnValue();
        ItemRarity rarity = ItemClassifier.getRarity(self.method_7909());
        // Because the injection runs at RETURN, this line comes after everything the original
        // method added.
        tooltip.add(class_2561.method_43470("Rarity: ").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470(displayName(rarity)).method_27692(colorFor(rarity))));
    }

    private static class_124 colorFor(ItemRarity rarity) {
        // This switch has no default, so adding an ItemRarity constant stops compilation until
        // that constant gets a colour here.
        return switch (rarity) {
            case COMMON -> class_124.field_1068;
            case UNCOMMON -> class_124.field_1060;
            case RARE -> class_124.field_1075;
            case EPIC -> class_124.field_1076;
            case LEGENDARY -> class_124.field_1065;
        };
    }

    private static String displayName(ItemRarity rarity) {
        // Locale.ROOT keeps the case mapping independent of the user's locale, so LEGENDARY
        // becomes "legendary" and then "Legendary".
        String lower = rarity.name().toLowerCase(Locale.ROOT);
        return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }
}
