// Plain stand-in for net.minecraft.entity.ai.goal.SwimGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class SwimGoal {
}
