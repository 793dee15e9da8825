// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection;

public class DefaultProtectionRules {
}
