// Plain stand-in for net.minecraft.client.GameSettings, written for this project.
package net.minecraft.client;

import net.minecraft.client.settings.PointOfView;

public class GameSettings {
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;

    /** getPointOfView */
    public PointOfView func_243230_g() {
        return this.pointOfView;
    }

    /** setPointOfView */
    public void func_243229_a(PointOfView pointOfView) {
        this.pointOfView = pointOfView;
    }
}
