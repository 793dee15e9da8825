/*
 * A projectile ability. On use it fires a beam through the projectile component, which is built by
 * createProjectile. It then plays a hand-rubbing animation and starts a fixed cooldown. The shot
 * is faster when the SHINOKUNI morph is active on the user. The same COOLDOWN constant feeds both
 * the tooltip and the real cooldown, so the two stay in step.
 */
package net.galririx.crazy.abilities.hemo;

import net.galririx.crazy.entities.projectiles.hemo.BloodBeamProjectile;
import net.galririx.crazy.init.CrazyAnimations;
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
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BloodBeam extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "blood_beam",
            new Pair[]{ImmutablePair.of("The user shoots a rope made of heated strings at the opponent, exploding upon impact", null)});
    private static final float COOLDOWN = 300F;


    public static final AbilityCore<BloodBeam> INSTANCE = new AbilityCore.Builder<>("Blood Beam", AbilityCategory.DEVIL_FRUITS, BloodBeam::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();


    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public BloodBeam(AbilityCore<BloodBeam> core) {
        super(core);
        this.isNew = true;
        // createProjectile is given to this component as its projectile factory, so every beam
        // fired through it is created and positioned by that method.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);

        this.addComponents(
                this.projectileComponent,
                this.animationComponent
        );

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The speed defaults to 5.5F and is raised to 8F only when the SHINOKUNI morph reports
        // active for this user. The second argument to shoot stays 0F in both cases.
        float projSpeed = 5.5F;
        if(ModMorphs.SHINOKUNI.get().isActive(entity)) {
            projSpeed = 8F;
        }
        this.projectileComponent.shoot(entity, projSpeed,0F);
        // The animation gets a length argument of 7, started right after the shot and before the
        // cooldown.
        this.animationComponent.start(entity, CrazyAnimations.HAND_RUBBING, 7);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 64);
        final double distance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));
        float damage = 50;
        float size = 0.5F;
        final float length = 50;

    }

    /**
     * Builds the beam in the user's world, owned by the user and tied to this ability instance. It
     * then keeps the projectile's own first and third coordinates but resets the second one: the
     * user's coordinate, plus the value of func_70047_e(), minus 0.4000000059604645.
     */
    private BloodBeamProjectile createProjectile(LivingEntity entity) {
        BloodBeamProjectile proj = new BloodBeamProjectile(entity.field_70170_p, entity, this);
        proj.func_70107_b(proj.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e() - 0.4000000059604645D, proj.func_226281_cx_());
        return proj;
    }
}
