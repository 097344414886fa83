/*
 * Builds the JSON resources for each material's storage slab, sheetmetal, scaffolding, their
 * slabs, wire and wire coil: block states, block and item models, English names, block and item
 * tags, crafting recipes and block loot tables. blocks and items turn a material's processed types
 * into Entry records, and each provider subclass walks those entries to fill JSON objects keyed by
 * relative output path. A provider's run clears its map, calls addFiles for every material in
 * registry order, and only then writes the collected files, so several materials can add to one
 * shared file such as a tag or the lang file. Names are looked up in the registrar's maps, so the
 * registrar must already hold a material's objects before any provider runs.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ridanisaurus.emendatusenigmatica.api.EmendatusDataRegistry;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

// Generates the block states, models, names, tags, recipes and loot tables of what the registrar registers.
public class EEImmersiveEngineeringDataGen {
    private static final Gson GSON = new Gson();
    /**
     * Face names of a cube in model JSON; every element of a block model gets all six, so each
     * side shows every layer.
     */
    private static final String[] FACES = {"down", "up", "north", "south", "west", "east"};

    /**
     * A block or item the registrar registers for a material. full is the block that a double slab
     * shows, null for everything but slabs; template names the folder of its five tint layer
     * textures; tag gives its item tag, whose path its block tag shares; title follows the
     * material's name in its English name.
     */
    private record Entry(ResourceLocation name, ResourceLocation full, String template,
                         Function<String, TagKey<Item>> tag, String title) {
    }

    // The blocks of a material, found with the same processed-type checks as the plugin
    private static List<Entry> blocks(MaterialModel material) {
        // Entries come in a fixed order: the storage slab, then sheetmetal and its slab, then
        // scaffolding and its slab. A slab's full is what its double state shows: EE's own
        // <id>_block for the storage slab, and the sheetmetal or scaffolding block for the other
        // two.
        List<Entry> blocks = new ArrayList<>();
        if (material.getProcessedTypes().contains("storage_block")) {
            blocks.add(new Entry(EEImmersiveEngineeringRegistrar.rl(EEImmersiveEngineeringRegistrar.storageSlabMap, material),
                    new ResourceLocation("emendatusenigmatica", material.getId() + "_block"), "storage_block",
                    EEImmersiveEngineeringTags.MATERIAL_STORAGE_SLAB, " Slab"));
        }
        if (material.getProcessedTypes().contains("sheetmetal")) {
            ResourceLocation sheetmetal = EEImmersiveEngineeringRegistrar.rl(EEImmersiveEngineeringRegistrar.sheetmetalMap, material);
            blocks.add(new Entry(sheetmetal, null, "sheetmetal", EEImmersiveEngineeringTags.MATERIAL_SHEETMETAL, " Sheetmetal"));
            blocks.add(new Entry(EEImmersiveEngineeringRegistrar.rl(EEImmersiveEngineeringRegistrar.sheetmetalSlabMap, material),
                    sheetmetal, "sheetmetal", EEImmersiveEngineeringTags.MATERIAL_SHEETMETAL_SLAB, " Sheetmetal Slab"));
        }
        if (material.getProcessedTypes().contains("scaffolding")) {
            ResourceLocation scaffolding = EEImmersiveEngineeringRegistrar.rl(EEImmersiveEngineeringRegistrar.scaffoldingMap, material);
            blocks.add(new Entry(scaffolding, null, "scaffolding", EEImmersiveEngineeringTags.MATERIAL_SCAFFOLDING, " Scaffolding"));
            blocks.add(new Entry(EEImmersiveEngineeringRegistrar.rl(EEImmersiveEngineeringRegistrar.scaffoldingSlabMap, material),
                    scaffolding, "scaffolding", EEImmersiveEngineeringTags.MATERIAL_SCAFFOLDING_SLAB, " Scaffolding Slab"));
        }
        return blocks;
    }

    // The wire and wire coil of a material, which have no block
    private static List<Entry> items(MaterialModel material) {
        // A material without wire gets an empty list, which every provider treats as no wire files
        // at all. The wire comes first and the coil second, and Recipes relies on that order.
        if (!material.getProcessedTypes().contains("wire")) {
            return List.of();
        }
        return List.of(
                new Entry(EEImmersiveEngineeringRegistrar.wireMap.get(material.getId()).getId(), null, "wire",
                        EEImmersiveEngineeringTags.MATERIAL_WIRE, " Wire"),
                new Entry(EEImmersiveEngineeringRegistrar.wirecoilMap.get(material.getId()).getId(), null, "wirecoil",
                        EEImmersiveEngineeringTags.MATERIAL_WIRECOIL, " Wire Coil"));
    }

    // A JSON object from keys and values in turn; the values become JSON as Gson writes them
    private static JsonObject json(Object... keysAndValues) {
        // Keys sit at even indexes with their values right after them. A key that is not a String
        // throws ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException on the
        // last key. Lists become JSON arrays, so List.of(0, 8, 0) becomes [0,8,0], and numbers
        // stay numbers.
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return json;
    }

    /**
     * Gives root, namespace, folder, then the location's path plus .json. For example, tag
     * forge:wirecoils/copper in folder tags/items gives
     * data/forge/tags/items/wirecoils/copper.json.
     */
    private static String path(ResourceLocation location, String root, String folder) {
        return root + "/" + location.m_135827_() + "/" + folder + "/" + location.m_135815_() + ".json";
    }

    /**
     * Collects the files of every material, so that a file such as a tag can gather values from
     * several, then saves them under the generator's output folder.
     */
    private abstract static class Provider implements DataProvider {
        private final DataGenerator generator;
        private final EmendatusDataRegistry registry;
        /**
         * Maps each relative path to its content. Insertion order fixes the write order and,
         * inside a tag, the order in which materials added their values.
         */
        private final Map<String, JsonObject> files = new LinkedHashMap<>();

        Provider(DataGenerator generator, EmendatusDataRegistry registry) {
            this.generator = generator;
            this.registry = registry;
        }

        protected abstract void addFiles(MaterialModel material);

        protected JsonObject file(String path) {
            // Returns the same object for a path on every call within a run, so separate calls and
            // separate materials all add to one file.
            return files.computeIfAbsent(path, p -> new JsonObject());
        }

        protected void addToTag(String folder, ResourceLocation tag, ResourceLocation value) {
            JsonObject json = file(path(tag, "data", "tags/" + folder));
            // Only the first value for a tag sets up the header. replace false lets these values
            // merge with the same tag from other data packs instead of replacing it.
            if (!json.has("values")) {
                json.addProperty("replace", false);
                json.add("values", new JsonArray());
            }
            // Duplicates are not checked, so adding one block twice lists it twice.
            json.getAsJsonArray("values").add(value.toString());
        }

        @Override
        public void m_213708_(CachedOutput cache) throws IOException {
            // Cleared first so a second run starts empty; otherwise the tag arrays would hold
            // every value again.
            files.clear();
            for (MaterialModel material : registry.getMaterials()) {
                addFiles(material);
            }
            // Writing waits until every material has been added, since tag and lang files gather
            // values from several materials.
            for (Map.Entry<String, JsonObject> file : files.entrySet()) {
                DataProvider.m_236072_(cache, file.getValue(), generator.m_123916_().resolve(file.getKey()));
            }
        }

        @Override
        public String m_6055_() {
            // Each subclass yields a distinct name, such as EE Immersive Engineering BlockTags.
            return "EE Immersive Engineering " + getClass().getSimpleName();
        }
    }

    public static class BlockStates extends Provider {
        public BlockStates(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        /**
         * For example, emendatusenigmatica:copper_slab with suffix _top gives
         * emendatusenigmatica:block/copper_slab_top.
         */
        private static JsonObject model(ResourceLocation block, String suffix) {
            return json("model", block.m_135827_() + ":block/" + block.m_135815_() + suffix);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                JsonObject variants = new JsonObject();
                // A full block has one variant under the empty key, which matches every state. A
                // slab maps its bottom and top halves to their own models and its double state to
                // the full block's model, so no double-slab model is written.
                if (block.full() == null) {
                    variants.add("", model(block.name(), ""));
                } else {
                    variants.add("type=bottom", model(block.name(), ""));
                    variants.add("type=top", model(block.name(), "_top"));
                    variants.add("type=double", model(block.full(), ""));
                }
                file(path(block.name(), "assets", "blockstates")).add("variants", variants);
            }
        }
    }

    public static class BlockModels extends Provider {
        public BlockModels(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        // Five stacked elements from height fromY to toY, one for each tint layer 0 to 4
        private void model(Entry block, String suffix, int fromY, int toY) {
            // The suffix goes on the path, so copper_slab with _top is saved as
            // models/block/copper_slab_top.json, the model that the top variant names.
            ResourceLocation name = new ResourceLocation(block.name().m_135827_(), block.name().m_135815_() + suffix);
            JsonObject model = file(path(name, "assets", "models/block"));
            JsonObject textures = new JsonObject();
            JsonArray elements = new JsonArray();
            // Layer n uses texture n of the template folder and tint index n on all six faces, so
            // the colour handler is asked for each layer in turn. The five elements overlap
            // exactly and differ only in texture and tint.
            for (int layer = 0; layer < 5; layer++) {
                textures.addProperty("layer" + layer, "emendatusenigmatica:block/templates/" + block.template() + "/" + layer);
                JsonObject faces = new JsonObject();
                for (String face : FACES) {
                    faces.add(face, json("texture", "#layer" + layer, "tintindex", layer));
                }
                elements.add(json("from", List.of(0, fromY, 0), "to", List.of(16, toY, 16), "faces", faces));
            }
            // Break particles use the middle layer's texture.
            textures.addProperty("particle", "#layer2");
            model.addProperty("parent", "minecraft:block/block");
            // Only the scaffolding template sets a cutout render type.
            if (block.template().equals("scaffolding")) {
                model.addProperty("render_type", "minecraft:cutout");
            }
            model.add("textures", textures);
            model.add("elements", elements);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                if (block.full() == null) {
                    // A full block fills heights 0 to 16. A slab gets a bottom model from 0 to 8
                    // and a top model from 8 to 16, and its double state reuses the full block's
                    // model named in BlockStates.
                    model(block, "", 0, 16);
                } else {
                    model(block, "", 0, 8);
                    model(block, "_top", 8, 16);
                }
            }
        }
    }

    public static class ItemModels extends Provider {
        public ItemModels(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                // Each block item takes its block's model as parent. For a slab that is the
                // bottom-half model, since the name carries no suffix.
                file(path(block.name(), "assets", "models/item")).addProperty("parent",
                        block.name().m_135827_() + ":block/" + block.name().m_135815_());
            }
            for (Entry item : items(material)) {
                JsonObject textures = new JsonObject();
                // Wires and coils are flat generated items stacked from five layers of the item
                // template folder, each layer tinted by its index.
                for (int layer = 0; layer < 5; layer++) {
                    textures.addProperty("layer" + layer, "emendatusenigmatica:item/templates/" + item.template() + "/" + layer);
                }
                JsonObject model = file(path(item.name(), "assets", "models/item"));
                model.addProperty("parent", "minecraft:item/generated");
                model.add("textures", textures);
            }
        }
    }

    // Written in the addon's own namespace, so that EE's own en_us is not overwritten
    public static class Lang extends Provider {
        public Lang(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            // All materials share this one object, and each adds its own keys to it.
            JsonObject lang = file("assets/" + EEImmersiveEngineeringAddon.MOD_ID + "/lang/en_us.json");
            for (Entry block : blocks(material)) {
                // Keys keep the emendatusenigmatica namespace of the registered names. The value
                // is the material's localized name followed by the entry's title, so a material
                // named Copper gets Copper Sheetmetal Slab.
                lang.addProperty("block.emendatusenigmatica." + block.name().m_135815_(), material.getLocalizedName() + block.title());
            }
            for (Entry item : items(material)) {
                lang.addProperty("item.emendatusenigmatica." + item.name().m_135815_(), material.getLocalizedName() + item.title());
            }
        }
    }

    public static class BlockTags extends Provider {
        public BlockTags(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                // Only slabs, which are the entries with a full block, join the vanilla slabs tag.
                if (block.full() != null) {
                    addToTag("blocks", new ResourceLocation("minecraft", "slabs"), block.name());
                }
                // The block tag reuses the item tag's location under the blocks folder, e.g.
                // forge:sheetmetal_slabs/copper.
                addToTag("blocks", block.tag().apply(material.getId()).f_203868_(), block.name());
            }
        }
    }

    // Every block requires the right tool, so without this tag none would drop anything
    public static class BlockHarvestTags extends Provider {
        public BlockHarvestTags(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                addToTag("blocks", new ResourceLocation("minecraft", "mineable/pickaxe"), block.name());
            }
        }
    }

    public static class ItemTags extends Provider {
        public ItemTags(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        @Override
        protected void addFiles(MaterialModel material) {
            // Block items share their block's name, so block entries and wire entries alike go
            // into their kind's forge tag under the items folder.
            List<Entry> entries = new ArrayList<>(blocks(material));
            entries.addAll(items(material));
            for (Entry entry : entries) {
                addToTag("items", entry.tag().apply(material.getId()).f_203868_(), entry.name());
            }
        }
    }

    public static class Recipes extends Provider {
        public Recipes(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        /**
         * Saves a shaped recipe named after its result under data/<namespace>/recipes; the pattern
         * strings become a JSON array.
         */
        private void shaped(ResourceLocation result, int count, JsonObject key, String... pattern) {
            JsonObject recipe = file(path(result, "data", "recipes"));
            recipe.addProperty("type", "minecraft:crafting_shaped");
            recipe.add("pattern", GSON.toJsonTree(pattern));
            recipe.add("key", key);
            recipe.add("result", json("item", result.toString(), "count", count));
        }

        @Override
        protected void addFiles(MaterialModel material) {
            String id = material.getId();
            for (Entry block : blocks(material)) {
                // The storage slab check must come first, because that slab also has a full block
                // and would otherwise fall into the general slab case, which turns three full
                // blocks into six slabs. Sheetmetal takes four plates around an empty centre for
                // four blocks. Only scaffolding reaches the last branch, where six rods give six.
                if (block.template().equals("storage_block")) {
                    shaped(block.name(), 6, json("#", json("tag", "forge:storage_blocks/" + id)), "###");
                } else if (block.full() != null) {
                    shaped(block.name(), 6, json("#", json("item", block.full().toString())), "###");
                } else if (block.template().equals("sheetmetal")) {
                    shaped(block.name(), 4, json("#", json("tag", "forge:plates/" + id)), " # ", "# #", " # ");
                } else {
                    shaped(block.name(), 6, json("#", json("tag", "forge:rods/" + id)), "###", " # ", "# #");
                }
            }
            List<Entry> items = items(material);
            if (!items.isEmpty()) {
                // Index 0 is the wire and 1 the coil, as items returns them. The wire recipe is
                // shapeless: one plate plus the wirecutter in the IE_ID namespace gives one wire.
                // The coil recipe puts four wires around a wooden rod for four coils.
                ResourceLocation wire = items.get(0).name();
                JsonObject recipe = file(path(wire, "data", "recipes"));
                recipe.addProperty("type", "minecraft:crafting_shapeless");
                recipe.add("ingredients", GSON.toJsonTree(List.of(json("tag", "forge:plates/" + id),
                        json("item", EEImmersiveEngineeringAddon.IE_ID + ":wirecutter"))));
                recipe.add("result", json("item", wire.toString(), "count", 1));
                shaped(items.get(1).name(), 4, json("w", json("item", wire.toString()), "s", json("tag", "forge:rods/wooden")), " w ", "wsw", " w ");
            }
        }
    }

    public static class LootTables extends Provider {
        public LootTables(DataGenerator generator, EmendatusDataRegistry registry) {
            super(generator, registry);
        }

        // Each block drops itself if it survives the explosion; a double slab drops two
        @Override
        protected void addFiles(MaterialModel material) {
            for (Entry block : blocks(material)) {
                // Entries that are not slabs get no functions, so they drop one item.
                JsonObject entry = json("type", "minecraft:item", "name", block.name().toString());
                if (block.full() != null) {
                    // The count of two applies only when the broken block's type property is
                    // double; a bottom or top slab drops a single item.
                    entry.add("functions", GSON.toJsonTree(List.of(json("function", "minecraft:set_count", "count", 2, "add", false,
                            "conditions", List.of(json("condition", "minecraft:block_state_property", "block", block.name().toString(),
                                    "properties", json("type", "double")))))));
                }
                // One roll of the single entry, given only if the block survives an explosion.
                JsonObject pool = json("rolls", 1, "bonus_rolls", 0, "entries", List.of(entry),
                        "conditions", List.of(json("condition", "minecraft:survives_explosion")));
                JsonObject table = file(path(block.name(), "data", "loot_tables/blocks"));
                table.addProperty("type", "minecraft:block");
                table.add("pools", GSON.toJsonTree(List.of(pool)));
            }
        }
    }
}
