/*
 * Defines a sword-gated ability that plays a hand-sided animation and a swoosh sound on each use,
 * fires one BloodSlashProjectile, then goes on cooldown. The static INSTANCE core ties the name,
 * category, description and cooldown tooltip to the constructor. Each constructed ability
 * registers a projectile and an animation component with the base Ability, then adds its use
 * handler and use check.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.entities.projectiles.hemo.BloodSlashProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.mrmagicalcart.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BloodSlash extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon",
            "blood_slash",
            ImmutablePair.of("Fires a powerful slash that sends foes flying.", null)
    );

    /**
     * One value feeds both the advanced tooltip and startCooldown in onUseEvent, so the shown
     * cooldown and the applied cooldown stay the same.
     */
    private static final float COOLDOWN = 500.0F;

    public static final AbilityCore<BloodSlash> INSTANCE = new AbilityCore.Builder<>(
            "Blood Slash",
            AbilityCategory.DEVIL_FRUITS,
            BloodSlash::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    /**
     * Both components are built before addComponents registers them, and use is gated on
     * AbilityHelper.canUseSwordsmanAbilities.
     */
    public BloodSlash(AbilityCore<BloodSlash> core) {
        super(core);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);

        this.isNew = true;

        this.addComponents(projectileComponent, animationComponent);
        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    /**
     * Runs the whole attack in one call. The animation is picked by hand side: RIGHT gives the
     * right variant and any other value gives the left one. The animation is stopped again after
     * the shot, just before the cooldown starts.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.func_184591_cq() == HandSide.RIGHT) {
            this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT);
        } else {
            this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_LEFT);
        }

        // Pitch is 0.6 plus a random float below 0.4, so it falls between 0.6 and 1.0, at volume
        // 2.0. Any throwable here is swallowed, so the shot and the cooldown still happen.
        try {
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.6F + (entity.func_70681_au().nextFloat() * 0.4F));
        } catch (Throwable t) {}

        BloodSlashProjectile proj = new BloodSlashProjectile(entity.field_70170_p, entity);
        this.projectileComponent.shoot(proj, entity, 3.0F, 0.0F);

        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Factory handed to the projectile component in the constructor; it builds the same projectile
     * type that onUseEvent creates directly.
     */
    private BloodSlashProjectile createProjectile(LivingEntity entity) {
        return new BloodSlashProjectile(entity.field_70170_p, entity);
    }
}
