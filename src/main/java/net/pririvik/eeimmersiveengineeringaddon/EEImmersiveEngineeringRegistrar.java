/*
 * Creates per-material blocks and block items for storage slabs, sheetmetal, sheetmetal slabs,
 * scaffolding and scaffolding slabs, plus wire and wirecoil items, all as deferred entries. Each
 * register method builds an id from the material id and a suffix, queues a block supplier on
 * BLOCKS and an item supplier on ITEMS, and stores the returned RegistryObjects in static maps
 * keyed by material id, where other code can look them up, for example through rl. Burnable
 * materials get a fuel value scaled from the material's burn time; the others get 0 or a
 * non-burnable item. finalize attaches both registers to the event bus, and the queued suppliers
 * run only when Forge fires its registry events.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import com.ridanisaurus.emendatusenigmatica.items.BasicBurnableItem;
import com.ridanisaurus.emendatusenigmatica.items.BasicItem;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Registers the addon's per-material blocks and items.
public class EEImmersiveEngineeringRegistrar {
    /**
     * Looks up the block stored under the material's id in the given map and returns its registry
     * id. If the material was never registered into that map, get returns null and the getId call
     * throws a NullPointerException.
     */
    public static ResourceLocation rl(Map<String, RegistryObject<Block>> map, MaterialModel material) {
        return map.get(material.getId()).getId();
    }

    // Storage block slabs
    public static void registerStorageSlabBlocks(MaterialModel material) {
        // For material "iron" the id is iron_slab, used for both the block and its item. Blocks
        // and items live in separate registries, so the two can share a name.
        String storageSlabBlockName = material.getId() + "_slab";

        // The lambda runs only when the block registry event fires, so no block object exists yet
        // when this method returns.
        RegistryObject<Block> storageSlabBlock =
                BLOCKS.register(storageSlabBlockName,
                        () -> new EEImmersiveEngineeringBlocks.CustomColorSlab(
                                STORAGE_PROPERTIES,
                                material,
                                STORAGE_COLOR_FACTORS));
        storageSlabMap.put(material.getId(), storageSlabBlock);

        if (material.getProperties().isBurnable()) {
            // The fuel value is five times the burn time, so burn time 200 gives 1000. The item
            // supplier calls storageSlabBlock.get(), which resolves because Forge registers blocks
            // before items.
            storageSlabItemMap.put(material.getId(),
                    ITEMS.register(storageSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(
                                    storageSlabBlock.get(),
                            material.getProperties().getBurnTime()*5)));
        } else {
            // Non-burnable materials pass 0 as the fuel value.
            storageSlabItemMap.put(material.getId(),
                    ITEMS.register(storageSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(storageSlabBlock.get(),0)));
        }
    }

    public static void registerSheetmetalBlocks(MaterialModel material) {
        String sheetmetalBlockName = material.getId() + "_sheetmetal";

        RegistryObject<Block> sheetmetalBlock =
                BLOCKS.register(sheetmetalBlockName,
                        () -> new EEImmersiveEngineeringBlocks.CustomColorBlock(
                                SHEETMETAL_PROPERTIES,
                                material,
                                SHEETMETAL_COLOR_FACTORS));
        sheetmetalMap.put(material.getId(), sheetmetalBlock);

        if (material.getProperties().isBurnable()) {
            // Sheetmetal keeps the material's burn time unchanged.
            sheetmetalItemMap.put(material.getId(),
                    ITEMS.register(sheetmetalBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(
                                    sheetmetalBlock.get(),
                                    material.getProperties().getBurnTime())));
        } else {
            sheetmetalItemMap.put(material.getId(),
                    ITEMS.register(sheetmetalBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(sheetmetalBlock.get(),0)));
        }
    }

    public static void registerSheetmetalSlabBlocks(MaterialModel material) {
        // Same pattern as sheetmetal, but builds a CustomColorSlab with the sheetmetal properties
        // and color factors.
        String sheetmetalSlabBlockName = material.getId() + "_sheetmetal_slab";

        RegistryObject<Block> sheetmetalSlabBlock =
                BLOCKS.register(sheetmetalSlabBlockName,
                        () -> new EEImmersiveEngineeringBlocks.CustomColorSlab(
                                SHEETMETAL_PROPERTIES,
                                material,
                                SHEETMETAL_COLOR_FACTORS));
        sheetmetalSlabMap.put(material.getId(), sheetmetalSlabBlock);

        if (material.getProperties().isBurnable()) {
            // Half the burn time, so 200 gives 100.
            sheetmetalSlabItemMap.put(material.getId(),
                    ITEMS.register(sheetmetalSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(
                                    sheetmetalSlabBlock.get(),
                                    material.getProperties().getBurnTime() / 2)));
        } else {
            sheetmetalSlabItemMap.put(material.getId(),
                    ITEMS.register(sheetmetalSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(sheetmetalSlabBlock.get(),0)));
        }
    }

    public static void registerScaffoldingBlocks(MaterialModel material) {
        String scaffoldingBlockName = material.getId() + "_scaffolding";

        RegistryObject<Block> scaffoldingBlock =
                BLOCKS.register(scaffoldingBlockName,
                        () -> new EEImmersiveEngineeringBlocks.CustomColorScaffolding(
                                SCAFFOLDING_PROPERTIES,
                                material,
                                SCAFFOLDING_COLOR_FACTORS));
        scaffoldingMap.put(material.getId(), scaffoldingBlock);

        if (material.getProperties().isBurnable()) {
            // Multiplication runs before division, so burn time 200 gives 600/4 = 150.
            scaffoldingItemMap.put(material.getId(),
                    ITEMS.register(scaffoldingBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(
                                    scaffoldingBlock.get(),
                                    material.getProperties().getBurnTime()*3/4)));
        } else {
            scaffoldingItemMap.put(material.getId(),
                    ITEMS.register(scaffoldingBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(scaffoldingBlock.get(),0)));
        }
    }

    public static void registerScaffoldingSlabBlocks(MaterialModel material) {
        String scaffoldingSlabBlockName = material.getId() + "_scaffolding_slab";

        RegistryObject<Block> scaffoldingSlabBlock =
                BLOCKS.register(scaffoldingSlabBlockName,
                        () -> new EEImmersiveEngineeringBlocks.CustomColorSlab(
                                SCAFFOLDING_PROPERTIES,
                                material,
                                SCAFFOLDING_COLOR_FACTORS));
        scaffoldingSlabMap.put(material.getId(), scaffoldingSlabBlock);

        if (material.getProperties().isBurnable()) {
            // Same order as for scaffolding: 200 gives 600/8 = 75, half the full scaffolding
            // value.
            scaffoldingSlabItemMap.put(material.getId(),
                    ITEMS.register(scaffoldingSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(
                                    scaffoldingSlabBlock.get(),
                                    material.getProperties().getBurnTime()*3/8)));
        } else {
            scaffoldingSlabItemMap.put(material.getId(),
                    ITEMS.register(scaffoldingSlabBlockName,
                            () -> new EEImmersiveEngineeringBlocks.BasicBlockItem(scaffoldingSlabBlock.get(),0)));
        }
    }

    /**
     * Wires are items only, with no block. Burnable materials get a BasicBurnableItem with half
     * the burn time, the others a plain BasicItem, and either one goes into wireMap.
     */
    public static void registerWires(MaterialModel material) {
        String itemName = material.getId() + "_wire";

        if (material.getProperties().isBurnable()) {
            wireMap.put(material.getId(),
                    ITEMS.register(itemName,
                            () -> new BasicBurnableItem(material, material.getProperties().getBurnTime()/2)));
        }
        else {
            wireMap.put(material.getId(),
                    ITEMS.register(itemName,
                            () -> new BasicItem(material)));
        }
    }

    /**
     * Mirrors registerWires with the _wirecoil suffix and wirecoilMap, also at half the burn time.
     */
    public static void registerWirecoils(MaterialModel material) {
        String itemName = material.getId() + "_wirecoil";

        if (material.getProperties().isBurnable()) {
            wirecoilMap.put(material.getId(),
                    ITEMS.register(itemName,
                            () -> new BasicBurnableItem(material, material.getProperties().getBurnTime()/2)));
        }
        else {
            wirecoilMap.put(material.getId(),
                    ITEMS.register(itemName,
                            () -> new BasicItem(material)));
        }
    }

    /**
     * Until this runs, none of the queued suppliers execute and every RegistryObject in the maps
     * stays unresolved. The order of these two calls does not set registry order, because Forge
     * fires the block registry event before the item one.
     */
    public static void finalize(IEventBus eventBus) {
        ITEMS.register(eventBus);
        BLOCKS.register(eventBus);
    }

    // DeferredRegisters

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "emendatusenigmatica");
    /**
     * Both registers use the emendatusenigmatica namespace, so ids come out as
     * emendatusenigmatica:<material>_<suffix>.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "emendatusenigmatica");

    // Maps

    public static Map<String, RegistryObject<Block>> storageSlabMap = new HashMap<>();
    /**
     * Pairs with the block map above: the same register method fills both under the same
     * material-id key, so a key in one map is also in the other.
     */
    public static Map<String, RegistryObject<Item>> storageSlabItemMap = new HashMap<>();

    public static Map<String, RegistryObject<Block>> sheetmetalMap = new HashMap<>();
    public static Map<String, RegistryObject<Item>> sheetmetalItemMap = new HashMap<>();

    public static Map<String, RegistryObject<Block>> sheetmetalSlabMap = new HashMap<>();
    public static Map<String, RegistryObject<Item>> sheetmetalSlabItemMap = new HashMap<>();

    public static Map<String, RegistryObject<Block>> scaffoldingMap = new HashMap<>();
    public static Map<String, RegistryObject<Item>> scaffoldingItemMap = new HashMap<>();

    public static Map<String, RegistryObject<Block>> scaffoldingSlabMap = new HashMap<>();
    public static Map<String, RegistryObject<Item>> scaffoldingSlabItemMap = new HashMap<>();

    /**
     * Wire and wirecoil have item maps only, since no blocks are registered for them.
     */
    public static Map<String, RegistryObject<Item>> wireMap = new HashMap<>();
    public static Map<String, RegistryObject<Item>> wirecoilMap = new HashMap<>();

    // Registrar constants

    // Basic properties
    public static final BlockBehaviour.Properties STORAGE_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3f, 3f).m_60999_();
    /**
     * Built from the same chain as STORAGE_PROPERTIES, differing only in the second value passed
     * to m_60913_ (10 instead of 3).
     */
    public static final BlockBehaviour.Properties SHEETMETAL_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3f, 10f).m_60999_();
    /**
     * Extends the sheetmetal chain with two more calls, one taking a lambda that returns false for
     * every state and position, and uses 15 as the second m_60913_ value. Scaffolding slabs share
     * this same object.
     */
    public static final BlockBehaviour.Properties SCAFFOLDING_PROPERTIES = BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(3f, 15f).m_60999_().m_60971_((state, blockReader, pos) -> false).m_60955_();

    // Color factors passed to the custom color blocks
    public static final float[] STORAGE_COLOR_FACTORS = new float[] {3.0f, 1.0f, 0.0f, -1.0f, -2.0f};
    /**
     * Each array holds five factors passed unchanged to every custom color block of its kind,
     * slabs included. The storage factors go only to storage slabs.
     */
    public static final float[] SHEETMETAL_COLOR_FACTORS = new float[] {0.0f, -0.25f, -0.5f, -1.0f, -2.5f};
    /**
     * Differs from the sheetmetal factors only in its last entry (-1.5 instead of -2.5).
     */
    public static final float[] SCAFFOLDING_COLOR_FACTORS = new float[] {0.0f, -0.25f, -0.5f, -1.0f, -1.5f};
}
