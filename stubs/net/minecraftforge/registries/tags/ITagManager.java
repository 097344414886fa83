// Stand-in for Forge's ITagManager: the tags of a registry.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    Stream<ITag<V>> stream();

    TagKey<V> createTagKey(ResourceLocation location);
}
