// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.SphereEntity, written for this project.
package xyz.pixelatedw.mineminenomi.entities;

public class SphereEntity {
}
