/*
 * Checks the start-up work: the default config file, the item pool size and the stats command. It
 * also checks how ConfigManager.reload treats partial, complete, empty, broken or unreadable
 * config files. A last test reads the mod's JSON resources to confirm that the tooltip mixin is
 * listed and that its handler matches a real item-stack method.
 */
package com.syvaria.mobdroprandomizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.syvaria.mobdroprandomizer.mixin.ItemStackTooltipMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

class StartTest extends ServerTest {
    @Test
    void startWritesConfigBuildsPoolAndRegistersCommands() throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        JsonObject ranges = config.getAsJsonObject("dropRanges");
        // The default ranges in the written file: 0 to 2 for pillagers and 1 to 3 for skeletons,
        // with no entry for players or withers.
        assertEquals(new Gson().toJsonTree(new DropRange(0, 2)), ranges.get("minecraft:pillager"));
        assertEquals(new Gson().toJsonTree(new DropRange(1, 3)), ranges.get("minecraft:skeleton"));
        assertFalse(ranges.has("minecraft:player"));
        assertFalse(ranges.has("minecraft:wither"));
        // The file holds one entry for each category and each rarity.
        assertEquals(ItemCategory.values().length, config.getAsJsonObject("enabledCategories").size());
        assertEquals(ItemRarity.values().length, config.getAsJsonObject("enabledRarities").size());

        // 29 stand-in items, of which air, bedrock and command_block_minecart are blacklisted.
        assertEquals(26, MobDropRandomizer.getPoolSize());
        assertTrue(op("mobdrop stats").contains("Items in Pool     26"));
    }

    @Test
    void existingFileIsReadAndWrittenBackOnlyWhenEntriesWereAdded() throws Exception {
        // The file holds only two settings. Its values are kept, and the missing entries such as
        // pillager and LEGENDARY are filled in and written back.
        Files.writeString(CONFIG, "{\"lootingEnabled\": false, \"dropRanges\": {\"minecraft:zombie\": {\"min\": 3, \"max\": 4}}}");
        ConfigManager.reload();
        assertFalse(ConfigManager.get().lootingEnabled);
        assertEquals(3, ConfigManager.get().dropRanges.get("minecraft:zombie").min);
        String written = Files.readString(CONFIG);
        assertTrue(written.contains("\"minecraft:pillager\"") && written.contains("\"LEGENDARY\": true"));

        // Gson's default output is compact, while the file written by the manager has a space
        // after each colon. So an unchanged file after the reload proves it was not rewritten.
        String complete = new Gson().toJson(ConfigManager.get());
        Files.writeString(CONFIG, complete);
        ConfigManager.reload();
        assertEquals(complete, Files.readString(CONFIG));
    }

    @Test
    void emptyOrUnreadableFileGivesDefaults() throws Exception {
        // The flag is set false before each reload, so reading it as true proves the defaults were
        // restored.
        ConfigManager.get().lootingEnabled = false;
        Files.writeString(CONFIG, "");
        ConfigManager.reload();
        assertTrue(ConfigManager.get().lootingEnabled);
        // An empty file is also replaced by a default one.
        assertTrue(Files.readString(CONFIG).contains("\"minecraft:pillager\""));

        ConfigManager.get().lootingEnabled = false;
        Files.writeString(CONFIG, "{\"lootingEnabled\": false,");
        ConfigManager.reload();
        assertTrue(ConfigManager.get().lootingEnabled);

        ConfigManager.get().lootingEnabled = false;
        Files.delete(CONFIG);
        // A directory at the config path cannot be read as a file, yet the reload still yields
        // defaults and the full 26-item pool.
        Files.createDirectory(CONFIG);
        ConfigManager.reload();
        assertTrue(ConfigManager.get().lootingEnabled);
        assertEquals(26, ItemPool.size());
    }

    @Test
    void mixinConfigNamedByModJsonTargetsTheTooltipMethod() throws Exception {
        JsonObject mod = resource("/fabric.mod.json");
        JsonObject mixins = resource("/" + mod.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals(ItemStackTooltipMixin.class.getPackageName(), mixins.get("package").getAsString());
        assertTrue(mixins.getAsJsonArray("mixins").contains(new JsonPrimitive(ItemStackTooltipMixin.class.getSimpleName())));

        Method handler = Arrays.stream(ItemStackTooltipMixin.class.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        // An @Inject handler takes the target method's parameters plus a final callback argument,
        // so dropping the last parameter gives the target's signature.
        Class<?>[] targetParameters = Arrays.copyOf(handler.getParameterTypes(), handler.getParameterCount() - 1);
        Method target = class_1799.class.getMethod(handler.getAnnotation(Inject.class).method()[0], targetParameters);
        assertEquals(List.class, target.getReturnType());
    }

    private static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(StartTest.class.getResourceAsStream(name), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }
}
