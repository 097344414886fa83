/*
 * Builds the colored pieces that the addon registers for each material: a block item with a fixed
 * burn time, plus block, slab and scaffolding classes that each work out five tint colors from the
 * material's main color. The three block classes follow one pattern. The constructor runs each
 * entry of a five-entry shift array through getColor and stores the results in final fields, which
 * the IColorable getters return. getColor turns the material color into a hex string. hueShift
 * then moves it in HSV space, lighter for positive shifts and darker for negative ones, with
 * saturation and value clamped to 0–100.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import blusunrize.immersiveengineering.common.blocks.generic.ScaffoldingBlock;

import com.ridanisaurus.emendatusenigmatica.EmendatusEnigmatica;
import com.ridanisaurus.emendatusenigmatica.blocks.IColorable;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;
import com.ridanisaurus.emendatusenigmatica.util.ColorHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class EEImmersiveEngineeringBlocks {

    //Custom BlockItem to set the BurnTime of the block.
    public static class BasicBlockItem extends BlockItem {
        /**
         * getBurnTime returns this value unchanged for every stack and every recipe type.
         */
        private final int burnTime;

        public BasicBlockItem(Block blockIn, int burnTimeIn) {
            // Puts the item in Emendatus Enigmatica's TAB; no other item properties are set.
            super(blockIn, new Item.Properties().m_41491_(EmendatusEnigmatica.TAB));
            this.burnTime = burnTimeIn;
        }

        @Override
        public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
            return burnTime;
        }
    }

    //Default Block, adds custom highlight, base and shadow colors
    public static class CustomColorBlock extends Block implements IColorable {

        /**
         * Copied once from the material model; the name override wraps it on every call.
         */
        private final String localisedName;

        /**
         * One color per colorShift entry, indices 0 to 4 in declaration order; the color handlers
         * return them for tint layers 0 to 4.
         */
        public final int highlight2;
        public final int highlight1;
        public final int base;
        public final int shadow1;
        public final int shadow2;

        /**
         * colorShift needs at least five entries, or the constructor throws
         * ArrayIndexOutOfBoundsException. A shift of 0 keeps the raw material color, and a
         * material color of -1 makes all five fields -1.
         */
        public CustomColorBlock(BlockBehaviour.Properties propertiesIn, MaterialModel materialModelIn, float[] colorShift) {
            super(propertiesIn);

            this.localisedName = materialModelIn.getLocalizedName();

            this.highlight2 = getColor(materialModelIn, colorShift[0]);
            this.highlight1 = getColor(materialModelIn, colorShift[1]);
            this.base = getColor(materialModelIn, colorShift[2]);
            this.shadow1 = getColor(materialModelIn, colorShift[3]);
            this.shadow2 = getColor(materialModelIn, colorShift[4]);
        }

        @Override
        public MutableComponent m_49954_() {
            // Builds the name component from the stored localized name each time the block's name
            // is requested.
            return Component.m_237115_(localisedName);
        }

        @Override
        public int getHighlight2() { return highlight2; }

        @Override
        public int getHighlight1() {
            return highlight1;
        }

        @Override
        public int getBase() {
            return base;
        }

        @Override
        public int getShadow1() {
            return shadow1;
        }

        @Override
        public int getShadow2() {
            return shadow2;
        }
    }

    //Default Slab, adds custom highlight, base and shadow colors
    public static class CustomColorSlab extends SlabBlock implements IColorable {

        private final String localisedName;

        public final int highlight2;
        public final int highlight1;
        public final int base;
        public final int shadow1;
        public final int shadow2;

        /**
         * Same five-entry shift contract as CustomColorBlock; only the superclass differs, so slab
         * behavior comes from SlabBlock.
         */
        public CustomColorSlab(BlockBehaviour.Properties propertiesIn, MaterialModel materialModelIn, float[] colorShift) {
            super(propertiesIn);

            this.localisedName = materialModelIn.getLocalizedName();

            this.highlight2 = getColor(materialModelIn, colorShift[0]);
            this.highlight1 = getColor(materialModelIn, colorShift[1]);
            this.base = getColor(materialModelIn, colorShift[2]);
            this.shadow1 = getColor(materialModelIn, colorShift[3]);
            this.shadow2 = getColor(materialModelIn, colorShift[4]);
        }

        @Override
        public MutableComponent m_49954_() {
            return Component.m_237115_(localisedName);
        }

        @Override
        public int getHighlight2() { return highlight2; }

        @Override
        public int getHighlight1() {
            return highlight1;
        }

        @Override
        public int getBase() {
            return base;
        }

        @Override
        public int getShadow1() {
            return shadow1;
        }

        @Override
        public int getShadow2() {
            return shadow2;
        }
    }

    //Default Scaffolding, adds custom highlight, base and shadow colors
    public static class CustomColorScaffolding extends ScaffoldingBlock implements IColorable {

        private final String localisedName;

        public final int highlight2;
        public final int highlight1;
        public final int base;
        public final int shadow1;
        public final int shadow2;

        /**
         * Same contract again on Immersive Engineering's ScaffoldingBlock; keep the three
         * constructors in step when changing the color layout.
         */
        public CustomColorScaffolding(BlockBehaviour.Properties propertiesIn, MaterialModel materialModelIn, float[] colorShift){
            super(propertiesIn);

            this.localisedName = materialModelIn.getLocalizedName();

            this.highlight2 = getColor(materialModelIn, colorShift[0]);
            this.highlight1 = getColor(materialModelIn, colorShift[1]);
            this.base = getColor(materialModelIn, colorShift[2]);
            this.shadow1 = getColor(materialModelIn, colorShift[3]);
            this.shadow2 = getColor(materialModelIn, colorShift[4]);
        }

        @Override
        public MutableComponent m_49954_() {
            return Component.m_237115_(localisedName);
        }

        @Override
        public int getHighlight2() { return highlight2; }

        @Override
        public int getHighlight1() {
            return highlight1;
        }

        @Override
        public int getBase() {
            return base;
        }

        @Override
        public int getShadow1() {
            return shadow1;
        }

        @Override
        public int getShadow2() {
            return shadow2;
        }
    }
    //Color helper methods
    public static int getColor(MaterialModel materialModelIn, float shift) {
        // Reads the material color on every call; -1 is passed straight back whatever the shift.
        int mainColor = materialModelIn.getColors().getMaterialColor();

        if (mainColor == -1) {
            return -1;
        } else {
            // Only the low 24 RGB bits survive this conversion, so any upper byte is dropped
            // before shifting.
            String normalColor = DECtoHEX(mainColor);

            if (shift > 0) {
                // A positive shift takes hueShift's lighter branch: lower saturation, higher
                // value.
                return ColorHelper.HEXtoDEC(hueShift(normalColor, shift, true));
            } else if (shift < 0) {
                // A negative shift is made positive and takes the darker branch; for example -1.5
                // becomes hueShift(color, 1.5, false).
                return ColorHelper.HEXtoDEC(hueShift(normalColor, Math.abs(shift), false));
            } else {
                // Zero returns the original int with its upper byte intact, unlike the shifted
                // paths.
                return mainColor;
            }
        }
    }

    public static String DECtoHEX(int colour) {
        // Masks to RGB and prints lowercase hex with no leading #; for example 0xFF123456 gives
        // "123456".
        return Integer.toHexString(colour & 0xFFFFFF);
    }

    /**
     * Hue is treated as degrees (0 to 360) and saturation and value as percentages (0 to 100), as
     * the wrap and clamps below show. shift is expected to be non-negative, and high carries the
     * direction.
     */
    public static String hueShift(String color, float shift, boolean high) {
        float s;
        float v;
        float h;

        h = ColorHelper.getHue(color);
        s = ColorHelper.getSaturation(color);
        v = ColorHelper.getValue(color);

        // These stay 0 if the hue falls in none of the bands below, because each branch assigns
        // only inside its own interval.
        float newH = 0;
        float newS = 0;
        float newV = 0;

        // Lightening: each band nudges the hue its own way, lowers saturation and raises value.
        // For example h=30, s=50, v=60 with shift 1 gives h=34, s=45, v=70.
        if (high) {
            if (h >= 0 && h < 60) {
                newH = h + 4 * shift;
                newS = s - 5 * shift;
                newV = v + 10 * shift;
            }
            if (h >= 60 && h < 120) {
                newH = h - 4 * shift;
                newS = s - 5 * shift;
                newV = v + 10 * shift;
            }
            // From 120 degrees up, hue moves 8 and value 20 per unit of shift, while saturation
            // drops only 2.
            if (h >= 120 && h < 180) {
                newH = h + 8 * shift;
                newS = s - 2 * shift;
                newV = v + 20 * shift;
            }
            if (h >= 180 && h < 240) {
                newH = h - 8 * shift;
                newS = s - 2 * shift;
                newV = v + 20 * shift;
            }
            if (h >= 240 && h < 300) {
                newH = h + 8 * shift;
                newS = s - 2 * shift;
                newV = v + 20 * shift;
            }
            if (h >= 300 && h <= 360) {
                newH = h + 8 * shift;
                newS = s - 2 * shift;
                newV = v + 20 * shift;
            }
        } else {
            // Darkening reverses the hue nudges, raises saturation and lowers value. For example
            // h=30, s=50, v=60 with shift 1 gives h=26, s=55, v=45.
            if (h >= 0 && h < 60) {
                newH = h - 4 * shift;
                newS = s + 5 * shift;
                newV = v - 15 * shift;
            }
            if (h >= 60 && h < 120) {
                newH = h + 4 * shift;
                newS = s + 5 * shift;
                newV = v - 15 * shift;
            }
            if (h >= 120 && h < 180) {
                newH = h - 8 * shift;
                newS = s + 2 * shift;
                newV = v - 10 * shift;
            }
            if (h >= 180 && h < 240) {
                newH = h + 8 * shift;
                newS = s + 2 * shift;
                newV = v - 10 * shift;
            }
            if (h >= 240 && h < 300) {
                newH = h - 8 * shift;
                newS = s + 2 * shift;
                newV = v - 10 * shift;
            }
            if (h >= 300 && h <= 360) {
                newH = h - 8 * shift;
                newS = s + 2 * shift;
                newV = v - 10 * shift;
            }
        }

        // Wraps the hue back into range: h=2 darkened by shift 1 gives -2, and (-2+360)%360 = 358;
        // a result of 370 would become 10.
        if (newH < 0 || newH > 360) {
            newH = (newH + 360) % 360;
        }

        // Saturation and value are clamped rather than wrapped, so large shifts stop at 0 or 100.
        if (newS < 0) {
            newS = 0;
        }
        if (newS > 100) {
            newS = 100;
        }

        if (newV < 0) {
            newV = 0;
        }
        if (newV > 100) {
            newV = 100;
        }

        // getColor converts this hex string back to an int with ColorHelper.HEXtoDEC.
        return ColorHelper.HSVtoHEX(newH, newS, newV);
    }
}
