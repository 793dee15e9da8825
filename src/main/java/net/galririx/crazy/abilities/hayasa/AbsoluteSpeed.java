/*
 * Passive ability that runs on every passive tick and checks whether the entity is sprinting while
 * momentum abilities are allowed. If so, it adds a fixed step-height modifier. If it is also
 * moving forward, it adds horizontal velocity along the look direction. The step modifier is
 * identified by STEP_UUID so each tick can test for it instead of stacking it. The stepApplied
 * flag, shared across ticks, makes sure the modifier is removed once, on the first tick after
 * sprinting or momentum use stops.
 */
package net.galririx.crazy.abilities.hayasa;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

    public class AbsoluteSpeed extends PassiveAbility2 {

        private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "absolute_speed",
                ImmutablePair.of("When sprinting: gain forward dash + 1-block step.", null));

        public static final AbilityCore<AbsoluteSpeed> INSTANCE =
                new AbilityCore.Builder<>("Absolute Speed", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, AbsoluteSpeed::new)
                        .addDescriptionLine(DESCRIPTION)
                        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
                        .setSourceHakiNature(SourceHakiNature.SPECIAL)
                        .build();

        // unique modifier id
        private static final UUID STEP_UUID = UUID.fromString("9c5a3b01-4f5a-4b84-bfc3-8b63a3d25ae0");
        /**
         * ADDITION adds 5.0 to the step-height value. The single static instance is shared by
         * every user, and presence is tested through STEP_UUID.
         */
        private static final AttributeModifier STEP_HEIGHT_MOD =
                new AttributeModifier(STEP_UUID, "Absolute Speed Step Height", 5.0D, AttributeModifier.Operation.ADDITION);

        /**
         * Set on each tick where the sprint and momentum checks pass. Removal happens only when it
         * was set on an earlier tick.
         */
        private boolean stepApplied = false;

        public AbsoluteSpeed(AbilityCore<AbsoluteSpeed> core) {
            super(core);
            this.addComponents();
            this.addDuringPassiveEvent(this::duringPassiveEvent);
        }

        private void duringPassiveEvent(LivingEntity entity) {
            boolean canMove = AbilityHelper.canUseMomentumAbilities(entity);
            boolean sprinting = entity.func_70051_ag();
            boolean movingForward = entity.field_191988_bg > 0.0F;

            // inst is null when the entity lacks this attribute. The step logic is then skipped,
            // but stepApplied still toggles and the dash below still runs.
            ModifiableAttributeInstance inst = entity.func_110148_a(ModAttributes.STEP_HEIGHT.get());
            if (sprinting && canMove) {
                // The UUID lookup keeps the same modifier from being added again on every
                // sprinting tick.
                if (inst != null && inst.func_111127_a(STEP_UUID) == null) {
                    inst.func_233767_b_(STEP_HEIGHT_MOD);
                }
                stepApplied = true;
            } else {
                // Removal needs both the flag and the modifier to be present, so later
                // non-sprinting ticks do nothing.
                if (inst != null && stepApplied && inst.func_111127_a(STEP_UUID) != null) {
                    inst.func_188479_b(STEP_UUID);
                }
                stepApplied = false;
            }

            // Forward dash while sprinting
            if (sprinting && canMove && movingForward) {
                Vector3d current = entity.func_213322_ci();
                Vector3d look = entity.func_70040_Z();


                double groundBoost = 5.0D;   // on-ground push
                double airBoost = 0.4D;    //in-air nudge
                // Pushes far harder on the ground than in the air. For a look vector of (0.6,
                // -0.2, 0.8), the ground adds (3.0, 0, 4.0) while the air adds (0.24, 0, 0.32).
                double boost = entity.func_233570_aj_() ? groundBoost : airBoost;

                Vector3d added = new Vector3d(look.field_72450_a * boost, 0.0D, look.field_72449_c * boost);
                // The boost adds to the existing motion instead of replacing it, and the current
                // vertical speed is kept, so the dash builds on whatever speed the entity already
                // has.
                entity.func_213293_j(current.field_72450_a + added.field_72450_a, current.field_72448_b, current.field_72449_c + added.field_72449_c);
            }
        }

    }
