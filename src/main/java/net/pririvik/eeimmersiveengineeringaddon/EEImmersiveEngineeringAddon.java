/*
 * Mod entry point: the mod loader constructs this class once, and the constructor passes the mod
 * event bus to the registrar's finalize step.
 */
package net.pririvik.eeimmersiveengineeringaddon;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(EEImmersiveEngineeringAddon.MOD_ID)
public class EEImmersiveEngineeringAddon {
    public static final String MOD_ID = "ee_immersive_engineering_addon";
    public static final String IE_ID = "immersiveengineering";

    public EEImmersiveEngineeringAddon() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The addon's registrations depend on this bus being handed over here, during
        // construction.
        EEImmersiveEngineeringRegistrar.finalize(modEventBus);
    }
}
