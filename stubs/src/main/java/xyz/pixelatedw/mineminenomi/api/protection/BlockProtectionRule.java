// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection;

public class BlockProtectionRule {
}
