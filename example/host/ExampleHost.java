// Plays the part of Forge and EE, which cannot run here, in their order, on a folder of EE material files:
// EE loads the materials and calls the plugin, FML constructs the mod and fires the registry and colour
// events, then EE runs the data generation. Usage: ExampleHost <materials folder> <output folder>
package host;

import com.google.gson.Gson;
import com.ridanisaurus.emendatusenigmatica.api.EmendatusDataRegistry;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.IntUnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import net.pririvik.eeimmersiveengineeringaddon.EEImmersiveEngineeringAddon;
import net.pririvik.eeimmersiveengineeringaddon.EEImmersiveEngineeringColorEvent;
import net.pririvik.eeimmersiveengineeringaddon.EEImmersiveEngineeringPlugin;
import net.pririvik.eeimmersiveengineeringaddon.EEImmersiveEngineeringRegistrar;

public class ExampleHost {
    /**
     * Static so that main, generate and the tests all see the registry and plugin that start
     * fills.
     */
    public static final EmendatusDataRegistry REGISTRY = new EmendatusDataRegistry();
    public static final EEImmersiveEngineeringPlugin PLUGIN = new EEImmersiveEngineeringPlugin();
    /**
     * The colour events are kept after posting so their handlers maps can be read later. main
     * looks up each item's and block's handler in them, and the tests compare the map sizes with
     * the registrar's entries.
     */
    public static final RegisterColorHandlersEvent.Item ITEM_COLORS = new RegisterColorHandlersEvent.Item();
    public static final RegisterColorHandlersEvent.Block BLOCK_COLORS = new RegisterColorHandlersEvent.Block();

    // EE loads the materials and calls the plugin; FML constructs the mod, fires the registry events
    // and, on the client, the colour events
    public static void start(Path materials) throws IOException {
        // Files.list gives no fixed order, so the files are sorted to register materials in
        // file-name order on every run; each file is parsed as one MaterialModel.
        try (Stream<Path> files = Files.list(materials)) {
            for (Path file : files.sorted().toList()) {
                REGISTRY.registerMaterial(new Gson().fromJson(Files.readString(file), MaterialModel.class));
            }
        }
        PLUGIN.load(REGISTRY);
        // load runs before registerMinecraft, which receives the materials and strata the registry
        // holds at that point.
        PLUGIN.registerMinecraft(REGISTRY.getMaterials(), REGISTRY.getStrata());

        new EEImmersiveEngineeringAddon();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks are posted before items, the order in which Forge fires these two registries.
        modEventBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));

        // Registers the colour class on the mod bus the way its annotation asks, and only when the
        // annotation names the mod bus and includes the client side.
        Mod.EventBusSubscriber subscriber = EEImmersiveEngineeringColorEvent.class.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            modEventBus.register(EEImmersiveEngineeringColorEvent.class);
        }
        // Posted after both registry events, so the handlers are set up once the blocks and items
        // exist.
        modEventBus.post(BLOCK_COLORS);
        modEventBus.post(ITEM_COLORS);
    }

    // EE runs the plugin's data providers, then finishes
    public static void generate(Path output) throws IOException {
        // registerDynamicDataGen adds the providers before the generator call below, and finish is
        // called only after that call returns.
        DataGenerator generator = new DataGenerator(output);
        PLUGIN.registerDynamicDataGen(generator, REGISTRY);
        generator.m_123917_();
        PLUGIN.finish(REGISTRY);
    }

    /**
     * Each of the five layer colours is formatted as a space plus at least six hex digits;
     * 0xe77c56 gives " e77c56", while -1 prints as " ffffffff".
     */
    private static String layers(IntUnaryOperator colorOfLayer) {
        return IntStream.range(0, 5).mapToObj(layer -> String.format(" %06x", colorOfLayer.applyAsInt(layer))).collect(Collectors.joining());
    }

    public static void main(String[] args) throws IOException {
        // args[0] is the materials folder and args[1] the output folder, and both must be given.
        start(Path.of(args[0]));
        // Prints one line per registered item: its id, its burn time with no recipe type, the item
        // handler's five layer colours and, for block items, the block handler's colours for a new
        // state of the block.
        for (RegistryObject<Item> object : EEImmersiveEngineeringRegistrar.ITEMS.getEntries()) {
            Item item = object.get();
            ItemStack stack = new ItemStack(item);
            String line = object.getId() + " burn " + item.getBurnTime(stack, null)
                    + " item colours" + layers(layer -> ITEM_COLORS.handlers.get(item).m_92671_(stack, layer));
            if (item instanceof BlockItem blockItem) {
                BlockState state = new BlockState(blockItem.m_40614_());
                line += " block colours" + layers(layer -> BLOCK_COLORS.handlers.get(state.m_60734_()).m_92566_(state, null, null, layer));
            }
            System.out.println(line);
        }

        // Files.walk has no fixed order either, so the written files are sorted before they are
        // listed.
        Path output = Path.of(args[1]);
        generate(output);
        try (Stream<Path> files = Files.walk(output)) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("wrote " + file));
        }
    }
}
