// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Translatable as "block.<namespace>.<path>" of the registered name
    public MutableComponent m_49954_() {
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(this);
        return Component.m_237115_("block." + name.m_135827_() + "." + name.m_135815_());
    }
}
