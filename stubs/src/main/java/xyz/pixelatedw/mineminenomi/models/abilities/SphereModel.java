// Plain stand-in for xyz.pixelatedw.mineminenomi.models.abilities.SphereModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.abilities;

public class SphereModel {
}
