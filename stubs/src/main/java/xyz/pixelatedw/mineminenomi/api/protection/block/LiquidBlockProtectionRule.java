// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class LiquidBlockProtectionRule {
}
