package com.syvaria.mobdroprandomizer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server once, as the README's start command does, and gives every test the
 * default config, written to the file.
 */
abstract class ServerTest {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("mob-drop-randomizer.json");
    static MinecraftServer server;

    @BeforeEach
    void startWithDefaultConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        if (server == null) {
            server = MinecraftServer.start();
        } else {
            ConfigManager.reload();
        }
    }

    /** Runs a command as a player of that permission level would type it. */
    static String run(int permissionLevel, String command) {
        List<class_2561> output = server.command(command, permissionLevel);
        return output.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
    }

    static String op(String command) {
        return run(2, command);
    }
}
