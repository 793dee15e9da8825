// Plain stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2, written for this project.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class ItemAbility2 {
}
