// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class AirBlockProtectionRule {
}
