package net.galririx.crazy.abilities.kuu;

import net.galririx.crazy.entities.projectiles.caine.NPCEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Pulls two copies of the user out of the void, one on each side, to fight for them. The
 * copies are the same clone entity NPC Summoning uses (NPCEntity) and fade the same way.
 */
public class VoidClone extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crazyfruits", "void_clone",
            Pair.of("The user pulls copies of themselves out of the void to fight at their side.", null)
    );

    private static final float COOLDOWN = 400.0F;

    public static final AbilityCore<VoidClone> INSTANCE = new AbilityCore.Builder<>("Void Clone", AbilityCategory.DEVIL_FRUITS, VoidClone::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();

    public VoidClone(AbilityCore<VoidClone> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K)
            return;

        // One block to each side of the user, across the direction they face.
        double yaw = Math.toRadians(user.field_70177_z);
        for (double side : new double[] { 1.0D, -1.0D }) {
            double x = user.func_226277_ct_() + Math.cos(yaw) * side;
            double z = user.func_226281_cx_() + Math.sin(yaw) * side;

            NPCEntity clone = new NPCEntity(user.field_70170_p, user);
            clone.func_70012_b(x, user.func_226278_cu_(), z, user.field_70177_z, user.field_70125_A);
            user.field_70170_p.func_217376_c(clone);
        }

        this.cooldownComponent.startCooldown(user, COOLDOWN);
    }
}
