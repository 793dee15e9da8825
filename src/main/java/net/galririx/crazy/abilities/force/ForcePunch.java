/*
 * An active ability that, on use, starts an aim animation, plays a sound at the user's position,
 * fires one projectile, starts a 100-tick cooldown and switches ForceField off for 100 ticks. The
 * projectile component builds each shot through createProjectile, so the damage set there applies
 * to every shot. The aura is switched off by writing a future game tick into the entity's
 * persistent data on the server. ForceField compares the current tick with that stored value
 * before it runs.
 */
package net.galririx.crazy.abilities.force;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gura.GekishinProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ForcePunch extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "force_punch",
            ImmutablePair.of("Launches a paw-shaped shockwave at the opponent", null));

    /**
     * Shared by the tooltip and the cooldown started on use, so the two cannot disagree.
     */
    private static final int COOLDOWN = 100;

    public static final AbilityCore<ForcePunch> INSTANCE = new AbilityCore.Builder<>(
            "Force Punch",
            AbilityCategory.DEVIL_FRUITS,
            ForcePunch::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public ForcePunch(AbilityCore<ForcePunch> core) {
        super(core);
        this.isNew = true;
        // The component is given a factory rather than a projectile, so a new projectile is built
        // for each shot.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);

        this.addComponents(
                this.projectileComponent,
                this.animationComponent
        );

        this.addUseEvent(this::useEvent);
    }

    /**
     * Must match the key ForceField reads and UpYouGo writes; any other string would leave the
     * aura running.
     */
    private static final String FORCEFIELD_NBT_KEY = "mb_forcefield_disabled_until";
    private static final int FORCEFIELD_DISABLE_TICKS = 100; // 5 seconds

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);

        // World.playSound(PlayerEntity, BlockPos, SoundEvent, SoundCategory, volume, pitch)
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

        this.projectileComponent.shoot(entity, 3.5F, 1.0F);
        // The cooldown starts in the same call as the shot, before the aura is disabled.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        disableForceFieldFor(entity, FORCEFIELD_DISABLE_TICKS);
    }

    private static void disableForceFieldFor(LivingEntity e, int ticks) {
        // A null entity or the client side writes nothing, so only the server copy of the data
        // gets the tick that ForceField reads.
        if (e == null || e.field_70170_p.field_72995_K) return;
        CompoundNBT tag = e.getPersistentData();
        // Stores an absolute game tick, not a duration, so it holds across a relog. Example: a use
        // at tick 1000 writes 1100. A later use overwrites the value rather than extending it.
        tag.func_74768_a(FORCEFIELD_NBT_KEY, (int) (e.field_70170_p.func_82737_E() + ticks));
    }

    private GekishinProjectile createProjectile(LivingEntity entity) {
        GekishinProjectile proj = new GekishinProjectile(entity.field_70170_p, entity, this);
        // Any failure while setting the damage is swallowed, so the projectile is still returned
        // and keeps whatever damage it had.
        try {
            proj.setDamage(50.0F);
        } catch (Throwable ignored) {
        }
        return proj;
    }
}
