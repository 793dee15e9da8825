// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.ModIndirectEntityDamageSource, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public class ModIndirectEntityDamageSource {
}
