// Plain stand-in for xyz.pixelatedw.mineminenomi.models.abilities.CubeModel, written for this project.
package xyz.pixelatedw.mineminenomi.models.abilities;

public class CubeModel<T> {
}
