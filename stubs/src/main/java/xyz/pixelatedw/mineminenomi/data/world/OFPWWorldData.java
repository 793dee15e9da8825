// Plain stand-in for xyz.pixelatedw.mineminenomi.data.world.OFPWWorldData, written for this project.
package xyz.pixelatedw.mineminenomi.data.world;

public class OFPWWorldData {
}
