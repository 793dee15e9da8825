// Plain stand-in for net.minecraft.entity.monster.MonsterEntity, written for this project.
package net.minecraft.entity.monster;

public class MonsterEntity {
}
