// Plain stand-in for net.mrmagicalcart.cartaddon.init.CartMorphs, written for this project.
package net.mrmagicalcart.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class CartMorphs {
    public static final RegistryObject<MorphInfo> KAEN_DAIKO = register("kaen_daiko");
    public static final RegistryObject<MorphInfo> MAJIN_CONTROL = register("majin_control");
    public static final RegistryObject<MorphInfo> SEIRYU_FLY = register("seiryu_fly");
    public static final RegistryObject<MorphInfo> SHINOKUNI = register("shinokuni");
    public static final RegistryObject<MorphInfo> VOLT_AMARU = register("volt_amaru");

    // A morph known by its form name, put in the morph registry as "cartaddon:<form>".
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryObject<MorphInfo> register(String form) {
        ResourceLocation id = new ResourceLocation("cartaddon", form);
        MorphInfo info = new MorphInfo() {
            @Override
            public String getForm() {
                return form;
            }
        };
        info.setRegistryName(id);
        IForgeRegistry registry = RegistryManager.ACTIVE.getRegistry((Class) MorphInfo.class);
        registry.register(info);
        return RegistryObject.of(id, registry);
    }
}
