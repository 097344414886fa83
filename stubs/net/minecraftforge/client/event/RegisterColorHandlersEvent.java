// Stand-in for Forge's RegisterColorHandlersEvent: collects the colour handlers of items and blocks, which the host then asks.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;

public class RegisterColorHandlersEvent {
    public static class Item extends RegisterColorHandlersEvent {
        /**
         * Keeps handlers in a map for the host to ask, unlike Forge's event, which passes them to
         * Minecraft's colour tables.
         */
        public final Map<net.minecraft.world.item.Item, ItemColor> handlers = new LinkedHashMap<>();

        public void register(ItemColor handler, net.minecraft.world.item.Item... items) {
            for (net.minecraft.world.item.Item item : items) {
                handlers.put(item, handler);
            }
        }
    }

    public static class Block extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.level.block.Block, BlockColor> handlers = new LinkedHashMap<>();

        public void register(BlockColor handler, net.minecraft.world.level.block.Block... blocks) {
            for (net.minecraft.world.level.block.Block block : blocks) {
                handlers.put(block, handler);
            }
        }
    }
}
