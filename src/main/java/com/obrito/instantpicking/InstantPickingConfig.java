/*
 * Reads and writes the mod's JSON settings file in the game's config directory, and keeps one
 * parsed instance for the whole process. load parses the file on first use, creates it with
 * defaults when it is absent, and falls back to defaults on read or parse errors. Every static
 * getter goes through load, so edits made to the file after that first load are not seen. save
 * rebuilds the file from the cached instance and puts an explanatory entry, whose key starts with
 * //, before each setting.
 */
package com.obrito.instantpicking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class InstantPickingConfig {
    // ---- Config fields ----
    public boolean startEnabled = true;
    public double  pickupRadius = 5.0;
    public boolean logToggle = true;
    public List<String> blacklist = List.of();

    // ---- Internal ----
    private static final Path CONFIG_FILE =
        FMLPaths.CONFIGDIR.get().resolve("instantpicking.json");

    /**
     * Cached result of the first load; nothing clears it, so every later call returns this same
     * object.
     */
    private static InstantPickingConfig instance;

    public static InstantPickingConfig load() {
        if (instance != null) return instance;
        Gson gson = new GsonBuilder().create();

        try {
            if (Files.exists(CONFIG_FILE)) {
                try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                    // Gson fills fields by name and ignores the explanatory // keys that save
                    // writes; keys missing from the file keep the field initializers' defaults.
                    instance = gson.fromJson(reader, InstantPickingConfig.class);
                }
            } else {
                instance = new InstantPickingConfig();
                // instance is set before save runs, so save's own call to load returns it instead
                // of recursing.
                save(); // write defaults with comments
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            // Any failure, including malformed JSON, gives all defaults and leaves the file as it
            // is.
            instance = new InstantPickingConfig(); // fallback
        }
        // fromJson returns null for an empty file, which this line turns into defaults.
        if (instance == null) instance = new InstantPickingConfig(); // empty file
        return instance;
    }

    public static void save() {
        // Loading first means there is always an instance to write, even when save is called
        // before any load.
        InstantPickingConfig cfg = load();
        Gson gson = new GsonBuilder()
            .setPrettyPrinting()   // makes the file readable
            .create();

        // Wrap in a JsonObject so we can add comment fields
        JsonObject root = new JsonObject();

        // --- Top of file ---
        root.addProperty("// startEnabled",
            "If true, instant pickup starts ENABLED when you join the world");
        root.addProperty("startEnabled", cfg.startEnabled);

        root.addProperty("// pickupRadius",
            "Max distance (in blocks) from player that items will be auto-picked");
        root.addProperty("pickupRadius", cfg.pickupRadius);

        root.addProperty("// logToggle",
            "If true, a chat message is shown when toggling the feature");
        root.addProperty("logToggle", cfg.logToggle);

        root.addProperty("// blacklist",
            "List of item IDs (modid:item_name) that will NOT be picked up instantly");
        JsonArray arr = new JsonArray();
        cfg.blacklist.forEach(arr::add);
        root.add("blacklist", arr);

        // newBufferedWriter creates or truncates the file, so the whole file is rewritten and any
        // text outside these keys is lost.
        try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
        gson.toJson(root, writer);
    }   catch (IOException e) {
        e.printStackTrace();
    }
    }

    // ---- Helper getters ----
    public static boolean startEnabled() { return load().startEnabled; }
    public static double pickupRadius() { return load().pickupRadius; }
    public static boolean logToggle() { return load().logToggle; }
    /**
     * Returns the cached list itself, which is unmodifiable when it comes from the default
     * List.of().
     */
    public static List<String> blacklist() { return load().blacklist; }
}
