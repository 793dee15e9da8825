// Plain stand-in for net.minecraft.entity.ai.goal.MeleeAttackGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class MeleeAttackGoal {
}
