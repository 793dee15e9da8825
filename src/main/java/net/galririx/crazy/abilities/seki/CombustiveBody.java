/*
 * Makes the user explode whenever they catch fire. Each server-side passive tick compares the
 * user's burning state with the state stored for their UUID on the previous tick. On a change from
 * not burning to burning, the user is put out, a sound plays, an explosion is created at the user,
 * and every other living entity in a cube around them takes ability damage. Whether the explosion
 * destroys blocks follows the common griefing config.
 */
package net.galririx.crazy.abilities.seki;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class CombustiveBody extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "combustive_body",
            new Pair[] {
                    ImmutablePair.of(
                            "Combustive Body: Whenever the user is set on fire, they are extinguished and trigger a 5-block explosion around themselves, dealing 20 damage.",
                            null)
            });

    public static final AbilityCore<CombustiveBody> INSTANCE = new AbilityCore.Builder<>(
            "Combustive Body",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            CombustiveBody::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                    AbilityDescriptionLine.NEW_LINE
            })
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * This is half the side of an axis-aligned box, not a sphere radius, so targets near a corner
     * up to about 8.66 blocks away (5 × √3) are still hit.
     */
    private static final double EXPLOSION_RADIUS_BLOCKS = 5.0D;
    /**
     * The strength passed to the world explosion, separate from the box used for the extra damage.
     */
    private static final float TNT_POWER = 5.0F;
    /**
     * Damage dealt to each entity in the box through the damage component, on top of whatever the
     * explosion itself does.
     */
    private static final float DAMAGE_AMOUNT = 20.0F;

    // Mémorise si l’entité était en feu à la tick précédente, pour détecter le front montant
    private final Map<UUID, Boolean> wasOnFireMap = new HashMap<>();

    /**
     * Registered as a component in the constructor; it builds the damage source and applies the
     * per-target damage.
     */
    private final DealDamageComponent dealDamage = new DealDamageComponent(this);

    public CombustiveBody(AbilityCore<CombustiveBody> core) {
        super(core);
        addComponents(new AbilityComponent[] { dealDamage });
        addDuringPassiveEvent(this::duringPassiveEvent);
    }

    /**
     * After a trigger, the stored value is re-read after extinguishing, so it is normally false.
     * Example: tick 1 not burning, false stored; tick 2 burning, so the user is put out, explodes,
     * and false is stored; tick 3 burning again triggers again.
     */
    private void duringPassiveEvent(LivingEntity user) {
        World level = user.field_70170_p;
        if (level.field_72995_K)
            return; // logique uniquement sur le serveur

        UUID id = user.func_110124_au();
        boolean nowOnFire = user.func_70027_ad(); // équiv. isBurning()
        // Null means this UUID has not been seen by this ability instance yet.
        Boolean prevOnFire = wasOnFireMap.get(id);

        // Première itération: initialise la mémoire et ne déclenche rien
        if (prevOnFire == null) {
            // The first tick only records the state, so an entity already burning when first seen
            // does not explode until it has been out of fire for a tick.
            wasOnFireMap.put(id, nowOnFire);
            return;
        }

        // Déclenche seulement au passage False -> True
        if (!prevOnFire && nowOnFire) {
            // “S’éteindre” complètement: binding API (func_70066_B -> extinguish / clearFire)
            user.func_70066_B();

            // Déclenche l’explosion et les dégâts
            triggerCombustiveExplosion(user);
        }

        // Mémorise l’état courant
        wasOnFireMap.put(id, user.func_70027_ad());
    }

    private void triggerCombustiveExplosion(LivingEntity user) {
        World level = user.field_70170_p;
        // The passive already returns on clients; this check guards the cast to ServerWorld.
        if (!(level instanceof ServerWorld))
            return;
        ServerWorld world = (ServerWorld) level;

        double x = user.func_226277_ct_();
        double y = user.func_226278_cu_();
        double z = user.func_226281_cx_();

        // With griefing disabled, the explosion leaves blocks intact but is still created.
        Explosion.Mode mode = CommonConfig.INSTANCE.isAbilityGriefingEnabled()
                ? Explosion.Mode.DESTROY
                : Explosion.Mode.NONE;

        // SFX de l’explosion (MAGU_SFX), ignoré en cas d’erreur
        try {
            // Any failure fetching or playing the sound is swallowed, so the explosion and damage
            // still happen.
            SoundEvent sfx = (SoundEvent) (Object) ModSounds.MAGU_SFX.get();
            // Passing a null player plays the sound for all nearby players, the user included.
            world.func_184133_a(
                    (PlayerEntity) null,
                    user.func_233580_cy_(),
                    sfx,
                    SoundCategory.PLAYERS,
                    2.0F,
                    1.0F);
        } catch (Throwable ignored) {
        }

        // Crée l’explosion
        world.func_217398_a(user, x, y, z, TNT_POWER, false, mode);

        // Dégâts aux entités dans la zone
        AxisAlignedBB box = new AxisAlignedBB(
                x - EXPLOSION_RADIUS_BLOCKS, y - EXPLOSION_RADIUS_BLOCKS, z - EXPLOSION_RADIUS_BLOCKS,
                x + EXPLOSION_RADIUS_BLOCKS, y + EXPLOSION_RADIUS_BLOCKS, z + EXPLOSION_RADIUS_BLOCKS);

        // The user is excluded, so only other living entities in the box take the extra damage.
        List<LivingEntity> victims = world.func_175647_a(
                LivingEntity.class,
                box,
                e -> e.func_70089_S() && e != user);

        // One source built from the user is reused for every victim.
        AbilityDamageSource src = (AbilityDamageSource) this.dealDamage.getDamageSource(user);
        for (LivingEntity target : victims) {
            this.dealDamage.hurtTarget(user, target, DAMAGE_AMOUNT, src);
        }
    }
}
