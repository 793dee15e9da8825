// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public class AbilityDamageSource {
}
