/*
 * Wraps the BloodSlash ability as a mob AI goal that may begin only when an alive target sits
 * within a distance of 25. The continue check always returns true, and the start, tick and stop
 * hooks add no work of their own.
 */
package net.galririx.crazy.entities.abilities.goals;

import net.galririx.crazy.abilities.hemo.BloodSlash;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class BloodSlicesWrapperGoal extends AbilityWrapperGoal<MobEntity, BloodSlash> {
	private LivingEntity target;
	private float distance = 25F;

	public BloodSlicesWrapperGoal(MobEntity entity) {
		super(entity, BloodSlash.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;

		this.target = this.entity.func_70638_az();
		// The target is re-read on every check, so a target that moves farther than 25 away blocks
		// the next start.
		return !GoalUtil.isOutsideDistance(this.entity, this.target, distance);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
	}

	@Override
	public void tickWrapper() {
	}

	@Override
	public void stopWrapper() {
	}
}
