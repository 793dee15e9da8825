// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModMorphs, written for this project.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class ModMorphs {
    public static final RegistryObject<MorphInfo> ALLOSAURUS_HEAVY = register("allosaurus_heavy");
    public static final RegistryObject<MorphInfo> MEGA = register("mega");
    public static final RegistryObject<MorphInfo> SHINOKUNI = register("shinokuni");
    public static final RegistryObject<MorphInfo> VOLT_AMARU = register("volt_amaru");

    // A morph known by its form name, put in the morph registry as "mineminenomi:<form>".
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryObject<MorphInfo> register(String form) {
        ResourceLocation id = new ResourceLocation("mineminenomi", form);
        // Each morph here only reports its form name, while the host mod's morphs also supply the
        // model, texture and size used while the morph is active.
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
