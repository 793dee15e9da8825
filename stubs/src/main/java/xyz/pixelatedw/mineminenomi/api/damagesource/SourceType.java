// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceType, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceType {
    BLUNT, FIST, INDIRECT, INTERNAL, PHYSICAL, SLASH
}
