// Plain stand-in for xyz.pixelatedw.mineminenomi.init.ModI18n, written for this project.
package xyz.pixelatedw.mineminenomi.init;

public class ModI18n {
}
