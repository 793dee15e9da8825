// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModEntityPredicates, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModEntityPredicates {
}
