// Stand-in for EE's IEmendatusPlugin: what EE calls on a plugin, in this order.
package com.ridanisaurus.emendatusenigmatica.api;

import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.StrataModel;

import java.util.List;

import net.minecraft.data.DataGenerator;

public interface IEmendatusPlugin {
    void load(EmendatusDataRegistry dataRegistry);

    void registerMinecraft(List<MaterialModel> materialModelList, List<StrataModel> strataModelList);

    void registerDynamicDataGen(DataGenerator generator, EmendatusDataRegistry dataRegistry);

    void finish(EmendatusDataRegistry dataRegistry);
}
