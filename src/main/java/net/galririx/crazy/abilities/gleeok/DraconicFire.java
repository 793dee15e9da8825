/*
 * Charges a breath attack and fires it. A press starts a charge of 40.0F that spawns charging
 * particles, and the end of the charge shoots a BoloBreathProjectile and starts the cooldown. The
 * projectile factory adjusts collision size or damage according to the user's current zoan morph.
 * Use requires one of the two morphs in the RequireMorphComponent, and the PoolComponent places
 * the ability in CartAbilityPools.SEIRYU_ABILITY.
 */
package net.galririx.crazy.abilities.gleeok;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility;
import net.mrmagicalcart.cartaddon.entities.projectiles.uoseiryu.BoloBreathProjectile;
import net.mrmagicalcart.cartaddon.init.CartAbilityPools;
import net.mrmagicalcart.cartaddon.init.CartMorphs;
import net.mrmagicalcart.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DraconicFire extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "draconic_fire",
            ImmutablePair.of("The user charges and launches an extremely explosive blast at their opponents.", null));
    private static final float CHARGE_TIME = 60;
    private static final float COOLDOWN = 400;

    public static final AbilityCore<DraconicFire> INSTANCE = new AbilityCore.Builder<DraconicFire>("Draconic Fire", AbilityCategory.DEVIL_FRUITS, DraconicFire::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(40.0F),
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Each charge event is registered with 100 as its first argument, and the start handler is
     * empty.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargingEvent).addTickEvent(100, this::tickChargingEvent).addEndEvent(100, this::endChargingEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.GLEEOK_HEAVY.get(), CartMorphs.SEIRYU_FLY.get());
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SEIRYU_ABILITY);

    public DraconicFire(AbilityCore<DraconicFire> core) {
        super(core);

        this.isNew = true;

        this.addComponents(this.chargeComponent, this.projectileComponent, this.requireMorphComponent, this.poolComponent);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A press while already charging is ignored, so it cannot restart the charge.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, 40.0F);
    }

    private void startChargingEvent(LivingEntity entity, IAbility ability) {
    }

    private void tickChargingEvent(LivingEntity entity, IAbility ability) {
        entity.func_70040_Z().func_72432_b().func_186678_a(2.0D);
        // Particles spawn when getChargeTime() is divisible by 2. They appear 0.25 above the
        // func_226278_cu_ value, or 2.8 above it when the equipped SeiryuHeavyPointAbility is
        // continuous; a null lookup keeps the height at 0.25.
        if (this.chargeComponent.getChargeTime() % 2 == 0) {
            double height = 0.25D;
            IAbilityData prop = AbilityDataCapability.get(entity);
            SeiryuHeavyPointAbility seiryuHeavyPointAbility = prop.getEquippedAbility(SeiryuHeavyPointAbility.INSTANCE);
            if (seiryuHeavyPointAbility != null && seiryuHeavyPointAbility.isContinuous()) {
                height = 2.8D;
            }
            WyHelper.spawnParticleEffect(CartParticleEffects.OMORI_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + height, entity.func_226281_cx_());
        }
    }

    private void endChargingEvent(LivingEntity entity, IAbility ability) {
        // Fires through ProjectileComponent, passing 10.0F and 0.25F to shoot.
        this.projectileComponent.shoot(entity, 10.0F, 0.25F);

        // The cooldown subtracts the 40 charge from COOLDOWN, so 400 - 40 = 360.
        this.cooldownComponent.startCooldown(entity, COOLDOWN - 40.0F);
    }

    private BoloBreathProjectile createProjectile(LivingEntity entity) {
        BoloBreathProjectile proj = new BoloBreathProjectile(entity.field_70170_p, entity);
        // Both checks compare against getZoanInfo independently. SEIRYU_FLY sets both collision
        // sizes to 8.0, and KAEN_DAIKO adds 10.0 to the default damage, so a base of D becomes D +
        // 10.
        if (MorphHelper.getZoanInfo(entity) == CartMorphs.SEIRYU_FLY.get()) {
            proj.setBlockCollisionSize(8.0D);
            proj.setEntityCollisionSize(8.0D);
        }
        if (MorphHelper.getZoanInfo(entity) == CartMorphs.KAEN_DAIKO.get()) {
            proj.setDamage(proj.getDamage() + 10.0F);
        }
        return proj;
    }
}
