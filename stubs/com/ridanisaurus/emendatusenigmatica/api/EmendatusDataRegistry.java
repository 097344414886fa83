// Stand-in for EE's EmendatusDataRegistry: the materials and strata EE has loaded.
package com.ridanisaurus.emendatusenigmatica.api;

import com.ridanisaurus.emendatusenigmatica.loader.parser.model.MaterialModel;
import com.ridanisaurus.emendatusenigmatica.loader.parser.model.StrataModel;

import java.util.ArrayList;
import java.util.List;

public class EmendatusDataRegistry {
    private final List<MaterialModel> materials = new ArrayList<>();
    private final List<StrataModel> strata = new ArrayList<>();

    public void registerMaterial(MaterialModel material) {
        materials.add(material);
    }

    public List<MaterialModel> getMaterials() {
        return materials;
    }

    public List<StrataModel> getStrata() {
        return strata;
    }
}
