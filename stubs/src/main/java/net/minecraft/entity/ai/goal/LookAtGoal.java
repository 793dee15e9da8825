// Plain stand-in for net.minecraft.entity.ai.goal.LookAtGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class LookAtGoal {
}
