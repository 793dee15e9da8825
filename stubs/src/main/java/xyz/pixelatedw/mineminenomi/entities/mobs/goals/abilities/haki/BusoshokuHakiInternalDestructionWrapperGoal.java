// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

public class BusoshokuHakiInternalDestructionWrapperGoal {
}
