/*
 * Registers ten projectile entity types through WyRegistry, five Kamehameha tiers and five Spirit
 * Bomb tiers, and on the client binds a renderer to each. Each tier doubles the previous one, both
 * in the values passed to func_220321_a and in its render size. The KAMEHAMEHA and SPIRIT_BOMB
 * aliases reuse the base RegistryObjects and register no new types. Renderers are bound in
 * FMLClientSetupEvent through two client-only helpers, one building stretched cube beams and one
 * building spheres.
 */
package net.galririx.crazy.entities.projectiles.saiyan;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SaiyanProjectiles
{

    // --- Base Kamehameha ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA_BASE = WyRegistry.registerEntityType(
            "Kamehameha",
            () -> WyRegistry.createEntityType(KamehamehaProjectile::new)
                    .func_220321_a(0.5F, 0.5F)
                    .func_206830_a("crazyfruits:kamehameha")
    );

    // --- Super Saiyan Kamehameha (Full gold) ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA_SUPER_SAIYAN = WyRegistry.registerEntityType(
            "Super Saiyan Kamehameha",
            () -> WyRegistry.createEntityType(KamehamehaProjectile::new)
                    .func_220321_a(1.0F, 1.0F)
                    .func_206830_a("crazyfruits:super_saiyan_kamehameha")
    );

    // --- Super Saiyan God Kamehameha (Red theme) ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA_GOD = WyRegistry.registerEntityType(
            "Super Saiyan God Kamehameha",
            () -> WyRegistry.createEntityType(KamehamehaProjectile::new)
                    .func_220321_a(2.0F, 2.0F)
                    .func_206830_a("crazyfruits:super_saiyan_god_kamehameha")
    );

    // --- Super Saiyan Blue Kamehameha ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA_BLUE = WyRegistry.registerEntityType(
            "Super Saiyan Blue Kamehameha",
            () -> WyRegistry.createEntityType(KamehamehaProjectile::new)
                    .func_220321_a(4.0F, 4.0F)
                    .func_206830_a("crazyfruits:super_saiyan_blue_kamehameha")
    );

    // --- Ultra Instinct Kamehameha ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA_ULTRA_INSTINCT = WyRegistry.registerEntityType(
            "Ultra Instinct Kamehameha",
            () -> WyRegistry.createEntityType(KamehamehaProjectile::new)
                    .func_220321_a(8.0F, 8.0F)
                    .func_206830_a("crazyfruits:ultra_instinct_kamehameha")
    );

    // --- Spirit Bomb bases ---
    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB_BASE = WyRegistry.registerEntityType(
            "Spirit Bomb",
            () -> WyRegistry.createEntityType(SpiritBombProjectile::new)
                    .func_220320_c()
                    .func_220321_a(3.0F, 3.0F)
                    .func_206830_a("crazyfruits:spirit_bomb")
    );

    /**
     * The Spirit Bomb tiers follow the Kamehameha pattern with sizes 3, 6, 12, 24 and 48, and each
     * one also calls func_220320_c, which the Kamehameha types do not.
     */
    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB_SUPER_SAIYAN = WyRegistry.registerEntityType(
            "Super Saiyan Spirit Bomb",
            () -> WyRegistry.createEntityType(SpiritBombProjectile::new)
                    .func_220320_c()
                    .func_220321_a(6.0F, 6.0F)
                    .func_206830_a("crazyfruits:super_saiyan_spirit_bomb")
    );

    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB_GOD = WyRegistry.registerEntityType(
            "Super Saiyan God Spirit Bomb",
            () -> WyRegistry.createEntityType(SpiritBombProjectile::new)
                    .func_220320_c()
                    .func_220321_a(12.0F, 12.0F)
                    .func_206830_a("crazyfruits:super_saiyan_god_spirit_bomb")
    );

    /**
     * Passes 24F to func_220321_a, eight times the base Spirit Bomb's 3F.
     */
    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB_BLUE = WyRegistry.registerEntityType(
            "Super Saiyan Blue Spirit Bomb",
            () -> WyRegistry.createEntityType(SpiritBombProjectile::new)
                    .func_220320_c()
                    .func_220321_a(24.0F, 24.0F)
                    .func_206830_a("crazyfruits:super_saiyan_blue_spirit_bomb")
    );

    /**
     * Largest tier: 48F, sixteen times the base Spirit Bomb's 3F and six times the largest
     * Kamehameha's 8F.
     */
    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB_ULTRA_INSTINCT = WyRegistry.registerEntityType(
            "Ultra Instinct Spirit Bomb",
            () -> WyRegistry.createEntityType(SpiritBombProjectile::new)
                    .func_220320_c()
                    .func_220321_a(48.0F, 48.0F)
                    .func_206830_a("crazyfruits:ultra_instinct_spirit_bomb")
    );

    // --- Aliases for the base forms ---
    public static final RegistryObject<EntityType<KamehamehaProjectile>> KAMEHAMEHA = KAMEHAMEHA_BASE;
    /**
     * Both aliases are the same RegistryObject instances, so KAMEHAMEHA.get() and
     * KAMEHAMEHA_BASE.get() return the same type.
     */
    public static final RegistryObject<EntityType<SpiritBombProjectile>> SPIRIT_BOMB = SPIRIT_BOMB_BASE;

    /**
     * Render size per tier is six times the Kamehameha's func_220321_a value (0.5F gives 3.0) and
     * five times the Spirit Bomb's (3F gives 15.0).
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Kamehameha tiers (base -> gold -> god -> blue -> ultra instinct)
        registerKamehameha(KAMEHAMEHA_BASE, "1CA3EC", 3.0D);
        // Colours are bare six-digit hex strings with no '#'; beam thickness doubles per tier,
        // from 3 up to 48.
        registerKamehameha(KAMEHAMEHA_SUPER_SAIYAN, "FFD84A", 6.0D);
        registerKamehameha(KAMEHAMEHA_GOD, "FF2A6D", 12.0D);
        registerKamehameha(KAMEHAMEHA_BLUE, "00D8FF", 24.0D);
        registerKamehameha(KAMEHAMEHA_ULTRA_INSTINCT, "C0C0C0", 48.0D);

        // Spirit Bombs (white -> gold -> god -> blue -> ultra instinct)
        registerSpiritBomb(SPIRIT_BOMB_BASE, "FFFFFF", 15.0D);
        // Sphere scale doubles per tier from 15 to 240; apart from the base tier, each colour
        // matches the Kamehameha tier of the same rank.
        registerSpiritBomb(SPIRIT_BOMB_SUPER_SAIYAN, "FFD84A", 30.0D);
        registerSpiritBomb(SPIRIT_BOMB_GOD, "FF2A6D", 60.0D);
        registerSpiritBomb(SPIRIT_BOMB_BLUE, "00D8FF", 120.0D);
        registerSpiritBomb(SPIRIT_BOMB_ULTRA_INSTINCT, "C0C0C0", 240.0D);
    }

    /**
     * Client-only because it uses RenderingRegistry and renderer classes. For the base tier the
     * beam is scaled 3 by 3 by 9, with setStretchScale(3.0D, 3.0D) applied to two CubeModels.
     */
    @OnlyIn(Dist.CLIENT)
    private static void registerKamehameha(RegistryObject<EntityType<KamehamehaProjectile>> type, String color, double thickness)
    {
        // Thickness scales x/y; z stays fixed
        RenderingRegistry.registerEntityRenderingHandler(
                type.get(),
                new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel())
                        .setStretchScale(3.0D, 3.0D)
                        .setGlowing()
                        .setColor(color)
                        .setScale(thickness, thickness, 9.0D)
        );
    }

    /**
     * Unlike the beam helper, this uses a single SphereModel with one uniform scale, for example
     * 15.0 for the base Spirit Bomb.
     */
    @OnlyIn(Dist.CLIENT)
    private static void registerSpiritBomb(RegistryObject<EntityType<SpiritBombProjectile>> type, String color, double scale)
    {
        // type.get() requires the type to be registered already, which holds once client setup
        // runs.
        RenderingRegistry.registerEntityRenderingHandler(
                type.get(),
                new AbilityProjectileRenderer.Factory(new SphereModel())
                        .setColor(color)
                        .setScale(scale)
                        .setGlowing()
        );
    }
}
