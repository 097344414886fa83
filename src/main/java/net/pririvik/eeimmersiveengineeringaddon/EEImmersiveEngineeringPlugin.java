/*
 * Hooks the addon into Emendatus Enigmatica's plugin system. For each material it registers extra
 * blocks and items according to the processed types the material lists, and it adds the addon's
 * data providers to the dynamic data generator. The load and finish hooks do nothing.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import com.ridanisaurus.emendatusenigmatica.api.EmendatusDataRegistry;
import com.ridanisaurus.emendatusenigmatica.api.IEmendatusPlugin;
import com.ridanisaurus.emendatusenigmatica.api.annotation.EmendatusPluginReference;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.StrataModel;

import java.util.List;

import net.minecraft.data.DataGenerator;

@EmendatusPluginReference(modid = EEImmersiveEngineeringAddon.MOD_ID, name = "config")
public class EEImmersiveEngineeringPlugin implements IEmendatusPlugin {

    @Override
    public void load(EmendatusDataRegistry dataRegistry) {

    }

    @Override
    public void registerMinecraft(List<MaterialModel> materialModelList, List<StrataModel> strataModelList) {
        // The checks are independent, so a material listing several types gets every matching set,
        // and a material listing none of these types gets nothing from this addon.
        for (MaterialModel materialModelIn : materialModelList){
            //Register Slabs for Storage Blocks
            if (materialModelIn.getProcessedTypes().contains("storage_block"))
                EEImmersiveEngineeringRegistrar.registerStorageSlabBlocks(materialModelIn);
            //Register Sheetmetal Blocks
            if (materialModelIn.getProcessedTypes().contains("sheetmetal")){
                // Sheetmetal gets both the full block and its slab; scaffolding and wire below
                // likewise pair two registrations.
                EEImmersiveEngineeringRegistrar.registerSheetmetalBlocks(materialModelIn);
                EEImmersiveEngineeringRegistrar.registerSheetmetalSlabBlocks(materialModelIn);
            }
            //Register ScaffoldingBlocks
            if (materialModelIn.getProcessedTypes().contains("scaffolding")){
                EEImmersiveEngineeringRegistrar.registerScaffoldingBlocks(materialModelIn);
                EEImmersiveEngineeringRegistrar.registerScaffoldingSlabBlocks(materialModelIn);
            }
            //Register Wires
            if (materialModelIn.getProcessedTypes().contains("wire")){
                EEImmersiveEngineeringRegistrar.registerWires(materialModelIn);
                EEImmersiveEngineeringRegistrar.registerWirecoils(materialModelIn);
            }

        }
    }

    @Override
    public void registerDynamicDataGen(DataGenerator generator, EmendatusDataRegistry dataRegistry) {
        // Each provider gets the same generator and data registry, so blockstates, models,
        // language entries, tags, recipes and loot tables are all produced from the same
        // registered material data.
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.BlockStates(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.BlockModels(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.ItemModels(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.Lang(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.BlockTags(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.BlockHarvestTags(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.ItemTags(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.Recipes(generator, dataRegistry));
        generator.m_236039_(true, new EEImmersiveEngineeringDataGen.LootTables(generator, dataRegistry));
    }

    @Override
    public void finish(EmendatusDataRegistry dataRegistry) {

    }
}
