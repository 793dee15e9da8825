/*
 * Defines an ability whose single use event plays a hand-dependent animation and a swoosh sound,
 * fires a WaterBladeProjectile and starts a cooldown of 500. The constructor registers two
 * components: a projectile component with createProjectile as its factory, and an animation
 * component. The static INSTANCE core supplies the description, the cooldown tooltip and the
 * SPECIAL haki nature.
 */
package net.galririx.crazy.abilities.mizu;

import net.galririx.crazy.entities.projectiles.mizu.WaterBladeProjectile;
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

public class WaterBlade extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "water_blade",
            ImmutablePair.of("Fires a powerful slash that sends foes flying.", null));

    /**
     * The INSTANCE tooltip and the startCooldown call in onUseEvent both read this value, so the
     * two always agree on 500.
     */
    private static final float COOLDOWN = 500f;
    public static final AbilityCore<WaterBlade> INSTANCE = new AbilityCore.Builder<>(
            "Water Blade", AbilityCategory.DEVIL_FRUITS, WaterBlade::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Field initializers run before the constructor body, so both components exist when
     * addComponents is called.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public WaterBlade(AbilityCore<WaterBlade> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent, this.animationComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Any value other than HandSide.RIGHT, including null, selects the LEFT animation.
        if (entity.func_184591_cq() == HandSide.RIGHT)
            this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_RIGHT);
        else this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_LEFT);

        // Any Throwable raised while fetching or playing the sound is swallowed, so the projectile
        // and cooldown steps still run.
        try {
            // Pitch is 0.6 plus a random fraction of 0.4, so it ranges from 0.6 up to just under
            // 1.0.
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(),
                    SoundCategory.PLAYERS, 2.0F, 0.6F + entity.func_70681_au().nextFloat() * 0.4F);
        } catch (Throwable ignored) {}

        // The projectile is built here with the same arguments createProjectile uses and is then
        // passed to shoot with 3f and 0.0f.
        WaterBladeProjectile proj = new WaterBladeProjectile(entity.field_70170_p, entity);
        this.projectileComponent.shoot(proj, entity, 3f, 0.0f);

        // The animation stops within the same call that started it, right after the shot.
        this.animationComponent.stop(entity);

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The projectile component receives this factory at construction. It passes the entity and
     * that entity's field_70170_p to the WaterBladeProjectile constructor, just as onUseEvent
     * does.
     */
    private WaterBladeProjectile createProjectile(LivingEntity entity) {
        return new WaterBladeProjectile(entity.field_70170_p, entity);
    }
}
