/*
 * Client-side color setup on the mod event bus: when the game asks for color handlers, this
 * registers one item handler and one block handler covering the addon's registered entries. Both
 * handlers map tint layers 0 to 4 onto the five stored colors, highlight2 through shadow2, so the
 * tint indices in the models must follow that order.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import com.ridanisaurus.emendatusenigmatica.blocks.IColorable;
import com.ridanisaurus.emendatusenigmatica.items.BasicItem;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = EEImmersiveEngineeringAddon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EEImmersiveEngineeringColorEvent {
    @SubscribeEvent
    public static void itemColorEvent(RegisterColorHandlersEvent.Item event) {
        // Covers every addon item that is a BasicItem or a BlockItem; get() resolves each entry
        // here, so the entries must already be registered.
        event.register(new ItemColorHandler(), EEImmersiveEngineeringRegistrar.ITEMS.getEntries().stream().filter(it -> (it.get() instanceof BasicItem) || (it.get() instanceof BlockItem)).map(RegistryObject::get).toArray(Item[]::new));
    }


    @SubscribeEvent
    public static void blockColorEvent(RegisterColorHandlersEvent.Block event) {
        // Only blocks implementing IColorable get the handler; other addon blocks get no handler
        // from this class.
        event.register(new BlockColorHandler(), EEImmersiveEngineeringRegistrar.BLOCKS.getEntries().stream().filter(it -> it.get() instanceof IColorable).map(RegistryObject::get).toArray(Block[]::new));
    }

    public static class ItemColorHandler implements ItemColor {

        @Override
        public int m_92671_(ItemStack stack, int layer) {
            // BasicItem colors are read straight from its public fields, while block items are
            // resolved to their block and read through IColorable.
            Item currentItem = stack.m_41720_();

            if (currentItem instanceof BasicItem) {
                BasicItem colorable = (BasicItem) currentItem;

                switch (layer) {
                    case 0:
                        return colorable.highlight2;
                    case 1:
                        return colorable.highlight1;
                    case 2:
                        return colorable.base;
                    case 3:
                        return colorable.shadow1;
                    case 4:
                        return colorable.shadow2;
                    default:
                        // An unknown layer returns -1 here, while the block handler returns
                        // 0xFFFFFF in the same case.
                        return -1;
                }
            } else if (currentItem instanceof BlockItem) {
                BlockItem currentBlockItem = (BlockItem) stack.m_41720_();
                Block currentBlock = currentBlockItem.m_40614_();

                // A BlockItem whose block is not IColorable falls through to plain white.
                if (currentBlock instanceof IColorable) {
                    IColorable colorable = (IColorable) currentBlock;

                    switch (layer) {
                        case 0:
                            return colorable.getHighlight2();
                        case 1:
                            return colorable.getHighlight1();
                        case 2:
                            return colorable.getBase();
                        case 3:
                            return colorable.getShadow1();
                        case 4:
                            return colorable.getShadow2();
                        default:
                            return -1;
                    }
                }
            }
            // 0xFFFFFF is white, so the texture is drawn without any tint.
            return 0xFFFFFF;
        }
    }

    public static class BlockColorHandler implements BlockColor {

        @Override
        public int m_92566_(BlockState state, @Nullable BlockAndTintGetter reader, @Nullable BlockPos pos, int layer) {
            // The color depends only on the block type; reader and pos are never read, so null
            // values for them do not matter.
            Block currentBlock = state.m_60734_();

            if (currentBlock instanceof IColorable) {
                IColorable colorable = (IColorable) currentBlock;

                switch (layer) {
                    case 0:
                        return colorable.getHighlight2();
                    case 1:
                        return colorable.getHighlight1();
                    case 2:
                        return colorable.getBase();
                    case 3:
                        return colorable.getShadow1();
                    case 4:
                        return colorable.getShadow2();
                    default:
                        return 0xFFFFFF;
                }

            }
            // Registration passes only IColorable blocks, so this line serves as a fallback.
            return 0xFFFFFF;
        }
    }
}
