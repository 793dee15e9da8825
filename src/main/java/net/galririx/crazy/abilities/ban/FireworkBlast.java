/*
 * Punch ability that fires a FireworkBlastProjectile, either when a punch lands or during the
 * continuous phase inherited from PunchAbility2. Its tick event shoots and then stops continuity,
 * so one activation fires at most once through that path. canActivate gates activation on the
 * continuous phase and the held stack. The projectile is built by createProjectile and launched
 * through the ProjectileComponent.
 */
package net.galririx.crazy.abilities.ban;

import java.util.function.Predicate;

import net.galririx.crazy.entities.projectiles.ban.FireworkBlastProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class FireworkBlast extends PunchAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "firework_blast",
            ImmutablePair.of("The user generates explosive firework flames into their hand and launches a gigantic colorful blast.", null));

    /**
     * Shared by the tooltip and getPunchCooldown, so the shown and applied cooldown stay the same.
     */
    private static final int COOLDOWN = 300;
    private static final float PROJECTILE_SPEED = 3.8f;
    /**
     * An inaccuracy of 0 sends the projectile straight along the user's aim.
     */
    private static final float PROJECTILE_INACCURACY = 0f;

    public static final AbilityCore<FireworkBlast> INSTANCE =
            new AbilityCore.Builder<>("Firework Blast", AbilityCategory.DEVIL_FRUITS, FireworkBlast::new)
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                        AbilityDescriptionLine.NEW_LINE,
                        CooldownComponent.getTooltip(COOLDOWN)
                })
                .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                .setSourceHakiNature(SourceHakiNature.SPECIAL)
                .setSourceElement(SourceElement.FIRE)
                .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public FireworkBlast(AbilityCore<? extends PunchAbility2> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);

        // The tick event is added to continuousComponent, which comes from PunchAbility2 rather
        // than being created here.
        this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if(entity.field_70170_p.field_72995_K)
            return;

        // An OPBossEntity skips the field_82175_bq check and fires on the first tick this runs,
        // then continuity stops so it does not fire again.
        if (entity.field_82175_bq || entity instanceof OPBossEntity) {
            this.projectileComponent.shoot(entity, PROJECTILE_SPEED, PROJECTILE_INACCURACY);
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private FireworkBlastProjectile createProjectile(LivingEntity entity) {
        return new FireworkBlastProjectile(entity.field_70170_p, entity, this);
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        if(!entity.field_70170_p.field_72995_K) {
            // A landed punch also launches the projectile; the shot is skipped when field_72995_K
            // is set, while true is still returned.
            this.projectileComponent.shoot(entity, PROJECTILE_SPEED, PROJECTILE_INACCURACY);
        }
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Both conditions must hold: the continuous phase is active and the stack from
        // func_184614_ca passes func_190926_b.
        return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
