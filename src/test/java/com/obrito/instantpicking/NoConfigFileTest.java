/*
 * Runs the game once into an empty temporary config directory and keeps every printed line. Each
 * test then checks one part of that output: the defaults file, the key mapping, the pickup cube
 * and the toggle. The last test posts tick events straight to the bus instead of going through the
 * game.
 */
package com.obrito.instantpicking;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent.LevelTickEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class NoConfigFileTest {
    @TempDir static Path dir;
    static List<String> out;

    static List<String> play(Path configDir, String... steps) {
        // Sets a JVM-wide property, which stays set after the call. The FMLPaths stub reads it to
        // choose the config folder.
        System.setProperty("fml.configDir", configDir.toString());
        var stdout = System.out;
        var bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, UTF_8));
        example.Game.main(steps);
        System.setOut(stdout);
        return bytes.toString(UTF_8).lines().toList();
    }

    @BeforeAll
    static void start() {
        out = play(dir, "a:diamond@2,0,0", "a:gold@5,5,5", "a:stone@6,0,0", "tick", "press", "a:apple@1,0,0", "tick", "press", "tick");
    }

    @Test
    void writesTheDefaultsEachAfterItsComment() throws IOException {
        // Each comment is written as a "// name" key with a string value. The regex drops that
        // value, along with line breaks, indents and quotes, so only the key order and the
        // non-string values are compared.
        assertEquals("{// startEnabled,startEnabled: true,// pickupRadius,pickupRadius: 5.0,// logToggle,logToggle: true,// blacklist,blacklist: []}",
            Files.readString(dir.resolve("instantpicking.json")).replaceAll(": \".*\"|\n *|\"", ""));
    }

    @Test
    void registersCapsLock() {
        // Game's press step clicks key code 280, so the mapping must use that code for presses to
        // reach the mod.
        assertEquals("key: Instant Picking 280 key.categories.gameplay", out.get(0));
    }

    @Test
    void takesTheItemsInTheCube() {
        // Gold at 5,5,5 is within the default radius 5 on each axis; stone at x 6 is not.
        assertEquals("inventory: [a:diamond, a:gold] ground: [a:stone]", out.get(1));
    }

    @Test
    void pressesToggleAndSayIt() {
        assertEquals(List.of("[chat] Instant Pickup: §cOFF", "[chat] Instant Pickup: §aON"), List.of(out.get(2), out.get(4)));
    }

    @Test
    void theServerFollowsThePackets() {
        // Output 3 follows the first press, which turned pickup off, so a:apple at x 1 stays.
        // Output 5 follows the second press, which turned it back on, so the apple is taken.
        assertEquals("inventory: [a:diamond, a:gold] ground: [a:stone, a:apple]", out.get(3));
        assertEquals("inventory: [a:diamond, a:gold, a:apple] ground: [a:stone]", out.get(5));
    }

    @Test
    void clientLevelsAndTheStartPhaseAreSkipped() {
        Level client = new Level(true), server = new Level(false);
        for (Level level : List.of(client, server)) {
            level.addFreshEntity(new ServerPlayer(level, 0, 0, 0));
            level.addFreshEntity(new ItemEntity(level, 1, 0, 0, null)); // taking it throws
        }
        // The test passes only if neither post throws, so a client level at END and a server level
        // at START must both be ignored.
        EVENT_BUS.post(new LevelTickEvent(client, END));
        EVENT_BUS.post(new LevelTickEvent(server, START));
    }
}
