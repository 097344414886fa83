// Stand-in for Forge's ITag: a bound tag by its key.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITag<V> {
    TagKey<V> getKey();
}
