/*
 * Holds the texture locations loaded by particle factories, models, projectiles and GUI elements.
 * Each is a namespace plus a path under that namespace's assets folder, so "crazyfruits" with
 * "textures/particle/wind.png" resolves to assets/crazyfruits/textures/particle/wind.png.
 */
package net.galririx.crazy.init;

import net.minecraft.util.ResourceLocation;

/**
 * The constants are created once on class load and shared. CrazyParticleTypes reads the particle
 * ones by name, so renaming a constant here means renaming its factory line there too.
 */
public class CrazyResources
{
	// Particle
	public static final ResourceLocation WIND = new ResourceLocation("crazyfruits", "textures/particle/wind.png");
	public static final ResourceLocation WIND2 = new ResourceLocation("crazyfruits", "textures/particle/wind2.png");
    public static final ResourceLocation SPACE2 = new ResourceLocation("crazyfruits", "textures/particle/space2.png");
	public static final ResourceLocation SPACE_DISTORTION = new ResourceLocation("crazyfruits", "textures/particle/space_distortion.png");
	public static final ResourceLocation SPACE_ABYSS = new ResourceLocation("crazyfruits", "textures/particle/space_abyss.png");
	public static final ResourceLocation SEALING = new ResourceLocation("crazyfruits", "textures/particle/sealing.png");
	public static final ResourceLocation SEALING_LEFT = new ResourceLocation("crazyfruits", "textures/particle/sealing_left.png");
	public static final ResourceLocation SEALING_RIGHT = new ResourceLocation("crazyfruits", "textures/particle/sealing_right.png");
	/**
	 * Although they sit under the Particle heading, this and BONE_STRUCTURE point into the
	 * zoanmorph model folder, and VENOM_HYDRA points into projectiles.
	 */
	public static final ResourceLocation CRYSTAL_BODY = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/crystal_body.png");
	public static final ResourceLocation BONE_STRUCTURE = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/bone_structure.png");
	public static final ResourceLocation WATER = new ResourceLocation("crazyfruits", "textures/particle/water.png");
	public static final ResourceLocation VENOM_HYDRA = new ResourceLocation("crazyfruits", "textures/models/projectiles/venom_hydra.png");
	// Widgets
	public static final ResourceLocation NEW_WIDGETS = new ResourceLocation("mineminenomi", "textures/gui/new_widgets.png");
	/**
	 * RAGE and NEW_WIDGETS resolve in the mineminenomi namespace, so those files come from that
	 * mod's assets; RAGE is still used as a particle texture.
	 */
	public static final ResourceLocation RAGE = new ResourceLocation("mineminenomi", "textures/gui/rage.png");
	/**
	 * HONEY_ARMOR and the entries below it through CHEMICAL sit under the Widgets heading but
	 * point to this mod's projectile and particle folders.
	 */
	public static final ResourceLocation HONEY_ARMOR = new ResourceLocation("crazyfruits", "textures/models/projectiles/honey.png");
	public static final ResourceLocation BLOOD_BARRIER = new ResourceLocation("crazyfruits", "textures/particle/blood_barrier.png");
	public static final ResourceLocation SHROOM_BARRIER = new ResourceLocation("crazyfruits", "textures/particle/mushroom_barrier.png");
	public static final ResourceLocation OIL = new ResourceLocation("crazyfruits", "textures/particle/oil.png");
	public static final ResourceLocation CHEMICAL = new ResourceLocation("crazyfruits", "textures/particle/chemical.png");
	// Tungsten
	public static final ResourceLocation TUNGSTEN = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/tungsten.png");
	/**
	 * Only TUNGSTEN belongs to the Tungsten heading; AMMONIA through HIONETSU are particle
	 * textures and COLD_MAGMA_COATING is a zoanmorph model texture.
	 */
	public static final ResourceLocation AMMONIA = new ResourceLocation("crazyfruits", "textures/particle/ammonia.png");
	public static final ResourceLocation VOID = new ResourceLocation("crazyfruits", "textures/particle/void.png");
	public static final ResourceLocation GLITCH = new ResourceLocation("crazyfruits", "textures/particle/glitch.png");
	public static final ResourceLocation GLITCH2 = new ResourceLocation("crazyfruits", "textures/particle/glitch2.png");
	public static final ResourceLocation HIONETSU = new ResourceLocation("crazyfruits", "textures/particle/hionetsu.png");
	public static final ResourceLocation COLD_MAGMA_COATING = new ResourceLocation("crazyfruits", "textures/models/zoanmorph/cold_magma_coating.png");

}
