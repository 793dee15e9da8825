// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities;

// Only the type naming what a source immunity covers is used here (always passed as null).
public class SourceImmunityAbility {
    public static class SourceImmunityInfo {
    }
}
