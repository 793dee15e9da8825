/*
 * Adds an ability that toggles a curse flag in the persistent NBT data of the first live player in
 * a line in front of the user. A nested event subscriber reads the same key whenever a player
 * starts using an item and stops them from eating listed meats. TAG_VEGAN_CURSE is the only state
 * the two share, so the flag stays on the player, outside the ability, until the ability is used
 * on them again.
 */
package net.galririx.crazy.abilities.caine;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class VeganCurse extends Ability {

    /**
     * Key under which the curse is stored in the target's persistent data; the event handler below
     * reads it too.
     */
    public static final String TAG_VEGAN_CURSE = "crimszsaddon_vegan_curse";

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "crimszsaddon", "vegan_curse",
            Pair.of("Curses your target: they cannot eat meat. Hit them again to lift it. Cooldown is absurd.", null)
    );

    /**
     * 432,000 ticks at 20 ticks per second is 21,600 seconds, six hours.
     */
    private static final int COOLDOWN_TICKS = 432_000;
    private static final float RANGE = 64F;
    private static final float WIDTH = 2.5F;

    public static final AbilityCore<VeganCurse> INSTANCE = new AbilityCore.Builder<>(
            "Vegan Curse", AbilityCategory.DEVIL_FRUITS, VeganCurse::new
    ).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    CooldownComponent.getTooltip(COOLDOWN_TICKS)
            )
            .build();

    private final RangeComponent rangeComponent;

    public VeganCurse(AbilityCore<VeganCurse> core) {
        super(core);
        this.isNew = true;
        this.rangeComponent = new RangeComponent(this);
        this.addComponents(this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(user, RANGE, WIDTH);

        // pick first valid player
        for (LivingEntity t : targets) {
            // Non-players, the user and dead players are skipped, so the loop acts on at most one
            // player, the first that passes.
            if (!(t instanceof PlayerEntity)) continue;
            if (t == user) continue;
            if (!t.func_70089_S()) continue;

            PlayerEntity target = (PlayerEntity) t;

            // Toggle
            boolean already = target.getPersistentData().func_74767_n(TAG_VEGAN_CURSE);
            // A second hit removes the key instead of setting it false; both leave the boolean
            // read as false afterwards.
            if (already) {
                target.getPersistentData().func_82580_o(TAG_VEGAN_CURSE);
                user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.2F, 0.6F);
                user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187915_go, SoundCategory.PLAYERS, 1.0F, 1.4F);
            } else {
                target.getPersistentData().func_74757_a(TAG_VEGAN_CURSE, true);
                user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_219725_nh, SoundCategory.PLAYERS, 1.2F, 1.7F);
                user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187913_gm, SoundCategory.PLAYERS, 1.0F, 1.2F);
            }

            // The cooldown starts only when a player was toggled; finding no valid player leaves
            // the ability ready.
            this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
            break;
        }
    }

    @Mod.EventBusSubscriber(modid = "crazyfruits")
    public static class VeganCurseEvents {

        // Cancel eating meat immediately for cursed players
        @SubscribeEvent
        public static void onFoodStart(LivingEntityUseItemEvent.Start event) {
            // The handler runs for every entity starting any item use, so each cheap check returns
            // early before the meat test.
            if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.field_70170_p.field_72995_K) return;

            if (!player.getPersistentData().func_74767_n(VeganCurse.TAG_VEGAN_CURSE)) return;

            ItemStack stack = event.getItem();
            if (stack == null || stack.func_190926_b()) return;
            // Only edible items get past this point; anything else is used as normal even by
            // cursed players.
            if (!stack.func_222117_E()) return;

            Item item = stack.func_77973_b();
            boolean isMeat = isMeatFood(item);

            if (isMeat) {
                // Cancelling the start event is the main block; the calls below also end any item
                // use in progress.
                event.setCanceled(true);

                // kill any active eating animation + item use
                player.func_184602_cy();
                // A 20-tick (one second) item cooldown on that food stops the player from
                // immediately starting to eat it again.
                player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 20);

                // "disgust" feedback
                player.func_195064_c(new EffectInstance(Effects.field_76431_k, 60, 0, false, true));
                // Amplifier 1 is level II; the two effects last 60 and 40 ticks, three and two
                // seconds.
                player.func_195064_c(new EffectInstance(Effects.field_76438_s, 40, 1, false, true));

                // Extra feedback (particles/sound)
                if (player.field_70170_p instanceof ServerWorld) {
                    ServerWorld sw = (ServerWorld) player.field_70170_p;

                    Random r = sw.field_73012_v;

                    // Gross-out sound cues
                    sw.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 1.0F, 0.6F);
                    sw.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187543_bD, SoundCategory.PLAYERS, 0.9F, 1.2F);

                    // Item-crumb burst (shows WHICH food it is)
                    ItemParticleData meatBits = new ItemParticleData(ParticleTypes.field_197591_B, stack.func_77946_l());
                    // Eighteen particles at chest height, spread 0.25 on each axis, with speed
                    // 0.08.
                    sw.func_195598_a(meatBits,
                            player.func_226277_ct_(), player.func_226278_cu_() + 1.2D, player.func_226281_cx_(),
                            18, 0.25D, 0.25D, 0.25D, 0.08D);

                    // Extra particle bursts
                    sw.func_195598_a(ParticleTypes.field_197613_f,
                            player.func_226277_ct_(), player.func_226278_cu_() + 1.0D, player.func_226281_cx_(),
                            10, 0.3D, 0.2D, 0.3D, 0.02D);
                    sw.func_195598_a(ParticleTypes.field_197602_M,
                            player.func_226277_ct_(), player.func_226278_cu_() + 1.2D, player.func_226281_cx_(),
                            8, 0.2D, 0.05D, 0.2D, 0.03D);

                    // Extra easter egg: random "gag" nudge
                    AxisAlignedBB bb = new AxisAlignedBB(player.func_233580_cy_()).func_186662_g(0.5D);
                    if (!sw.func_217357_a(PlayerEntity.class, bb).isEmpty()) {
                        // One chance in three: horizontal nudges fall in [-0.06, 0.06) on X and Z,
                        // plus 0.05 upward, added to the current velocity.
                        if (r.nextInt(3) == 0) {
                            player.func_213317_d(player.func_213322_ci().func_72441_c(
                                    (r.nextDouble() - 0.5D) * 0.12D,
                                    0.05D,
                                    (r.nextDouble() - 0.5D) * 0.12D
                            ));
                            player.field_70133_I = true;
                        }
                    }
                }
            }
        }

        /**
         * Items are compared by identity against a fixed set of seventeen constants; any other
         * edible item returns false and can still be eaten by cursed players.
         */
        private static boolean isMeatFood(Item item) {
            // Pretty broad "meat" list (vanilla)
            return item == Items.field_151082_bd
                    || item == Items.field_151083_be
                    || item == Items.field_151147_al
                    || item == Items.field_151157_am
                    || item == Items.field_151076_bf
                    || item == Items.field_151077_bg
                    || item == Items.field_179561_bm
                    || item == Items.field_179557_bn
                    || item == Items.field_179558_bo
                    || item == Items.field_179559_bp
                    || item == Items.field_179560_bq
                    || item == Items.field_196086_aW
                    || item == Items.field_196102_ba
                    || item == Items.field_196087_aX
                    || item == Items.field_196104_bb
                    || item == Items.field_196089_aZ
                    || item == Items.field_151078_bh;
        }
    }
}
