// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceHakiNature {
    HARDENING, IMBUING, SPECIAL
}
