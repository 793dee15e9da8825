/*
 * Lets an airborne caster in rain or a storm charge for 60 ticks and then drop a pair of lightning
 * bolts onto each enemy within 30 blocks. A use runs onUseEvent, which either starts the charge
 * or, for a player, sends a message naming the missing condition. The charge component then calls
 * onChargeStart for the raised-arms animation and charging sound, and onChargeEnd, which stops the
 * animation, calls performStrikes and starts the 800-tick cooldown. performStrikes spawns a
 * harmless white inner bolt and a damaging, exploding coloured outer bolt per target, both set up
 * by setBoltProps.
 */
package net.galririx.crazy.abilities.kaze;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.mrmagicalcart.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.mrmagicalcart.cartaddon.init.CartMorphs;
import net.mrmagicalcart.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CloudAgitation extends Ability {
    /* ====== Ability Meta ====== */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "cloud_agitation",
            ImmutablePair.of("Calls Sango bolts straight down from the sky onto all enemies within 30 blocks.", null)
    );

    /**
     * The tooltip literals 800 and 60 equal COOLDOWN_TICKS and CHARGE_TICKS; changing one without
     * the other makes the tooltip disagree with the real timings.
     */
    public static final AbilityCore<CloudAgitation> INSTANCE = new AbilityCore.Builder<>(
            "Cloud Agitation", AbilityCategory.DEVIL_FRUITS, CloudAgitation::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(800),
                    ChargeComponent.getTooltip(60)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.LIGHTNING)
            .build();

    /* ====== Tuning ====== */
    private static final float RADIUS = 30f;
    private static final int COOLDOWN_TICKS = 800;
    private static final int CHARGE_TICKS   = 60;

    private static final float BOLT_DAMAGE   = 50f;
    private static final float BOLT_SIZE     = 0.5f;
    /**
     * Added on top of the drop from the start height to the target's mid-body, so each bolt runs 8
     * blocks past the target.
     */
    private static final float EXTRA_TRAVEL  = 8f;
    /**
     * Lifetimes in ticks, applied in setBoltProps: 24 for the inner core bolt and 36 for the outer
     * damaging bolt.
     */
    private static final int   INNER_LIFE    = 24;
    private static final int   OUTER_LIFE    = 36;

    /* ====== Components ====== */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * The charge component's start and end events are wired to onChargeStart and onChargeEnd when
     * its field is built, and both components are registered here before any use can reach them.
     */
    public CloudAgitation(AbilityCore<CloudAgitation> core) {
        super(core);
        this.isNew = true;
        this.addComponents(chargeComponent, animationComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /* ====== Use Gate ====== */
    private void onUseEvent(LivingEntity caster, IAbility ability) {
        // Returns when the world's field_72995_K flag is set, so the charge only starts where that
        // flag is false.
        if (caster.field_70170_p.field_72995_K) return;

        boolean isAirborne = !caster.func_233570_aj_(); // onGround() == false
        // True if either of the two world weather checks passes; the messages below name these
        // conditions as rain and thunderstorm.
        boolean storming = caster.field_70170_p.func_72896_J() || caster.field_70170_p.func_72911_I();

        if (isAirborne && storming) {
            // A repeated use during a charge is ignored instead of restarting the 60-tick count.
            if (!chargeComponent.isCharging()) chargeComponent.startCharging(caster, CHARGE_TICKS);
        } else if (caster instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) caster;
            StringTextComponent msg;
            // Picks the message by which condition failed: both, only ground contact, or only
            // weather; a non-player caster gets no message.
            if (!isAirborne && !storming) {
                msg = new StringTextComponent("Cloud Agitation can only be used while airborne during rain or a thunderstorm.");
            } else if (!isAirborne) {
                msg = new StringTextComponent("You must be off the ground to use Cloud Agitation.");
            } else {
                msg = new StringTextComponent("Cloud Agitation can only be used while it is raining or storming.");
            }
            player.func_145747_a(msg, player.func_110124_au());
        }
    }

    /* ====== Charging ====== */
    private void onChargeStart(LivingEntity caster, IAbility ability) {
        // The raise-arms animation runs for the same 60 ticks as the charge.
        animationComponent.start(caster, ModAnimations.RAISE_ARMS, CHARGE_TICKS);
        caster.field_70170_p.func_184133_a(
                null, caster.func_233580_cy_(),
                CartSounds.RAIGO_CHARGING_SFX.get(),
                SoundCategory.PLAYERS, 0.8f, 0.9f
        );
    }

    /**
     * Order matters: the animation stops, strikes land, and only then does the cooldown begin, so
     * it counts from the moment of release.
     */
    private void onChargeEnd(LivingEntity caster, IAbility ability) {
        animationComponent.stop(caster);
        performStrikes(caster);
        cooldownComponent.startCooldown(caster, COOLDOWN_TICKS);
    }

    /* ====== Execution ====== */
    private void performStrikes(LivingEntity caster) {
        // performStrikes repeats the field_72995_K guard, so bolts are only spawned where that
        // flag is false.
        if (caster.field_70170_p.field_72995_K) return;

        float multi = 1.0f;
        // Damage multiplier is 1.0 normally and 1.25 while the VOLT_AMARU morph is active, giving
        // 50 or 62.5 per outer bolt.
        if (CartMorphs.VOLT_AMARU.get().isActive(caster)) multi += 0.25f;

        // Gathers living entities within RADIUS of the caster's position that pass the caster's
        // enemy-faction predicate.
        List<LivingEntity> targets = WyHelper.getNearbyEntities(
                caster.func_213303_ch(), caster.field_70170_p,
                RADIUS, ModEntityPredicates.getEnemyFactions(caster), LivingEntity.class
        );
        // Removes the caster if the query returned it, so the caster never calls a bolt on itself;
        // with no targets left nothing spawns and no sound plays, though onChargeEnd still starts
        // the cooldown.
        targets.remove(caster);
        if (targets.isEmpty()) return;

        final boolean blue = ClientConfig.INSTANCE.isGoroBlue();

        for (LivingEntity t : targets) {
            int worldTop = caster.field_70170_p.func_217301_I() - 2;
            // Each bolt starts 96 blocks above the target's y unless that passes the world cap;
            // for a target at y 64 and a cap of 254, start is min(254, 160) = 160.
            double startY = Math.min(worldTop, t.func_226278_cu_() + 96.0);

            // Shifts each start point by less than 0.75 blocks on x and z, using the target's own
            // random source, so strikes do not all land on the exact centre.
            double jitterX = (t.func_70681_au().nextDouble() - 0.5) * 1.5;
            double jitterZ = (t.func_70681_au().nextDouble() - 0.5) * 1.5;
            Vector3d start = new Vector3d(t.func_226277_ct_() + jitterX, startY, t.func_226281_cx_() + jitterZ);

            // Length from the start height down to the target's mid-height, plus EXTRA_TRAVEL; for
            // start 160, target y 64 and height 1.8, this is 160 - 64.9 + 8 = 103.1.
            float travelLength = (float) (startY - (t.func_226278_cu_() + t.func_213302_cg() * 0.5)) + EXTRA_TRAVEL;

            LightningEntity inner = new LightningEntity(
                    caster, start.field_72450_a, start.field_72448_b, start.field_72449_c,
                    0f, 90f, travelLength, INNER_LIFE, this.getCore()
            );
            LightningEntity outer = new LightningEntity(
                    caster, start.field_72450_a, start.field_72448_b, start.field_72449_c,
                    0f, 90f, travelLength, INNER_LIFE, this.getCore()
            );

            // The inner bolt is 0.85 of BOLT_SIZE, white, deals 0 damage and does not explode; the
            // outer bolt carries all the damage and the explosion, coloured blue or yellow by the
            // client config choice read above.
            setBoltProps(inner, BOLT_SIZE * 0.85f, travelLength, 0f, INNER_LIFE, false, Color.WHITE, 1.0f);
            setBoltProps(outer, BOLT_SIZE,       travelLength, BOLT_DAMAGE * multi, OUTER_LIFE, true, blue ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER, 1.0f);

            // Copies the inner bolt's seed so both entities carry the same seed value.
            outer.seed = inner.seed;

            // Both bolts are added to the world for every target, then a thunder sound plays at
            // that target's position.
            caster.field_70170_p.func_217376_c(inner);
            caster.field_70170_p.func_217376_c(outer);

            caster.field_70170_p.func_184133_a(
                    null, t.func_233580_cy_(),
                    ModSounds.EL_THOR_SFX.get(),
                    SoundCategory.WEATHER, 2f, 1.0f
            );
        }
    }

    private void setBoltProps(LightningEntity bolt, float size, double length, float damage, int timeAlive, boolean explodes, @Nullable Color color, float multiplier) {
        // Segment count scales with length: 103.1 * 0.45 gives 46, then randomWithRange shifts it
        // by between -11 and 11, since 46 / 4 truncates to 11 in integer division.
        int segments = (int) (length * 0.45f);

        bolt.setBlocksAffectedLimit(30000);
        bolt.setMaxLife(timeAlive);
        // Both callers pass a multiplier of 1.0, so damage, explosion size and bolt size stay as
        // given.
        bolt.setDamage(damage * multiplier);
        // Explosion size is 4 times the multiplier truncated to int, so 4 here; non-exploding
        // bolts get size 0.
        if (explodes) bolt.setExplosion((int) (4f * multiplier), true, 0.3f);
        else bolt.setExplosion(0, false);
        bolt.setSize(size * multiplier);
        bolt.setBoxSizeDivision(0.2);
        bolt.setColor(color);
        bolt.setAngle(160);
        bolt.setTargetTimeToReset(9999);
        bolt.disableExplosionKnockback();
        bolt.setBranches(1);
        bolt.setSegments((int) (segments + WyHelper.randomWithRange(-segments / 4, segments / 4)));
    }
}
