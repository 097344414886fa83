// Stand-in for EE's main mod class: its creative tab.
package com.ridanisaurus.emendatusenigmatica;

import net.minecraft.world.item.CreativeModeTab;

public class EmendatusEnigmatica {
    public static final CreativeModeTab TAB = new CreativeModeTab();
}
