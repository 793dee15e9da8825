// Plain stand-in for net.minecraft.entity.LivingEntity, written for this project.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, ModifiableAttributeInstance> attributes;
    private final Map<Effect, EffectInstance> activePotions = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float lastDamage;
    protected boolean field_70729_aU;
    public int field_70725_aQ;
    public int field_70737_aN;
    public float field_191988_bg;
    public float field_70702_br;
    public float field_70759_as;
    public float field_70761_aq;
    public boolean field_82175_bq;
    private int swingProgressInt;
    public float field_70733_aJ;
    public Hand field_184622_au;
    private Hand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int itemUseCount;
    private LivingEntity revengeTarget;
    private int revengeTimer;
    private LivingEntity lastAttackedEntity;
    private int lastAttackedEntityTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = type != null ? GlobalEntityTypeAttributes.func_233835_a_(type) : null;
        if (map == null) {
            map = this.defaultAttributes().func_233813_a_();
        }
        this.attributes = map.createInstances();
        this.health = this.func_110138_aP();
    }

    /** The attributes an entity of this kind has when none were registered for its type. */
    protected AttributeModifierMap.MutableAttribute defaultAttributes() {
        return func_233639_cI_();
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_)
                .func_233814_a_(Attributes.field_233820_c_).func_233815_a_(Attributes.field_233821_d_, 0.1D)
                .func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    // ---- attributes and health ----

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return this.attributes.get(attribute);
    }

    public double func_233637_b_(Attribute attribute) {
        ModifiableAttributeInstance instance = this.func_110148_a(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.func_111126_e();
    }

    public float func_110143_aJ() {
        return this.health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) this.func_233637_b_(Attributes.field_233818_a_);
    }

    /**
     * Heals with no Forge LivingHealEvent, unlike Forge, which posts it first and lets handlers
     * change or cancel the amount.
     */
    public void func_70691_i(float amount) {
        float current = this.func_110143_aJ();
        if (current > 0.0F) {
            this.func_70606_j(current + amount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && this.func_110143_aJ() > 0.0F;
    }

    // ---- damage and death ----

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_70170_p != null && this.field_70170_p.field_72995_K) {
            return false;
        }
        if (!this.func_70089_S()) {
            return false;
        }
        if (source.func_76347_k() && (this.func_70644_a(Effects.field_76426_n)
                || (this.func_200600_R() != null && this.func_200600_R().func_220338_c()))) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (this.field_70172_ad > 10) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
        } else {
            this.lastDamage = amount;
            this.field_70172_ad = 20;
            this.damageEntity(source, amount);
            this.field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) {
            this.func_70604_c((LivingEntity) attacker);
            ((LivingEntity) attacker).lastAttackedEntity = this;
            ((LivingEntity) attacker).lastAttackedEntityTime = attacker.field_70173_aa;
        }
        // The game first lets a totem of undying in either hand save the entity; this stub goes
        // straight to death.
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70645_a(source);
        }
        return true;
    }

    /** Fires LivingHurtEvent, then armor and Resistance lower the amount and health drops. */
    protected void damageEntity(DamageSource source, float amount) {
        // Unlike the game, this stub skips enchantment protection, absorption hearts and Forge's
        // LivingDamageEvent before health drops.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (!source.func_76363_c()) {
            float armor = (float) this.func_233637_b_(Attributes.field_233826_i_);
            float toughness = (float) this.func_233637_b_(Attributes.field_233827_j_);
            float f = 2.0F + toughness / 4.0F;
            float reduction = Math.max(0.0F, Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / f)));
            amount = amount * (1.0F - reduction / 25.0F);
        }
        EffectInstance resistance = this.func_70660_b(Effects.field_76429_m);
        if (resistance != null && source != DamageSource.field_76380_i) {
            amount = Math.max(amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
        }
        if (amount > 0.0F) {
            this.func_70606_j(this.func_110143_aJ() - amount);
        }
    }

    /** Fires LivingDeathEvent; unless cancelled the entity is dead and is removed after 20 ticks. */
    public void func_70645_a(DamageSource cause) {
        if (this.field_70729_aU) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) {
            return;
        }
        // Death here drops no loot or experience and fires no LivingDropsEvent, unlike the game.
        this.field_70729_aU = true;
        this.func_213301_b(Pose.DYING);
    }

    public LivingEntity func_70643_av() {
        return this.revengeTarget;
    }

    public void func_70604_c(LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = this.field_70173_aa;
    }

    public int func_142015_aE() {
        return this.revengeTimer;
    }

    public LivingEntity func_110144_aD() {
        return this.lastAttackedEntity;
    }

    public int func_142013_aG() {
        return this.lastAttackedEntityTime;
    }

    @Override
    public boolean func_70067_L() {
        return this.func_70089_S();
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    /** updateArmSwingProgress: a swing lasts 6 ticks. */
    public void func_82168_bl() {
        if (this.field_82175_bq) {
            if (++this.swingProgressInt >= 6) {
                this.swingProgressInt = 0;
                this.field_82175_bq = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        // The swing always lasts 6 ticks here, unlike the game, where Haste shortens it and Mining
        // Fatigue lengthens it.
        this.field_70733_aJ = this.swingProgressInt / 6.0F;
    }

    public boolean func_70648_aU() {
        // Always false here, unlike the game, where undead entities can breathe under water.
        return false;
    }

    // ---- ticking ----

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        this.updatePotionEffects();
        // A held use (eating, drinking) finishes when its duration has run out.
        if (this.activeHand != null && --this.itemUseCount <= 0) {
            Hand hand = this.activeHand;
            ItemStack used = this.activeItemStack.func_77946_l();
            ItemStack result = this.activeItemStack.func_77973_b().func_77654_b(this.activeItemStack, this.field_70170_p, this);
            // Forge tells the bus which stack (as it was before the use) was finished
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
            this.func_184602_cy();
            this.func_184611_a(hand, result);
        }
        if (this.field_70737_aN > 0) {
            this.field_70737_aN--;
        }
        this.func_82168_bl();
        if (this.func_110143_aJ() <= 0.0F) {
            this.field_70725_aQ++;
            if (this.field_70725_aQ >= 20) {
                this.func_70106_y();
            }
        } else {
            this.func_70636_d();
        }
    }

    /** livingTick: the per-tick behaviour of a living entity while alive (AI for mobs). */
    public void func_70636_d() {
    }

    @Override
    protected double gravity() {
        EffectInstance levitation = this.func_70660_b(Effects.field_188424_y);
        if (levitation != null) {
            double target = 0.05D * (levitation.func_76458_c() + 1);
            return -(target - this.func_213322_ci().field_72448_b) * 0.2D;
        }
        if (this.func_70644_a(Effects.field_204839_B) && this.func_213322_ci().field_72448_b <= 0.0D) {
            this.field_70143_R = 0.0F;
            return 0.01D;
        }
        return super.gravity();
    }

    // ---- potion effects ----

    public boolean func_195064_c(EffectInstance instance) {
        // Unlike Forge, no applicability check and no PotionAddedEvent happen before an effect is
        // added or merged.
        EffectInstance current = this.activePotions.get(instance.func_188419_a());
        if (current == null) {
            this.activePotions.put(instance.func_188419_a(), instance);
            this.onEffectAdded(instance);
            return true;
        }
        if (current.func_199308_a(instance)) {
            current.func_188419_a().removeAttributesModifiersFromEntity(this, current.func_76458_c());
            current.func_188419_a().applyAttributesModifiersToEntity(this, current.func_76458_c());
            return true;
        }
        return false;
    }

    public boolean func_195063_d(Effect effect) {
        // Forge posts a cancellable PotionRemoveEvent first; this stub removes at once.
        EffectInstance removed = this.activePotions.remove(effect);
        if (removed == null) {
            return false;
        }
        this.onEffectRemoved(removed);
        return true;
    }

    public boolean func_70644_a(Effect effect) {
        return this.activePotions.containsKey(effect);
    }

    public EffectInstance func_70660_b(Effect effect) {
        return this.activePotions.get(effect);
    }

    /** getActivePotionEffects */
    public java.util.Collection<EffectInstance> func_70651_bq() {
        return this.activePotions.values();
    }

    private void updatePotionEffects() {
        for (EffectInstance instance : new ArrayList<>(this.activePotions.values())) {
            if (this.activePotions.get(instance.func_188419_a()) != instance) {
                continue;
            }
            if (!instance.func_76455_a(this, null)) {
                // Forge posts PotionExpiryEvent when an effect runs out; this stub does not.
                this.activePotions.remove(instance.func_188419_a());
                this.onEffectRemoved(instance);
            }
        }
    }

    private void onEffectAdded(EffectInstance instance) {
        instance.func_188419_a().applyAttributesModifiersToEntity(this, instance.func_76458_c());
        this.updateEffectFlags();
    }

    private void onEffectRemoved(EffectInstance instance) {
        instance.func_188419_a().removeAttributesModifiersFromEntity(this, instance.func_76458_c());
        if (this.func_110143_aJ() > this.func_110138_aP()) {
            this.func_70606_j(this.func_110138_aP());
        }
        this.updateEffectFlags();
    }

    private void updateEffectFlags() {
        this.func_82142_c(this.func_70644_a(Effects.field_76441_p));
        this.func_184195_f(this.func_70644_a(Effects.field_188423_x));
    }

    // ---- hands and equipment ----

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return this.equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        return this.func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        this.func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return this.func_184586_b(Hand.MAIN_HAND);
    }

    public ItemStack func_184592_cb() {
        return this.func_184586_b(Hand.OFF_HAND);
    }

    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }

    /** setActiveHand: starts using the item in that hand (as a held right click does). */
    public void func_184598_c(Hand hand) {
        // Forge asks the bus first; a cancelled start leaves the hand idle.
        if (MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, this.func_184586_b(hand)))) {
            return;
        }
        // The game ignores an empty stack or a hand already in use and takes the duration the
        // Start event leaves; this stub does neither.
        this.activeHand = hand;
        this.activeItemStack = this.func_184586_b(hand);
        this.itemUseCount = this.activeItemStack.func_77973_b().func_77626_a(this.activeItemStack);
    }

    public void func_184602_cy() {
        this.activeHand = null;
        this.activeItemStack = ItemStack.field_190927_a;
    }

    public void func_226292_a_(Hand hand, boolean updateSelf) {
        // Restarts the swing on every call and ignores updateSelf, unlike the game, which lets a
        // swing already half done run on and tells tracking clients.
        this.swingProgressInt = -1;
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public void func_213361_c(EquipmentSlotType slot) {
        if (this.field_70170_p != null) {
            // Every slot but the off hand sends the main-hand value here; the game sends a
            // separate value for each armor slot.
            this.field_70170_p.func_72960_a(this, (byte) (slot == EquipmentSlotType.OFFHAND ? 48 : 47));
        }
    }

    /** entityDropItem: puts the stack into the world as an item entity at this entity's feet. */
    public ItemEntity func_199701_a_(ItemStack stack) {
        if (stack.func_190926_b() || this.field_70170_p == null) {
            return null;
        }
        // No pickup delay is set here, unlike the game, which gives a dropped item a default
        // pickup delay.
        ItemEntity item = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                this.func_226281_cx_(), stack);
        this.field_70170_p.func_217376_c(item);
        return item;
    }
}
