/*
 * Fires PixelBurstProjectile in repeated volleys through RepeaterAbility2. The overridden getters
 * supply the base class with the trigger count, the ticks between triggers and the cooldown. The
 * custom shoot logic set in the constructor runs on each trigger and fires PIXELS_PER_TRIGGER
 * shots through the inherited projectileComponent, and getProjectileFactory builds each projectile
 * in the shooter's field_70170_p.
 */
package net.galririx.crazy.abilities.gucchi;

import net.galririx.crazy.entities.projectiles.gucchi.PixelBurstProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Sprays a burst of pixels (PixelBurstProjectile): TRIGGERS volleys of PIXELS_PER_TRIGGER, each
 * pixel passing through entities and popping where it meets a block.
 */
public class PixelBurst extends RepeaterAbility2 {

    /**
     * Registered under the "crazyfruits" namespace with the key "pixel_burst".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "pixel_burst", new Pair[] {
            ImmutablePair.of("The user sprays a burst of corrupted pixels that tear through enemies and pop on impact.", null)
    });
    /**
     * Returned by getRepeaterCooldown and also shown in the tooltip, so the two always agree.
     */
    private static final float COOLDOWN = 300F;
    /**
     * With PIXELS_PER_TRIGGER at 3, one use fires 8 × 3 = 24 projectiles.
     */
    private static final int TRIGGERS = 8;
    /**
     * 8 triggers 2 ticks apart leave 7 gaps, 14 ticks between the first volley and the last.
     */
    private static final int INTERVAL = 2;
    private static final int PIXELS_PER_TRIGGER = 3;

    public static final AbilityCore<PixelBurst> INSTANCE = new AbilityCore.Builder<PixelBurst>("Pixel Burst", AbilityCategory.DEVIL_FRUITS, PixelBurst::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    public PixelBurst(AbilityCore<PixelBurst> core) {
        super(core);
        this.isNew = true;
        // Supplying custom logic makes each trigger run this loop.
        this.setCustomShootLogic((living) -> {
            // Each pass is a separate shootWithSpread call, so one trigger issues
            // PIXELS_PER_TRIGGER shots.
            for (int i = 0; i < PIXELS_PER_TRIGGER; i++) {
                this.projectileComponent.shootWithSpread(living, 2.0F, 1F, 6);
            }
        });
    }

    @Override
    public int getMaxTriggers() {
        // Read as the trigger count; changing it changes the total shots (TRIGGERS ×
        // PIXELS_PER_TRIGGER).
        return TRIGGERS;
    }

    @Override
    public int getTriggerInterval() {
        // Read as the tick gap between triggers.
        return INTERVAL;
    }

    @Override
    public float getRepeaterCooldown() {
        // The cooldown value given to the repeater; the same constant feeds the tooltip.
        return COOLDOWN;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        // A new projectile per call, owned by the shooting entity and placed in its field_70170_p.
        return new PixelBurstProjectile(entity.field_70170_p, entity);
    }
}
