// Plain stand-in for net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class WaterAvoidingRandomWalkingGoal {
}
