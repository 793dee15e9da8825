// Plain stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture, written for this project.
package xyz.pixelatedw.mineminenomi.entities.mobs;

public interface IRandomTexture {
}
