/*
 * Implements a repeating projectile ability. While its continuity runs, it plays a punch-rush
 * animation, and the repeater fires 11 triggers spaced by an interval of 5. Each trigger shoots
 * five HellFireProjectile instances with spread. The three getters pass the values held in the
 * instance fields to the repeater, and getProjectileFactory builds each projectile and sets its
 * damage. Ending continuity stops both the animation and the repeater, so any triggers still left
 * are dropped.
 */
package net.galririx.crazy.abilities.kami;

import net.galririx.crazy.entities.projectiles.god.HellFireProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.mrmagicalcart.cartaddon.entities.mobs.marines.SmokerEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class HellFire extends RepeaterAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "hell_fire", new Pair[] {
            ImmutablePair.of("Shoots clouds of smoke to engulf the opponent and trap them", null)
    });

    /**
     * 215 + 45 + 60 = 320. This constant feeds only the tooltip below; the repeater reads the cooldown
     * field instead.
     */
    private static final float COOLDOWN = 215.0F + 45.0F + 60.0F;

    public static final AbilityCore<HellFire> INSTANCE = new AbilityCore.Builder("Hell Fire", AbilityCategory.DEVIL_FRUITS, HellFire::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.SMOKE).build();
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private float cooldown;
    private int triggers;
    private int interval;

    public HellFire(AbilityCore<HellFire> core) {
        super(core);
        isNew = true;

        // 215 + 45 + 60 = 320, the value getRepeaterCooldown returns.
        this.cooldown = 215.0F + 45.0F + 60.0F;
        this.triggers = 11;
        this.interval = 5;


        // Replaces the default shot. Each trigger calls shootWithSpread five times with the same
        // arguments, so a full run of 11 triggers fires 55 projectiles, each built by
        // getProjectileFactory.
        setCustomShootLogic((entity) -> {
            int bullets = 5;
            for (int i = 0; i < bullets; i++) {
                this.projectileComponent.shootWithSpread(entity, 2.75F, 0.5F, 3 * 2);
            }
        });

        // Registers the animation component with the ability so the start and end events below can
        // drive it.
        super.addComponents(this.animationComponent);
        this.continuousComponent.addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The ServerWorld cast below relies on this check, and nothing is sent when the flag is
        // set. On every tick event, it builds an SAnimateHandPacket for the entity and passes it
        // through func_72863_F and func_217216_a.
        if (!entity.field_70170_p.field_72995_K) {
            ((ServerWorld)entity.field_70170_p).func_72863_F()
                    .func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Because the repeater is stopped here, ending continuity early also cancels the triggers
        // that remain.
        this.repeaterComponent.stop(entity);
    }

    @Override
    public int getMaxTriggers() {
        return this.triggers;
    }

    @Override
    public int getTriggerInterval() {
        return this.interval;
    }

    @Override
    public float getRepeaterCooldown() {
        return this.cooldown;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        AbilityProjectileEntity projectile = new HellFireProjectile(entity.field_70170_p, entity, this);

        projectile.setDamage(30.0F);
        // This overrides the 30 set above, so projectiles from a SmokerEntity deal 40 and
        // projectiles from any other user deal 30.
        if (entity instanceof SmokerEntity) {
            projectile.setDamage(40.0F);
        }

        return projectile;
    }
}
