// Plain stand-in for net.minecraft.entity.ai.goal.OpenDoorGoal, written for this project.
package net.minecraft.entity.ai.goal;

public class OpenDoorGoal {
}
