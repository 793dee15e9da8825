// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class ExplosionAbility {
}
