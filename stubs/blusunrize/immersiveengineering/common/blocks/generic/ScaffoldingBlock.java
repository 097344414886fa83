// Stand-in for IE's ScaffoldingBlock: a see-through block to stand on.
package blusunrize.immersiveengineering.common.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ScaffoldingBlock extends Block {
    public ScaffoldingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
