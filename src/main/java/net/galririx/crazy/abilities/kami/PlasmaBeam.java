/*
 * Fires a single plasma projectile. The use event shoots through the projectile component, plays a
 * pointing animation and starts a 300 tick cooldown. createProjectile is the factory that
 * component calls to build each shot. INSTANCE tags the ability with imbuing haki nature and the
 * explosion element and adds the projectile component's own tooltip lines.
 */
package net.galririx.crazy.abilities.kami;

import net.galririx.crazy.entities.projectiles.eneru.PlasmaCannonProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PlasmaBeam extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "plasma_beam",
            ImmutablePair.of("The user fires a massive plasma bolt.", null)
    );

    /**
     * Kept as a float so the same value feeds both CooldownComponent.getTooltip and startCooldown,
     * and the tooltip cannot drift from the real cooldown.
     */
    private static final float COOLDOWN = 300F;
    public static final AbilityCore<PlasmaBeam> INSTANCE = new AbilityCore.Builder<>("Plasma Beam", AbilityCategory.DEVIL_FRUITS, PlasmaBeam::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    /**
     * Receives createProjectile as its factory, so every shot this component fires is a
     * PlasmaCannonProjectile.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public PlasmaBeam(AbilityCore<PlasmaBeam> core) {
        super(core);
        this.isNew = true;

        // Both components are added before the use event is registered, so they are in place when
        // useEvent first runs.
        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Shoots first, then animates and starts the cooldown. Each use therefore fires one
        // projectile and is then blocked for 300 ticks, which is 15 seconds at 20 ticks per
        // second.
        projectileComponent.shoot(entity, 4.0F, 0.0F);
        animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        cooldownComponent.startCooldown(entity, COOLDOWN);
        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64.0D);
        double distance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));
        float damage = 150F;
        float size = 1.5F;
        float length = 100F;
    }

    /**
     * Builds the projectile in the caster's own world with the caster passed as its source; it is
     * called each time the component shoots.
     */
    private PlasmaCannonProjectile createProjectile(LivingEntity entity) {
        return new PlasmaCannonProjectile(entity.field_70170_p, entity);
    }

}
