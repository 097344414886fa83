/*
 * Supplies Forge item tag keys named forge:<kind>/<material>, one Function per shape this addon
 * registers, each taking a material id, so MATERIAL_WIRE.apply("copper") yields
 * forge:wires/copper. Each function passes its location to getItemTag, which prefers a key the
 * item tag manager already holds.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

public class EEImmersiveEngineeringTags {
    public static final Function<String, TagKey<Item>> MATERIAL_STORAGE_SLAB = (material) ->
            getItemTag(new ResourceLocation("forge", "storage_slabs/" + material));

    public static final Function<String, TagKey<Item>> MATERIAL_SHEETMETAL = (material) ->
            getItemTag(new ResourceLocation("forge", "sheetmetals/" + material));
    public static final Function<String, TagKey<Item>> MATERIAL_SHEETMETAL_SLAB = (material) ->
            getItemTag(new ResourceLocation("forge", "sheetmetal_slabs/" + material));

    public static final Function<String, TagKey<Item>> MATERIAL_SCAFFOLDING = (material) ->
            getItemTag(new ResourceLocation("forge", "scaffoldings/" + material));
    public static final Function<String, TagKey<Item>> MATERIAL_SCAFFOLDING_SLAB = (material) ->
            getItemTag(new ResourceLocation("forge", "scaffolding_slabs/" + material));

    public static final Function<String, TagKey<Item>> MATERIAL_WIRE = (material) ->
            getItemTag(new ResourceLocation("forge", "wires/" + material));
    public static final Function<String, TagKey<Item>> MATERIAL_WIRECOIL = (material) ->
            getItemTag(new ResourceLocation("forge", "wirecoils/" + material));

    // Returns the existing item tag key for the location, or creates a new one
    public static TagKey<Item> getItemTag(ResourceLocation resourceLocation) {
        // Scans every item tag the Forge item registry knows, compares each key's f_203868_ to the
        // location, and returns the first match. orElse evaluates createTagKey on every call,
        // match or not, but returns that key only when nothing matched.
        return ForgeRegistries.ITEMS.tags().stream()
                .filter(items -> items.getKey().f_203868_().equals(resourceLocation))
                .map(ITag::getKey).findFirst().orElse(ForgeRegistries.ITEMS.tags().createTagKey(resourceLocation));
    }
}
