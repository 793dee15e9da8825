/*
 * Fires one projectile, plays a 7-tick pointing-arm animation and starts a 300-tick cooldown on
 * each use, with no charge or hold in between. The projectile component builds the projectile
 * through createProjectile, which lifts it to just below the user's eye height before launch.
 */
package net.galririx.crazy.abilities.tsuki;

import net.galririx.crazy.entities.projectiles.supe.SpaceBeamProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class MoonBeam extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "moon_beam", ImmutablePair.of("The user shoots a rope made of heated strings at the opponent, exploding upon impact", (String)null));
    private static final float COOLDOWN = 300.0F;
    public static final AbilityCore<MoonBeam> INSTANCE;
    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public MoonBeam(AbilityCore<MoonBeam> core) {
        super(core);
        // The factory runs on every shoot call, so each use gets a new projectile bound to this
        // ability.
        this.projectileComponent = (new ProjectileComponent(this, this::createProjectile));
        this.animationComponent = (new AnimationComponent(this));
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.projectileComponent, this.animationComponent});
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.projectileComponent.shoot(entity, 3.0F, 0.0F);
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private SpaceBeamProjectile createProjectile(LivingEntity entity) {
        SpaceBeamProjectile proj = new SpaceBeamProjectile(entity.field_70170_p, entity, this);
        // Keeps the projectile's x and z but sets y to the shooter's feet plus eye height minus
        // 0.4, so the beam starts just under the eyes. With a 1.62 eye height, for example, it
        // starts 1.22 above the feet.
        proj.func_70107_b(proj.func_226277_ct_(), (double)entity.func_226278_cu_() + (double)entity.func_70047_e() - 0.4F, proj.func_226281_cx_());
        return proj;
    }

    static {
        // Runs after DESCRIPTION is initialised because that field is declared above this block.
        // The tooltip's literal 300 mirrors COOLDOWN and must change with it. Damage from the
        // ability is tagged with the imbuing haki nature and the explosion element.
        INSTANCE = ((AbilityCore.Builder)((AbilityCore.Builder)(new AbilityCore.Builder("Moon Beam", AbilityCategory.DEVIL_FRUITS, MoonBeam::new)).addDescriptionLine(DESCRIPTION)).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(300.0F)})).addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips()).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceElement(SourceElement.EXPLOSION).build();
    }
}
