// Plain stand-in for xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule, written for this project.
package xyz.pixelatedw.mineminenomi.api.protection.block;

public class LavaImmuneProtectionRule {
}
