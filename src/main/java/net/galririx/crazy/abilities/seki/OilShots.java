/*
 * Defines an ability that fires a random burst of 6 to 10 projectiles through its projectile
 * component, plays a sound when one is available, and then starts a 200-tick cooldown. The
 * component obtains every projectile from createProjectile. The use event rechecks canUse first,
 * and when that check fails it fires nothing and starts no cooldown.
 */
package net.galririx.crazy.abilities.seki;

import net.galririx.crazy.entities.projectiles.seki.OilSpitsProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OilShots extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "oil_shots",
            new Pair[]{ImmutablePair.of("Fires a rapid volley of venom pellets.", null)});

    /**
     * Feeds both the tooltip, cast to float, and startCooldown.
     */
    private static final int COOLDOWN = 200;

    public static final AbilityCore<OilShots> INSTANCE = new AbilityCore.Builder("Oil Shots",
            AbilityCategory.DEVIL_FRUITS, OilShots::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float) COOLDOWN)})
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.WATER)
            .build();

    private final ProjectileComponent projectileComponent;

    public OilShots(AbilityCore<OilShots> core) {
        super(core);
        this.isNew = true;

        // The component calls createProjectile once for each shoot call, so each of the 6 to 10
        // shots is a separate projectile entity.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        this.addComponents(new AbilityComponent[]{projectileComponent});
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // This repeats the parent's usability test inside the event, so a failed check leaves the
        // ability ready with no cooldown.
        if (super.canUse(entity).isFail())
            return;

        // Shot count
        int count = (int) WyHelper.randomWithRange(6, 10);

        for (int i = 0; i < count; i++) {
            // All shots use speed 2.2 and inaccuracy 10, twenty times CrudeWave's 0.5, so the
            // burst scatters widely instead of keeping a pattern.
            this.projectileComponent.shoot(entity, 2.2f, 10.0f);
        }

        // Optional sound
        try {
            SoundEvent sfx = (ModSounds.MAGU_SFX != null) ? ModSounds.MAGU_SFX.get() : null;
            if (sfx != null)
                entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS,
                        2.0f, 1.0f);
        } catch (Throwable ignored) {
        }

        // Starts only after all shots and the sound attempt, with the same 200 ticks shown in the
        // tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private OilSpitsProjectile createProjectile(LivingEntity shooter) {
        boolean isDemonForm = false;

        OilSpitsProjectile proj = new OilSpitsProjectile(shooter.field_70170_p, shooter);
        try {
            proj.field_70173_aa = 40;
        } catch (Throwable ignored) {
        }
        proj.func_174810_b(true);
        return proj;
    }
}
