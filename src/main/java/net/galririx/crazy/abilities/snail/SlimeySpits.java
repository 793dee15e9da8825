/*
 * Fires a burst of poison projectiles from the full snail morph. Each use calls
 * ProjectileComponent.shoot between 6 and 10 times, and the component builds every pellet through
 * createProjectile. The pellets start pre-aged and silent. A sound plays if one can be resolved,
 * and a fixed 200-tick cooldown follows, so the hold time depends only on that value.
 */
package net.galririx.crazy.abilities.snail;

import net.galririx.crazy.init.CrazyMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SlimeySpits extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "slimey_spits",
            ImmutablePair.of("Fires a rapid volley of venom pellets.", null)
    );

    /**
     * 200 ticks, which feed the tooltip only. onUseEvent passes the literal 200 to startCooldown,
     * so changing this constant does not change the real cooldown.
     */
    private static final int COOLDOWN = 10 * 20;

    public static final AbilityCore<SlimeySpits> INSTANCE = new AbilityCore.Builder<>("Slimey Spits", AbilityCategory.DEVIL_FRUITS, SlimeySpits::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
        .setSourceHakiNature(SourceHakiNature.IMBUING)
        .setSourceType(SourceType.SLASH)
        .setSourceElement(SourceElement.POISON)
        .build();

    private final RequireMorphComponent requireMorphComponent;
    /**
     * The component calls createProjectile once for each shot, so every pellet is a separate
     * entity.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public SlimeySpits(AbilityCore<SlimeySpits> core)
    {
        super(core);
        this.requireMorphComponent = new RequireMorphComponent(this, CrazyMorphs.SNAIL_FULL.get());
        this.addComponents(this.requireMorphComponent);
        this.isNew = true;
        this.addComponents(this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // If canUse fails, nothing is fired and no cooldown starts.
        if (super.canUse(entity).isFail())
        {
            return;
        }

        // The random value is truncated to an int before it is used as the shot count.
        int count = (int)WyHelper.randomWithRange(6, 10);
        for (int i = 0; i < count; i++)
        {
            // Every pellet gets the same two float arguments, 2.2 and 10.
            this.projectileComponent.shoot(entity, 2.2F, 10F);
        }

        try
        {
            // The registry object and the resolved sound are both null-checked, and any Throwable
            // is swallowed, so a missing sound never stops the cooldown that follows.
            SoundEvent sfx = (ModSounds.DASH_ABILITY_SWOOSH_SFX != null) ? ModSounds.DASH_ABILITY_SWOOSH_SFX.get() : null;
            if (sfx != null) entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2.0F, 1.0F);
        }
        catch (Throwable ignored)
        {
        }

        this.cooldownComponent.startCooldown(entity, 200);
    }

    private ChloroBallProjectile createProjectile(LivingEntity shooter)
    {
        boolean isDemonForm = false;
        // The third constructor argument is always false here.
        ChloroBallProjectile proj = new ChloroBallProjectile(shooter.field_70170_p, shooter, isDemonForm);

        // start the projectile as if it had already existed for 40 ticks
        try
        {
            proj.field_70173_aa = 40;
        }
        catch (Throwable ignored)
        {
        }

        // Silences the projectile's own sounds, so a volley of up to 10 pellets adds no extra
        // noise beyond the single swoosh.
        proj.func_174810_b(true);
        return proj;
    }

    private static boolean canUnlock(LivingEntity user)
    {
        // True only when the user's devil fruit is awakened.
        return DevilFruitCapability.get(user).hasAwakenedFruit();
    }
}
