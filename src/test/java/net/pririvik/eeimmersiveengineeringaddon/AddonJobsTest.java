/*
 * Checks what the addon sets up for its test materials: registrar names and their order, burn
 * times, the colours each block kind derives, the colour handlers held by the posted events, and
 * the forge tag keys. Host.start runs once before all tests. Every test then reads the registrar's
 * DeferredRegisters and ExampleHost's event objects, so all tests share that state and none may
 * change it.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ridanisaurus.emendatusenigmatica.blocks.IColorable;
import host.ExampleHost;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.IntUnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AddonJobsTest {
    /**
     * Copper storage slab colours in the order highlight 2, highlight 1, base, shadow 1, shadow 2,
     * which is also tint layers 0 to 4 for both handlers.
     */
    private static final int[] COPPER_SLAB_LAYERS = {0xffbd85, 0xff9c6c, 0xe77c56, 0xc1583e, 0x9b392a};

    @BeforeAll
    static void start() throws IOException {
        Host.start();
    }

    private static <T> T get(DeferredRegister<T> register, String name) {
        // Returns the first entry whose registered path equals name, and throws
        // NoSuchElementException when there is none.
        return register.getEntries().stream().filter(it -> it.getId().m_135815_().equals(name)).findFirst().orElseThrow().get();
    }

    private static List<String> names(DeferredRegister<?> register, String material) {
        // Returns registered ids in registration order whose path starts with the material
        // followed by an underscore.
        return register.getEntries().stream().map(it -> it.getId().toString())
                .filter(id -> id.startsWith("emendatusenigmatica:" + material + "_")).toList();
    }

    private static Map<String, Integer> burnTimes(String material) {
        // Burn time of every item whose path starts with the material and an underscore, keyed by
        // path; toMap throws if two entries share a path.
        return EEImmersiveEngineeringRegistrar.ITEMS.getEntries().stream().filter(it -> it.getId().m_135815_().startsWith(material + "_"))
                .collect(Collectors.toMap(it -> it.getId().m_135815_(), it -> it.get().getBurnTime(new ItemStack(it.get()), null)));
    }

    private static int[] layers(IntUnaryOperator colorOfLayer) {
        return IntStream.range(0, 5).map(colorOfLayer).toArray();
    }

    @Test
    void registersTheObjectsOfEachProcessedTypeWithBlockItemsOfTheSameName() {
        // Blocks come in the order storage slab, sheetmetal, its slab, scaffolding, its slab. The
        // items list starts with their five block items and ends with wire and wirecoil. Lead has
        // only the storage slab and the sheetmetal pair, so it has no scaffolding or wire.
        List<String> blocks = List.of("emendatusenigmatica:copper_slab", "emendatusenigmatica:copper_sheetmetal",
                "emendatusenigmatica:copper_sheetmetal_slab", "emendatusenigmatica:copper_scaffolding", "emendatusenigmatica:copper_scaffolding_slab");
        assertEquals(blocks, names(EEImmersiveEngineeringRegistrar.BLOCKS, "copper"));
        assertEquals(blocks, names(EEImmersiveEngineeringRegistrar.ITEMS, "copper").subList(0, 5));
        assertEquals(List.of("emendatusenigmatica:copper_wire", "emendatusenigmatica:copper_wirecoil"),
                names(EEImmersiveEngineeringRegistrar.ITEMS, "copper").subList(5, 7));
        assertEquals(List.of("emendatusenigmatica:lead_slab", "emendatusenigmatica:lead_sheetmetal", "emendatusenigmatica:lead_sheetmetal_slab"),
                names(EEImmersiveEngineeringRegistrar.ITEMS, "lead"));
        // The block item wraps the very instance registered as the block.
        assertSame(get(EEImmersiveEngineeringRegistrar.BLOCKS, "copper_scaffolding"),
                ((BlockItem) get(EEImmersiveEngineeringRegistrar.ITEMS, "copper_scaffolding")).m_40614_());
    }

    @Test
    void burnTimesFollowTheRegistrarsRulesBurnableOrNot() {
        // coal coke burns for 3200; copper does not burn, and a plain wire leaves it to the host (-1)
        assertEquals(Map.of("coal_coke_slab", 16000, "coal_coke_sheetmetal", 3200, "coal_coke_sheetmetal_slab", 1600,
                "coal_coke_scaffolding", 2400, "coal_coke_scaffolding_slab", 1200,
                "coal_coke_wire", 1600, "coal_coke_wirecoil", 1600), burnTimes("coal_coke"));
        assertEquals(Map.of("copper_slab", 0, "copper_sheetmetal", 0, "copper_sheetmetal_slab", 0, "copper_scaffolding", 0,
                "copper_scaffolding_slab", 0, "copper_wire", -1, "copper_wirecoil", -1), burnTimes("copper"));
    }

    @Test
    void tintsComeFromEachKindsColourFactorsAndNoColourGivesMinusOne() {
        IColorable slab = (IColorable) get(EEImmersiveEngineeringRegistrar.BLOCKS, "copper_slab");
        // The getter order matches COPPER_SLAB_LAYERS.
        assertArrayEquals(COPPER_SLAB_LAYERS, new int[] {slab.getHighlight2(), slab.getHighlight1(), slab.getBase(), slab.getShadow1(), slab.getShadow2()});
        // The other kinds give a different darkest shade from the storage slab's 0x9b392a, so each
        // kind applies its own factors.
        assertEquals(0x872b21, ((IColorable) get(EEImmersiveEngineeringRegistrar.BLOCKS, "copper_sheetmetal_slab")).getShadow2());
        assertEquals(0xae4734, ((IColorable) get(EEImmersiveEngineeringRegistrar.BLOCKS, "copper_scaffolding")).getShadow2());
        IColorable lead = (IColorable) get(EEImmersiveEngineeringRegistrar.BLOCKS, "lead_sheetmetal");
        // Lead has no colour, so all five values come back as -1.
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1}, new int[] {lead.getHighlight2(), lead.getHighlight1(), lead.getBase(), lead.getShadow1(), lead.getShadow2()});
    }

    @Test
    void colourHandlersRegisteredThroughTheEventsAnswerLayersAndFallbacks() {
        Block slab = get(EEImmersiveEngineeringRegistrar.BLOCKS, "copper_slab");
        ItemStack slabItem = new ItemStack(get(EEImmersiveEngineeringRegistrar.ITEMS, "copper_slab"));
        ItemStack wire = new ItemStack(get(EEImmersiveEngineeringRegistrar.ITEMS, "copper_wire"));
        var blockHandler = ExampleHost.BLOCK_COLORS.handlers.get(slab);
        var itemHandler = ExampleHost.ITEM_COLORS.handlers.get(slabItem.m_41720_());
        // Equal sizes show that every registered block and item received a handler.
        assertEquals(EEImmersiveEngineeringRegistrar.BLOCKS.getEntries().size(), ExampleHost.BLOCK_COLORS.handlers.size());
        assertEquals(EEImmersiveEngineeringRegistrar.ITEMS.getEntries().size(), ExampleHost.ITEM_COLORS.handlers.size());

        assertArrayEquals(COPPER_SLAB_LAYERS, layers(layer -> blockHandler.m_92566_(new BlockState(slab), null, null, layer)));
        assertArrayEquals(COPPER_SLAB_LAYERS, layers(layer -> itemHandler.m_92671_(slabItem, layer)));
        // A wire item gets the base colour, 0xe77c56, on every layer.
        assertArrayEquals(new int[] {0xe77c56, 0xe77c56, 0xe77c56, 0xe77c56, 0xe77c56}, layers(layer -> itemHandler.m_92671_(wire, layer)));

        // Past the five layers, the block handler falls back to white and the item handler to -1.
        assertEquals(0xFFFFFF, blockHandler.m_92566_(new BlockState(slab), null, null, 5));
        assertEquals(-1, itemHandler.m_92671_(slabItem, 5));
        assertEquals(-1, itemHandler.m_92671_(wire, 5));
        // An unregistered block without colours gets white from both handlers, even at layer 0.
        Block plain = new Block(EEImmersiveEngineeringRegistrar.STORAGE_PROPERTIES);
        assertEquals(0xFFFFFF, blockHandler.m_92566_(new BlockState(plain), null, null, 0));
        assertEquals(0xFFFFFF, itemHandler.m_92671_(new ItemStack(new BlockItem(plain, new Item.Properties())), 0));
    }

    @Test
    void tagKeysAreForgeKindSlashMaterial() {
        // Each tag function applied to copper must give forge:<kind>/copper; the kind labels any
        // failing assertion.
        Map.of("storage_slabs", EEImmersiveEngineeringTags.MATERIAL_STORAGE_SLAB, "sheetmetals", EEImmersiveEngineeringTags.MATERIAL_SHEETMETAL,
                "sheetmetal_slabs", EEImmersiveEngineeringTags.MATERIAL_SHEETMETAL_SLAB, "scaffoldings", EEImmersiveEngineeringTags.MATERIAL_SCAFFOLDING,
                "scaffolding_slabs", EEImmersiveEngineeringTags.MATERIAL_SCAFFOLDING_SLAB, "wires", EEImmersiveEngineeringTags.MATERIAL_WIRE,
                "wirecoils", EEImmersiveEngineeringTags.MATERIAL_WIRECOIL).forEach((kind, tag) ->
                assertEquals(new ResourceLocation("forge", kind + "/copper"), tag.apply("copper").f_203868_(), kind));
    }
}
