/*
 * Generates every provider's files once into a temporary folder shared by all tests, then parses a
 * sample back to check paths and contents. The sample covers copper, which has storage slabs,
 * sheetmetal, scaffolding and wire, and lead, which lacks wire.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @TempDir
    static Path output;

    @BeforeAll
    static void generate() throws IOException {
        Host.start();
        // generate reads ExampleHost's registry and plugin, so it runs after start.
        ExampleHost.generate(output);
    }

    private static JsonObject read(String path) throws IOException {
        // Paths are relative to the output folder, such as
        // data/forge/tags/items/wirecoils/copper.json.
        return JsonParser.parseString(Files.readString(output.resolve(path))).getAsJsonObject();
    }

    @Test
    void writesStatesModelsRecipesTagsAndLootTheObjectsNeed() throws IOException {
        JsonObject variants = read("assets/emendatusenigmatica/blockstates/copper_slab.json").getAsJsonObject("variants");
        // The double state reuses the full copper block model, while the top half has its own _top
        // model.
        assertEquals("emendatusenigmatica:block/copper_block", variants.getAsJsonObject("type=double").get("model").getAsString());
        assertEquals("emendatusenigmatica:block/copper_slab_top", variants.getAsJsonObject("type=top").get("model").getAsString());

        JsonObject setCount = read("data/emendatusenigmatica/loot_tables/blocks/copper_sheetmetal_slab.json").getAsJsonArray("pools")
                .get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("functions").get(0).getAsJsonObject();
        // The sheetmetal slab's loot sets count 2 only for the double state.
        assertEquals(2, setCount.get("count").getAsInt());
        assertEquals("double", setCount.getAsJsonArray("conditions").get(0).getAsJsonObject()
                .getAsJsonObject("properties").get("type").getAsString());

        JsonObject recipe = read("data/emendatusenigmatica/recipes/copper_sheetmetal.json");
        assertEquals("forge:plates/copper", recipe.getAsJsonObject("key").getAsJsonObject("#").get("tag").getAsString());
        assertEquals(4, recipe.getAsJsonObject("result").get("count").getAsInt());

        assertEquals("emendatusenigmatica:copper_wirecoil",
                read("data/forge/tags/items/wirecoils/copper.json").getAsJsonArray("values").get(0).getAsString());

        // The scaffolding model has five elements whose layer n uses texture #layern and tint
        // index n, checked here on the north face.
        JsonArray elements = read("assets/emendatusenigmatica/models/block/copper_scaffolding.json").getAsJsonArray("elements");
        assertEquals(5, elements.size());
        for (int layer = 0; layer < 5; layer++) {
            JsonObject north = elements.get(layer).getAsJsonObject().getAsJsonObject("faces").getAsJsonObject("north");
            assertEquals(layer, north.get("tintindex").getAsInt());
            assertEquals("#layer" + layer, north.get("texture").getAsString());
        }
    }

    @Test
    void materialWithoutWireGetsNoWireFiles() throws IOException {
        // Copper's wire model exists, so the missing lead files come from lead's processed types
        // and not from wire output failing altogether.
        assertTrue(Files.exists(output.resolve("assets/emendatusenigmatica/models/item/copper_wire.json")));
        assertFalse(Files.exists(output.resolve("assets/emendatusenigmatica/models/item/lead_wire.json")));
        assertFalse(Files.exists(output.resolve("data/emendatusenigmatica/recipes/lead_wire.json")));
        assertFalse(Files.exists(output.resolve("data/forge/tags/items/wires/lead.json")));
        assertFalse(read("assets/ee_immersive_engineering_addon/lang/en_us.json").has("item.emendatusenigmatica.lead_wire"));
    }
}
