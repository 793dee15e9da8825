/*
 * An active ability that fires a burst of ChloroBallProjectile shots in one use, then starts a
 * 300-tick cooldown. Each use rechecks canUse and returns early on failure, with no shots and no
 * cooldown. It picks a random shot count, fires each through ProjectileComponent, which builds
 * every projectile with createProjectile, and plays a swoosh sound when the registry supplies one.
 */
package net.galririx.crazy.abilities.noko;

import net.minecraft.entity.LivingEntity;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SporePuffs extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "spore_puffs",
            ImmutablePair.of("Fires a rapid volley of venom pellets.", null));

    private static final int COOLDOWN = 300;

    public static final AbilityCore<SporePuffs> INSTANCE = new AbilityCore.Builder<>("Spore Puffs", AbilityCategory.DEVIL_FRUITS,
            SporePuffs::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float) COOLDOWN + 20))
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setSourceElement(SourceElement.POISON).build();

    private final ProjectileComponent projectileComponent;

    public SporePuffs(AbilityCore<SporePuffs> core)
    {
        super(core);
        this.isNew = true;
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A failed canUse returns before any shot, sound or cooldown.
        if (super.canUse(entity).isFail())
        {
            return;
        }

        // Shot count is drawn between 6 and 10 and truncated to an int; every shot uses the same
        // 2.2 and 10.0 arguments.
        int count = (int) WyHelper.randomWithRange(6, 10);

        for (int i = 0; i < count; i++)
        {
            this.projectileComponent.shoot(entity, 2.2F, 10.0F);
        }

        // The null checks and the catch keep any trouble resolving or playing the sound from
        // skipping the cooldown start that follows.
        try
        {
            SoundEvent sfx = ModSounds.DASH_ABILITY_SWOOSH_SFX != null
                    ? ModSounds.DASH_ABILITY_SWOOSH_SFX.get() : null;
            if (sfx != null)
            {
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 2.0F, 1.0F);
            }
        }
        catch (Throwable ignored) {}

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ChloroBallProjectile createProjectile(LivingEntity shooter)
    {
        boolean isDemonForm = false;
        // Projectiles are always built with isDemonForm false, from the shooter's field_70170_p.
        ChloroBallProjectile proj = new ChloroBallProjectile(shooter.field_70170_p, shooter, isDemonForm);
        try { proj.field_70173_aa = 40; } catch (Throwable ignored) {}
        proj.func_174810_b(true);
        return proj;
    }
}
