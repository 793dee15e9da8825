/*
 * Declares seventeen morph definitions as entries in the shared morph register and attaches that
 * register to an event bus. Each entry pairs a lowercase snake_case name with the constructor of
 * its info class. The constructor is passed as a supplier and is not called here. A field's get is
 * usable only after registration has run, so code reading these fields has to wait until the
 * register has been attached and fired.
 */
package net.galririx.crazy.init;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.entities.zoan.CaineMorphInfo;
import net.galririx.crazy.entities.zoan.ChainSawInfo;
import net.galririx.crazy.entities.zoan.GashaHeavyMorphInfo;
import net.galririx.crazy.entities.zoan.GleeokHeavyMorphInfo;
import net.galririx.crazy.entities.zoan.GodInfo;
import net.galririx.crazy.entities.zoan.MoonGodHybridMorphInfo;
import net.galririx.crazy.entities.zoan.OnmorakiFullMorphInfo;
import net.galririx.crazy.entities.zoan.OnmorakiHyrbidMorphInfo;
import net.galririx.crazy.entities.zoan.RageArmMorphInfo;
import net.galririx.crazy.entities.zoan.RageModeMorphInfo;
import net.galririx.crazy.entities.zoan.SkeletonMorphInfo;
import net.galririx.crazy.entities.zoan.SnailHybridMorphInfo;
import net.galririx.crazy.entities.zoan.SnailMorphInfo;
import net.galririx.crazy.entities.zoan.SuperSaiyanBlueMorphInfo;
import net.galririx.crazy.entities.zoan.SuperSaiyanGodMorphInfo;
import net.galririx.crazy.entities.zoan.SuperSaiyanMorphInfo;
import net.galririx.crazy.entities.zoan.UltraInstinctMorphInfo;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class CrazyMorphs 
{
    /**
     * Unlike the display-style names in the mod's other registries, these names are already
     * id-style. Renaming one changes that morph's key.
     */
    public static final RegistryObject<MorphInfo> RAGE_MODE = CrazyFruitsRegistry.registerMorph("rage_mode", RageModeMorphInfo::new);
    public static final RegistryObject<MorphInfo> RAGE_ARM = CrazyFruitsRegistry.registerMorph("rage_arm", RageArmMorphInfo::new);
    /**
     * The "gleeok_heavy" and "gasha_heavy" entries each have a dedicated heavy-form info class.
     */
    public static final RegistryObject<MorphInfo> GLEEOK_HEAVY = CrazyFruitsRegistry.registerMorph("gleeok_heavy", GleeokHeavyMorphInfo::new);
    /**
     * ChainSawInfo and GodInfo are passed like the other info classes; the registry only needs a
     * supplier of MorphInfo.
     */
    public static final RegistryObject<MorphInfo> CHAINSAW = CrazyFruitsRegistry.registerMorph("chainsaw", ChainSawInfo::new);
    public static final RegistryObject<MorphInfo> GOD = CrazyFruitsRegistry.registerMorph("god", GodInfo::new);
    public static final RegistryObject<MorphInfo> SKELETON = CrazyFruitsRegistry.registerMorph("skeleton", SkeletonMorphInfo::new);
    public static final RegistryObject<MorphInfo> GASHA_HEAVY = CrazyFruitsRegistry.registerMorph("gasha_heavy", GashaHeavyMorphInfo::new);
    /**
     * The id "onmoraki_heavy" is built by OnmorakiHyrbidMorphInfo, while the full form below has
     * its own class. When renaming, change the field, the id and the class reference together.
     */
    public static final RegistryObject<MorphInfo> ONMORAKI_HEAVY = CrazyFruitsRegistry.registerMorph("onmoraki_heavy", OnmorakiHyrbidMorphInfo::new);
    public static final RegistryObject<MorphInfo> ONMORAKI_FULL = CrazyFruitsRegistry.registerMorph("onmoraki_full", OnmorakiFullMorphInfo::new);
    public static final RegistryObject<MorphInfo> CAINE = CrazyFruitsRegistry.registerMorph("caine", CaineMorphInfo::new);
    /**
     * The snail's full and hybrid forms are two separate entries, each with its own id and info
     * class.
     */
    public static final RegistryObject<MorphInfo> SNAIL_FULL = CrazyFruitsRegistry.registerMorph("snail_full", SnailMorphInfo::new);
    public static final RegistryObject<MorphInfo> SNAIL_HYBRID = CrazyFruitsRegistry.registerMorph("snail_hybrid", SnailHybridMorphInfo::new);
    /**
     * The moon god form is registered only in its hybrid shape.
     */
    public static final RegistryObject<MorphInfo> MOON_GOD_HYBRID = CrazyFruitsRegistry.registerMorph("moon_god_hybrid", MoonGodHybridMorphInfo::new);
    /**
     * The three super saiyan forms are separate entries with distinct ids, so each is its own
     * morph, not a stage of one.
     */
    public static final RegistryObject<MorphInfo> SUPER_SAIYAN = CrazyFruitsRegistry.registerMorph("super_saiyan", SuperSaiyanMorphInfo::new);
    public static final RegistryObject<MorphInfo> SUPER_SAIYAN_BLUE = CrazyFruitsRegistry.registerMorph("super_saiyan_blue", SuperSaiyanBlueMorphInfo::new);
    public static final RegistryObject<MorphInfo> SUPER_SAIYAN_GOD = CrazyFruitsRegistry.registerMorph("super_saiyan_god", SuperSaiyanGodMorphInfo::new);
    /**
     * Ultra instinct stands alone and is the last entry queued.
     */
    public static final RegistryObject<MorphInfo> ULTRA_INSTINCT = CrazyFruitsRegistry.registerMorph("ultra_instinct", UltraInstinctMorphInfo::new);



    /**
     * Calling this loads the class first, so all seventeen morphs are queued before the register
     * is attached.
     */
    public static void register(IEventBus eventBus)
    {
        CrazyFruitsRegistry.MORPHS.register(eventBus);
    }


}
