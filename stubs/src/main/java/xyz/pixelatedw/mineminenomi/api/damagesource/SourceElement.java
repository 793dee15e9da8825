// Plain stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement, written for this project.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public class SourceElement {
}
