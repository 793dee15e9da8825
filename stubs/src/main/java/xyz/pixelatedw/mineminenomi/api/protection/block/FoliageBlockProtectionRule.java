// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class FoliageBlockProtectionRule {
}
