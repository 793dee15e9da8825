// Plain stand-in for net.minecraft.entity.MobEntity, written for this project.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected final LookController field_70749_g;
    protected PathNavigator field_70699_by;
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.field_70749_g = new LookController(this);
        // The navigator is always a ground navigator here, while the game gets it from an
        // overridable factory method.
        this.field_70699_by = new GroundPathNavigator(this, world);
        if (world != null && !world.field_72995_K) {
            this.func_184651_r();
        }
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D)
                .func_233814_a_(Attributes.field_233824_g_);
    }

    @Override
    protected AttributeModifierMap.MutableAttribute defaultAttributes() {
        return func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
    }

    /** registerGoals: called once when the mob is made on the server. */
    protected void func_184651_r() {
    }

    public LivingEntity func_70638_az() {
        return this.attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        this.attackTarget = target;
    }

    public PathNavigator func_70661_as() {
        return this.field_70699_by;
    }

    public LookController func_70671_ap() {
        return this.field_70749_g;
    }

    /** The mob's AI: target goals, then other goals, then its path and look. */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // The game also ticks the mob's senses and its move and jump controllers in this pass.
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            this.field_70715_bh.func_75774_a();
            this.field_70714_bg.func_75774_a();
            this.field_70699_by.func_75501_e();
            this.field_70749_g.func_75649_a();
        }
    }

    /** attackEntityAsMob: hits the target for this mob's attack damage. */
    public boolean func_70652_k(Entity target) {
        // Only plain attack damage is dealt here, while the game also adds knockback, enchantment
        // bonuses and fire.
        float damage = (float) this.func_233637_b_(Attributes.field_233823_f_);
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    protected boolean func_225511_J_() {
        return false;
    }
}
