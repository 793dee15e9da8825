// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

public class AbilityWrapperGoal<T, U> {
}
