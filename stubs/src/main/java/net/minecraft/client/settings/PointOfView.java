// Plain stand-in for net.minecraft.client.settings.PointOfView, written for this project.
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON,
    THIRD_PERSON_BACK,
    THIRD_PERSON_FRONT
}
