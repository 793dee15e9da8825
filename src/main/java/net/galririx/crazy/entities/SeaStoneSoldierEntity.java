/*
 * Defines a hostile melee mob with an optional owner. It picks monsters and players as targets,
 * but not its owner or the owner's other soldiers. On the side where field_72995_K is false, it
 * counts down a life budget and removes itself at zero. While its live target is within 2.2, it
 * calls AbilityHelper.disableAbilities on that target's non-haki abilities. setOwner must be
 * called for either owner exemption to apply; with no owner, every candidate passes.
 */
package net.galririx.crazy.entities;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Melee-only stone soldier. Forces non-haki abilities to
 * deactivate on contact via {@link AbilityHelper#disableAbilities}.
 * Despawns automatically after 10 seconds.
 */
public class SeaStoneSoldierEntity extends MonsterEntity {

    /**
     * Stays null until setOwner gets a non-null owner. Other soldiers' ownerId is compared with
     * it, so soldiers of one owner skip each other.
     */
    private UUID ownerId;
    /**
     * Lowered once per counting pass, so a start of 200 removes the entity on the 200th pass.
     */
    private int lifeTicks = 200;

    public SeaStoneSoldierEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /**
     * A null owner keeps any earlier ownerId instead of clearing it.
     */
    public void setOwner(LivingEntity owner) {
        if (owner != null) {
            this.ownerId = owner.func_110124_au();
        }
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.15D, true));
        this.field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 0.9D));
        this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        // Spares the owner and the owner's soldiers.
        Predicate<LivingEntity> notOwnSide = e -> this.ownerId == null || !(this.ownerId.equals(e.func_110124_au())
                || e instanceof SeaStoneSoldierEntity && this.ownerId.equals(((SeaStoneSoldierEntity) e).ownerId));
        // The filter reads ownerId each time it runs, so calling setOwner after goals are
        // registered still changes whom it spares.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, 10, true, false, notOwnSide));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 10, true, false, notOwnSide));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.lifeTicks--;
            if (this.lifeTicks <= 0) {
                this.func_70106_y();
                // Returning here skips the contact check on the pass that removes the entity.
                return;
            }
            // Apply Sea Stone contact to the current target while it is in melee range.
            LivingEntity target = this.func_70638_az();
            // This check repeats every pass, so disableAbilities is called again on each pass
            // while the target stays in range.
            if (target != null && target.func_70089_S() && this.func_70032_d(target) <= 2.2F) {
                applySeaStoneDisable(target);
            }
        }
    }

    private void applySeaStoneDisable(LivingEntity target) {
        // HurtByTargetGoal has no notOwnSide filter, so the owner can still be the target here;
        // this guard skips it.
        if (this.ownerId != null && target.func_110124_au().equals(this.ownerId)) {
            return;
        }
        AbilityHelper.disableAbilities(target, 60, ability -> {
            // Abilities without a core are left alone by returning false.
            if (ability == null || ability.getCore() == null) return false;
            // Non-haki only.
            return ability.getCore().getCategory() != AbilityCategory.HAKI;
        });
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233818_a_, 24.0D)
                .func_233815_a_(Attributes.field_233823_f_, 4.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.28D)
                .func_233815_a_(Attributes.field_233826_i_, 8.0D)
                .func_233815_a_(Attributes.field_233819_b_, 32.0D);
    }
}
