// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class MorphAbility2 {
}
