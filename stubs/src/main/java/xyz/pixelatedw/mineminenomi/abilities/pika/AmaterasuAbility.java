// Plain stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.AmaterasuAbility, written for this project.
package xyz.pixelatedw.mineminenomi.abilities.pika;

public class AmaterasuAbility {
}
