// Stand-in for the game's dedicated server (Minecraft 1.21) and for the Fabric loader that starts
// mods on it; neither can be had here, and the stand-in applies no mixins. It starts each "main"
// entrypoint named by fabric.mod.json, registers the commands, loads the builtin loot tables, then
// reads console lines until end of input or "stop": "kill ENTITY_ID [LOOTING_LEVEL]" kills a mob of
// that type, and any other line runs as a command at permission level 4. Text prints as its plain
// string.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_2378<class_1887> enchantments = new class_2378<>();
    private final class_3218 world;

    private MinecraftServer() {
        enchantments.register(class_1893.field_9110.method_29177(), new class_1887());
        class_5455 registryManager = new class_5455();
        registryManager.add(class_7924.field_41265, enchantments);
        world = new class_3218(this, registryManager);
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            server.run(line).forEach(System.out::println);
        }
    }

    public static MinecraftServer start() throws ReflectiveOperationException {
        InputStreamReader modJson = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8);
        for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer();
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, new class_7157(), class_2170.class_5364.field_25421);
        server.loadLootTables();
        return server;
    }

    private void loadLootTables() {
        List<String> paths = new ArrayList<>(List.of("chests/simple_dungeon", "blocks/stone"));
        for (class_1299<?> type : class_7923.field_41177) {
            paths.add("entities/" + class_7923.field_41177.method_10221(type).method_12832());
        }
        int replaced = 0;
        for (String path : paths) {
            class_5321<class_52> key = new class_5321<>(class_2960.method_60654(path));
            if (LootTableEvents.REPLACE.invoker().replaceLootTable(key, class_52.method_324().method_338(), LootTableSource.VANILLA) != null) {
                replaced++;
            }
        }
        System.out.println("Loaded " + paths.size() + " builtin loot tables, " + replaced + " replaced");
    }

    /** Runs one console line and returns what it printed. */
    public List<String> run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("kill") && words.length > 1) {
            List<class_1799> drops = kill(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
            if (drops == null) {
                return List.of("Unknown entity: " + words[1]);
            }
            List<String> output = new ArrayList<>();
            output.add(words[1] + " dropped " + drops.size() + " stack(s)");
            drops.forEach(stack -> output.add("  " + stack));
            return output;
        }
        return command(line.trim().replaceFirst("^/", ""), 4).stream().map(class_2561::getString).toList();
    }

    /** Dispatches a command from a source of that permission level and returns its feedback. */
    public List<class_2561> command(String input, int permissionLevel) {
        List<class_2561> output = new ArrayList<>();
        try {
            dispatcher.execute(input, new class_2168(permissionLevel, output::add));
        } catch (CommandSyntaxException exception) {
            output.add(class_2561.method_43470(exception.getMessage()));
        }
        return output;
    }

    /**
     * Spawns a mob of that type, lets it die to a weapon with that Looting level (no weapon at 0),
     * runs the queued tasks and returns the stacks it dropped; null for an unknown entity id.
     */
    public List<class_1799> kill(String entityId, int lootingLevel) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(entityId));
        if (type == null) {
            return null;
        }
        class_1309 mob = type.method_5883(world);
        class_1799 weapon = null;
        if (lootingLevel > 0) {
            weapon = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("iron_sword")), 1);
            weapon.method_7978(enchantments.method_40264(class_1893.field_9110).orElseThrow(), lootingLevel);
        }
        mob.method_6033(0.0F);
        ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(mob, new class_1282(weapon), Float.MAX_VALUE);
        runTasks();
        return mob.drops;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    public class_3218 getWorld() {
        return world;
    }
}
