// Plain stand-in for xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer, written for this project.
package xyz.pixelatedw.mineminenomi.renderers.entities;

public class HumanoidRenderer<T, U> {
}
