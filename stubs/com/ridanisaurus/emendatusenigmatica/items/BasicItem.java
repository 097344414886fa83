// Stand-in for EE's BasicItem: a material item whose five tint layers take the material's colour.
package com.ridanisaurus.emendatusenigmatica.items;

import com.ridanisaurus.emendatusenigmatica.EmendatusEnigmatica;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;

import net.minecraft.world.item.Item;

public class BasicItem extends Item {
    public final int highlight2;
    public final int highlight1;
    public final int base;
    public final int shadow1;
    public final int shadow2;

    public BasicItem(MaterialModel material) {
        super(new Item.Properties().m_41491_(EmendatusEnigmatica.TAB));
        // EE's BasicItem gives each tint layer its own shade of the material's colours, but here
        // all five layers get the single material colour.
        int color = material.getColors().getMaterialColor();
        this.highlight2 = color;
        this.highlight1 = color;
        this.base = color;
        this.shadow1 = color;
        this.shadow2 = color;
    }
}
