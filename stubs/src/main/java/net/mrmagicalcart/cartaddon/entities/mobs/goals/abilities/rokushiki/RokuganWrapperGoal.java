// Plain stand-in for net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal, written for this project.
package net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.rokushiki;

public class RokuganWrapperGoal {
}
