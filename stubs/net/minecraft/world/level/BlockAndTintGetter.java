// Stand-in for Minecraft's BlockAndTintGetter: the level a tint is asked in.
package net.minecraft.world.level;

public interface BlockAndTintGetter {
}
