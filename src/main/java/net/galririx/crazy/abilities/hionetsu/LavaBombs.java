/*
 * Fires a timed burst of lava bomb projectiles through a repeater component. A server-side use,
 * allowed only when the ability is not on cooldown and not already firing, sets the firing flag
 * and starts six shots spaced five ticks apart. It also plays a punch-rush animation and a start
 * sound. Each repeater trigger builds a non-griefing projectile, launches it with a normal or
 * steep-upward profile chosen from the look direction, adds it to the world and plays a sound. The
 * repeater's stop event clears the flag, ends the animation and starts the 400-tick cooldown.
 */
package net.galririx.crazy.abilities.hionetsu;

import net.galririx.crazy.entities.projectiles.hionetsu.LavaBombProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class LavaBombs extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crazyfruits",
            "lava_bomb",
            ImmutablePair.of("Launches multiple explosive lava bombs forward.", null)
    );

    /**
     * The tooltip's 400.0F is a literal copy of COOLDOWN and must be changed along with it.
     */
    public static final AbilityCore<LavaBombs> INSTANCE =
            new AbilityCore.Builder<>("Lava Bomb", AbilityCategory.DEVIL_FRUITS, LavaBombs::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(400.0F)
                    )
                    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.MAGMA)
                    .build();

    private static final float COOLDOWN = 400.0F;
    private static final int SHOTS = 6;
    private static final int SHOT_DELAY = 5;

    private static final float NORMAL_SPEED = 2.5F;
    private static final float NORMAL_INACCURACY = 4.0F;

    private static final float UPWARD_SPEED = 3.0F;
    private static final float UPWARD_INACCURACY = 8.0F;

    private final RepeaterComponent repeaterComponent =
            new RepeaterComponent(this)
                    .addTriggerEvent(this::onRepeaterTrigger)
                    .addStopEvent(this::onRepeaterStop);

    /**
     * createProjectile is shared: the projectile component receives it as its factory, and
     * onRepeaterTrigger also calls it directly.
     */
    private final ProjectileComponent projectileComponent =
            new ProjectileComponent(this, this::createProjectile);

    private final AnimationComponent animationComponent =
            new AnimationComponent(this);

    /**
     * Set in onUse and cleared only in onRepeaterStop, so a second use during a burst is ignored
     * instead of starting another repeater.
     */
    private boolean firing = false;

    public LavaBombs(AbilityCore<LavaBombs> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.repeaterComponent, this.projectileComponent);

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (this.cooldownComponent.isOnCooldown()) return;
        if (this.firing) return;

        this.firing = true;

        this.repeaterComponent.start(entity, SHOTS, SHOT_DELAY);

        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);

        // Start SFX
        try {
            // Any Throwable from the sound lookup or playback is caught, so a sound failure never
            // aborts a use whose repeater has already started.
            SoundEvent sfx =  ModSounds.MAGU_SFX.get();
            entity.field_70170_p.func_184133_a(
                    (PlayerEntity)null,
                    entity.func_233580_cy_(),
                    sfx,
                    SoundCategory.PLAYERS,
                    2.0F,
                    0.95F
            );
        } catch (Throwable t) {
        }
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        LavaBombProjectile proj = this.createProjectile(entity);

        // When looking steeply up, fire faster with wider spread
        Vector3d lookVec = entity.func_70040_Z().func_72432_b();
        // A normalized y component above 0.7 means the look is about 44 degrees or more above
        // horizontal. Such shots use speed 3.0, inaccuracy 8.0, a life of 300 and gravity 0.05,
        // while lower aims use 2.5 and 4.0 without the life and gravity changes.
        if (lookVec.field_72448_b > 0.7D) {
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, UPWARD_SPEED, UPWARD_INACCURACY);
            // Longer life and low gravity
            try { proj.setMaxLife(300); } catch (Throwable ignored) {}
            try { proj.setGravity(0.05F); } catch (Throwable ignored) {}
        } else {
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, NORMAL_SPEED, NORMAL_INACCURACY);
        }

        // Spawning comes after the launch setup, so the projectile enters the world with its
        // heading and, for upward shots, its life and gravity already set.
        entity.field_70170_p.func_217376_c(proj);

        // Per-bomb SFX
        try {
            SoundEvent sfx = ModSounds.MAGU_SFX.get();
            entity.field_70170_p.func_184133_a(
                    (PlayerEntity)null,
                    entity.func_233580_cy_(),
                    sfx,
                    SoundCategory.PLAYERS,
                    3.0F,
                    1.0F
            );
        } catch (Throwable ignored) {}
    }

    private void onRepeaterStop(LivingEntity entity, IAbility ability) {
        this.firing = false;
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private LavaBombProjectile createProjectile(LivingEntity entity) {
        LavaBombProjectile proj = new LavaBombProjectile(entity.field_70170_p, entity, this);
        // Every bomb, whichever caller creates it, has griefing turned off.
        proj.setGrief(false);
        return proj;
    }
}
