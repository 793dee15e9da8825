/*
 * Registers the two bone entity types and their client renderers on the mod event bus. Each type
 * is created from its projectile's two-argument constructor and given a hitbox size and an id. On
 * client setup the barrage gets a scaled bone model, shifted vertically by an offset from liftY,
 * and the punch gets a stretching arm model that uses the player's texture. The registry objects
 * must be resolved before the renderer registration calls get() on them.
 */
package net.galririx.crazy.entities.projectiles.gasha;

import net.galririx.crazy.api.enums.CrazyFruitsRegistry;
import net.galririx.crazy.models.entities.projectiles.Bone;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GashaProjectiles {
    /**
     * Returns anchor × (scale − 1) / scale. For scale 10 and anchor −1.5 this gives −1.5 × 9 / 10
     * = −1.35, and at scale 1 it gives 0, so an unscaled model is not moved.
     */
    private static double liftY(double scale, double ANCHOR_BLOCKS) {
        return ANCHOR_BLOCKS * (scale - 1.0) / scale;
    }

    /**
     * The 10.5 by 10.5 hitbox is sized to match the bone model, which the client draws at ten
     * times its scale.
     */
    public static final RegistryObject<EntityType<Entity>> BONE_BARRAGE = CrazyFruitsRegistry.registerEntityType("Bone Barrage", () -> CrazyFruitsRegistry.createEntityType(BoneBarrageProjectile::new)
            .func_220321_a(10.5F, 10.5F).func_206830_a("crazyfruits:bone_barrage"));

    public static final RegistryObject<EntityType<Entity>> BONE_PUNCH = CrazyFruitsRegistry.registerEntityType("Bone Punch", () -> CrazyFruitsRegistry.createEntityType(BonePunchProjectile::new)
            .func_220321_a(20, 20).func_206830_a("crazyfruits:bone_punch"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent e) {
        // SCALE feeds both the barrage model's scale and liftY, so a change to it also changes the
        // vertical shift.
        double SCALE = 10.0D;
        final double ANCHOR_BLOCKS = -1.5D;
        final double Y_FIX = liftY(SCALE, ANCHOR_BLOCKS);

        RenderingRegistry.registerEntityRenderingHandler(BONE_BARRAGE.get(), new AbilityProjectileRenderer.Factory(new Bone())
                .setTexture("bone")
                .setScale(SCALE, SCALE, SCALE)
                .setTranslate(0.0D, Y_FIX, 0.0D));

        // The punch renders as a stretched arm in the player's own skin. Its hitbox is set to 20
        // by 20 in the registration above.
        RenderingRegistry.registerEntityRenderingHandler(BONE_PUNCH.get(), new StretchingProjectileRenderer.Factory<>(new EntityArmModel())
                .setStretchScale(55.5D, 55.5D)
                .setPlayerTexture()
                .setScale(40, 40, 40));
    }
}
