// Plain stand-in for net.minecraft.entity.ai.goal.NearestAttackableTargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class NearestAttackableTargetGoal {
}
