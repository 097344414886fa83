// Stand-in for Minecraft's RecipeType: the kind of a recipe, such as smelting.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
