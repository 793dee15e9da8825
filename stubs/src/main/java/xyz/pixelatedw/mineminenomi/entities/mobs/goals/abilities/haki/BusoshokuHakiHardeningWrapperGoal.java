// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki;

public class BusoshokuHakiHardeningWrapperGoal {
}
