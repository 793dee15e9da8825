// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

public class LogiaBlockBypassingAbility {
}
