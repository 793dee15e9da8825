/*
 * Runs a charged fireball ability in stages. A press starts a charge that spawns a
 * DaiEnkaiEnteiProjectile above the user and grows it each tick, and the end of the charge starts
 * a hold phase that keeps it overhead. A swing during the hold throws it, and another press while
 * charging or holding detonates it in place. The enteiProjectile field is the state shared by all
 * these events: each tick handler checks that it is non-null and passes func_70089_S, and stops
 * its phase otherwise. The end of the hold clears the field, stops the animation and starts the
 * cooldown.
 */
package net.galririx.crazy.abilities.gleeok;

import net.galririx.crazy.init.CrazyAnimations;
import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.mrmagicalcart.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.DaiEnkaiEnteiProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlastBall extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blast_ball",
            ImmutablePair.of("Amasses the user's flames into a gigantic fireball that the user hurls at the opponent", null));
    private static final float COOLDOWN = 500;
    /**
     * Charge and hold both last 160, and this value also feeds the charge and continuous tooltips.
     */
    private static final float ENTEI_CHARGE_TIME = 160.0F;
    private static final float ENTEI_ON_HOLD_TIME = 160.0F;
    /**
     * Fixed range shown in the damage tooltip; the projectile's own damage only affects the bonus
     * part.
     */
    private static final float ENTEI_MIN_DAMAGE = 24.0F;
    private static final float ENTEI_MAX_DAMAGE = 104.0F;

    /**
     * Builds a tooltip line from the cached projectile and returns null, so no line appears, when
     * there is no projectile or its damage is not above zero. The bonus is applyBonus(damage)
     * minus damage. For example, damage 30 boosted to 36 gives +6 shown as BUFF, a result below 30
     * is a DEBUFF, and an equal result is NEUTRAL.
     */
    private static final AbilityDescriptionLine.IDescriptionLine<BlastBall> ENTEI_DAMAGE_TOOLTIP = (entity, ability) -> {
        AbilityProjectileEntity proj = ability.getComponent(ModAbilityKeys.PROJECTILE).map(comp -> comp.getCachedProjectile(entity)).orElse(null);
        if (proj != null && proj.getDamage() > 0) {
            float baseMin = ENTEI_MIN_DAMAGE;
            float baseMax = ENTEI_MAX_DAMAGE;
            float bonus = ability.getComponent(ModAbilityKeys.PROJECTILE).map(ProjectileComponent::getDamageBonusManager).map(manager -> manager.applyBonus(proj.getDamage()) - proj.getDamage()).orElse(0F);
            AbilityStat.AbilityStatType bt = bonus > 0 ? AbilityStat.AbilityStatType.BUFF : bonus < 0 ? AbilityStat.AbilityStatType.DEBUFF : AbilityStat.AbilityStatType.NEUTRAL;
            AbilityStat.Builder b = new AbilityStat.Builder(ModI18n.ABILITY_DESCRIPTION_STAT_NAME_DAMAGE, baseMin, baseMax)
                    .withBonus(bonus, bt);
            return b.build().getStatDescription(2);
        }
        return null;
    };

    /**
     * The advanced tooltip lists the cooldown, the charge and hold lengths, a green projectile
     * label, and then the damage line built above.
     */
    public static final AbilityCore<BlastBall> INSTANCE = new AbilityCore.Builder<BlastBall>("Blast Ball", AbilityCategory.DEVIL_FRUITS, BlastBall::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(ENTEI_ON_HOLD_TIME),
                    ContinuousComponent.getTooltip(ENTEI_ON_HOLD_TIME),
                    (e, a) -> new StringTextComponent("§a" + ModI18n.ABILITY_DESCRIPTION_STAT_NAME_PROJECTILE.getString() + "§r"),
                    BlastBall.ENTEI_DAMAGE_TOOLTIP)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final SwingTriggerComponent swingTriggerComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ProjectileComponent projectileComponent;
    /**
     * The ability can only be used while the user is in one of these two morphs.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), CartMorphs.SEIRYU_FLY.get());
    /**
     * Current fireball, set at charge start and cleared when the hold ends; it is null between
     * uses.
     */
    private DaiEnkaiEnteiProjectile enteiProjectile;

    public BlastBall(AbilityCore<BlastBall> core) {
        super(core);

        // Charge builds the fireball, holding keeps it overhead, swinging throws it
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);
        this.continuousComponent = new ContinuousComponent(this, true)
                .addTickEvent(this::onContinuityTick)
                .addEndEvent(this::onContinuityEnd);
        this.swingTriggerComponent = new SwingTriggerComponent(this)
                .addSwingEvent(this::onSwing);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.isNew = true;
        // Every component must be registered here for its events and checks to take part in the
        // ability.
        this.addComponents(this.continuousComponent, this.chargeComponent, this.swingTriggerComponent, this.animationComponent, this.projectileComponent,
                this.hitTrackerComponent, this.dealDamageComponent, this.requireMorphComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Logic runs only when field_72995_K is false. A fresh press starts charging. A press
        // while charging or holding with a live fireball runs its block-impact handler at its own
        // func_233580_cy_ position and then calls func_70106_y on it, ending it early.
        if(!entity.field_70170_p.field_72995_K) {
            if (!chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
                this.chargeComponent.startCharging(entity, ENTEI_CHARGE_TIME);
            } else if (enteiProjectile != null && enteiProjectile.func_70089_S()) {
                this.enteiProjectile.onBlockImpactEvent(this.enteiProjectile.func_233580_cy_());
                this.enteiProjectile.func_70106_y();
            }
        }
    }

    // ——— PHASE 1: start charging ———
    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // The animation runs from charge start until the hold ends, where onContinuityEnd stops
        // it.
        this.animationComponent.start(entity, CrazyAnimations.HEADS_UP);

        // spawn the DaiEnkaiEntei projectile above the head
        this.enteiProjectile = (DaiEnkaiEnteiProjectile) this.projectileComponent.getNewProjectile(entity);
        // Adds func_70047_e plus 7.5 to the middle coordinate. The same placement is repeated on
        // every charge and hold tick, so the fireball follows the user.
        this.enteiProjectile.func_70107_b(
                entity.func_226277_ct_(),
                entity.func_226278_cu_() + entity.func_70047_e() + 7.5D,
                entity.func_226281_cx_()
        );
        // The projectile joins the world at charge start, so it exists and grows before it is ever
        // thrown.
        entity.field_70170_p.func_217376_c(this.enteiProjectile);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        if (this.enteiProjectile != null && this.enteiProjectile.func_70089_S()) {
            // Life is reset to its max on every tick so the fireball cannot expire while charging.
            // increaseSize runs once per tick, so a full 160-tick charge calls it 160 times.
            this.enteiProjectile.setLife(this.enteiProjectile.getMaxLife());
            this.enteiProjectile.increaseSize();
            this.enteiProjectile.func_70107_b(
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + entity.func_70047_e() + 7.5D,
                    entity.func_226281_cx_()
            );

            // Charging particles spawn only when field_72995_K is false.
            if(!entity.field_70170_p.field_72995_K) {
                WyHelper.spawnParticleEffect(ModParticleEffects.DAI_ENKAI_2.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
        } else {
            // If the fireball is gone, charging stops rather than running on with nothing to grow.
            this.chargeComponent.stopCharging(entity);
        }
    }

    // end charging
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Whenever the charge ends, the hold phase begins for 160, and during it a swing can throw
        // the fireball.
        this.continuousComponent.startContinuity(entity, ENTEI_ON_HOLD_TIME);
    }

    private void onSwing(LivingEntity entity, IAbility ability) {
        // A swing throws only during the hold and only with a live fireball; swings during
        // charging do nothing.
        if (this.continuousComponent.isContinuous() && (enteiProjectile != null && enteiProjectile.func_70089_S())) {
            // The throw passes the user's field_70125_A raised by 10, then field_70177_z, followed
            // by 0, 3 and 1.
            this.enteiProjectile.func_234612_a_(entity, entity.field_70125_A + 10.0f, entity.field_70177_z, 0.0f, 3.0f, 1.0F);
            entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);

            if(!entity.field_70170_p.field_72995_K) {
                WyHelper.spawnParticleEffect(ModParticleEffects.DAI_ENKAI_1.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
            // Stopping the hold runs onContinuityEnd, which starts the cooldown and clears the
            // field.
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (this.enteiProjectile != null && this.enteiProjectile.func_70089_S()) {
            // Same life reset and placement as during charging, but without growing the fireball.
            this.enteiProjectile.setLife(this.enteiProjectile.getMaxLife());
            this.enteiProjectile.func_70107_b(
                    entity.func_226277_ct_(),
                    entity.func_226278_cu_() + entity.func_70047_e() + 7.5D,
                    entity.func_226281_cx_()
            );

        } else {
            // projectile vanished, stop holding
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if(!entity.field_70170_p.field_72995_K) {
            // Detonation and removal need a live fireball whose life is below its max; each hold
            // tick resets life to max.
            if (this.enteiProjectile != null && this.enteiProjectile.func_70089_S() && this.enteiProjectile.getLife() < this.enteiProjectile.getMaxLife()) {
                this.enteiProjectile.onBlockImpactEvent(this.enteiProjectile.func_233580_cy_());
                this.enteiProjectile.func_70106_y();
            }
            // Cleared in every case, so later presses and swings find no fireball until a new
            // charge spawns one.
            this.enteiProjectile = null;
            this.animationComponent.stop(entity);
            // The cooldown starts only here, at the end of the hold, and not when the ability is
            // pressed.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private AbilityProjectileEntity createProjectile(LivingEntity entity) {
        // Factory for ProjectileComponent. onChargeStart casts its result to
        // DaiEnkaiEnteiProjectile, which holds because this factory always builds one.
        return new DaiEnkaiEnteiProjectile(entity.field_70170_p, entity, this);
    }
}
