// Stand-in for Forge's ForgeRegistry: named entries of one kind, and their tags.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<TagKey<V>, ITag<V>> tags = new LinkedHashMap<>();

    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    // A tag is bound when its key is first created
    public ITagManager<V> tags() {
        return new ITagManager<>() {
            @Override
            public Stream<ITag<V>> stream() {
                return tags.values().stream();
            }

            @Override
            public TagKey<V> createTagKey(ResourceLocation location) {
                // Forge's createTagKey only makes the key, and its stream lists tags bound from
                // loaded data, but here creating a key binds an empty tag.
                TagKey<V> key = new TagKey<>(location);
                tags.putIfAbsent(key, () -> key);
                return key;
            }
        };
    }
}
