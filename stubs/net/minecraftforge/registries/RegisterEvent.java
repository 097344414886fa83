// Stand-in for Forge's RegisterEvent: fired once per registry, blocks before items.
package net.minecraftforge.registries;

public record RegisterEvent(ForgeRegistry<?> getForgeRegistry) {
}
