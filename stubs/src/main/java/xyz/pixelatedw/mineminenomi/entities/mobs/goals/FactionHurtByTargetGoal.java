// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

public class FactionHurtByTargetGoal {
}
