// Stand-in for EE's IColorable: the five tint layers of a block, 0 to 4.
package com.ridanisaurus.emendatusenigmatica.blocks;

public interface IColorable {
    int getHighlight2();

    int getHighlight1();

    int getBase();

    int getShadow1();

    int getShadow2();
}
