// Plain stand-in for net.minecraft.entity.ai.goal.LookRandomlyGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class LookRandomlyGoal {
}
