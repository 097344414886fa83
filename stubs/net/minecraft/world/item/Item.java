// Stand-in for Minecraft's Item, with Forge's burn time hook.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.RecipeType;

public class Item {
    /**
     * Ignores properties, unlike Minecraft's Item.
     */
    public Item(Properties properties) {
    }

    // -1 leaves the burn time to the vanilla fuel table
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType) {
        return -1;
    }

    public static class Properties {
        public CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }
    }
}
