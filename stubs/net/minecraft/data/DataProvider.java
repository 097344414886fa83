// Stand-in for Minecraft's DataProvider: one kind of generated file.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    void m_213708_(CachedOutput cache) throws IOException;

    String m_6055_();

    /**
     * Keeps the JSON's own key order, unlike Minecraft, which sorts keys.
     */
    static void m_236072_(CachedOutput cache, JsonElement json, Path path) throws IOException {
        cache.m_213871_(path, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
