// Plain stand-in for net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal, written for this project.
package net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.brawlerextra;

public class GalaxyImpactWrapperGoal {
}
