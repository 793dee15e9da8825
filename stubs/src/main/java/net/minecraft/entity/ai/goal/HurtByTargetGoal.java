// Plain stand-in for net.minecraft.entity.ai.goal.HurtByTargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class HurtByTargetGoal {
}
