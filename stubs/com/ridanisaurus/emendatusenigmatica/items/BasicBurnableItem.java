// Stand-in for EE's BasicBurnableItem: a material item that burns for the given time.
package com.ridanisaurus.emendatusenigmatica.items;

import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class BasicBurnableItem extends BasicItem {
    private final int burnTime;

    public BasicBurnableItem(MaterialModel material, int burnTime) {
        super(material);
        this.burnTime = burnTime;
    }

    @Override
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType) {
        return burnTime;
    }
}
