// Plain stand-in for xyz.pixelatedw.mineminenomi.api.entities.GoalUtil, written for this project.
package xyz.pixelatedw.mineminenomi.api.entities;

public class GoalUtil {
}
