// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities;

public interface ICommandReceiver {
}
