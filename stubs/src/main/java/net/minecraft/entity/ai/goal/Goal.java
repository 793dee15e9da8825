// Plain stand-in for net.minecraft.entity.ai.goal.Goal, written for this project.
package net.minecraft.entity.ai.goal;

public class Goal {
}
