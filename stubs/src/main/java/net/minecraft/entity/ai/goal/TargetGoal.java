// Plain stand-in for net.minecraft.entity.ai.goal.TargetGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class TargetGoal {
}
