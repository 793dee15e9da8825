/*
 * Builds a summoned fighter tied to an owning entity. On the server, the owner constructor copies
 * the owner's faction and haki experience and sets fixed attribute values, picking the damage
 * value from the owner's doriki. Goals come from two places: func_184651_r adds a fixed set, and
 * setOwner adds faction targeting plus at most one haki goal taken from the owner's unlocked
 * abilities. The owner is kept as a UUID in NBT and in the spawn packet, and getOwner resolves it
 * lazily. Each server tick removes the entity once the owner is missing or dead or its lifetime
 * has run out.
 */
package net.galririx.crazy.entities.abilities;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.galririx.crazy.entities.projectiles.gokuin.GokuinProjectiles;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.mrmagicalcart.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class MommyEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {
    /**
     * ownerId is the persisted identity, set by setOwner, NBT loading and spawn data; owner is a
     * cached reference that getOwner fills from it on demand.
     */
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;

    /**
     * Command state written only by setCurrentCommand; lastCommandTime holds world game time, not
     * a tick count of this entity.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand;

    /**
     * Lifetime cap compared with field_70173_aa in func_70071_h_; at the usual 20 ticks per
     * second, 1,000,000 ticks is about 13.9 hours.
     */
    private int maxAliveTicks = 1000000;

    /**
     * Leaves the owner unset and the stats untouched; an entity made this way gets its owner only
     * through NBT or spawn data, then getOwner.
     */
    public MommyEntity(EntityType type, World world) {
        super(type, world);
        this.currentCommand = NPCCommand.IDLE;
    }

    /**
     * owner must be non-null on the server, because setOwner and the capability lookups below read
     * from it directly.
     */
    public MommyEntity(World world, LivingEntity owner) {
        super(GokuinProjectiles.MOMMY.get(), world);

        this.currentCommand = NPCCommand.IDLE;

        // Runs only on the server; a client copy learns its owner solely through readSpawnData.
        if (world != null && !world.field_72995_K) {
            this.setOwner(owner);

            this.setDetails();

            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);

            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // The haki experience is copied once here, so later gains by the owner are not picked
            // up.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            // These base values replace the defaults from createAttributes for this instance only.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(20.0D);

            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(20.0D);

            ((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);

            // Owners with low doriki get a far stronger attack
            if (EntityStatsCapability.get(owner).getDoriki() < 10000) {
                // Both branches set the same field_233818_a_ value; only the damage attribute that
                // func_70652_k reads differs, e.g. owner doriki 9999 gives 2000, while 10000 gives
                // 105.
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(500);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(2000);

            } else {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(500);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(105);

            }
        }
    }

    /**
     * Lower numbers take precedence. The melee and movement wrappers share priority 1 with the
     * haki goal that setOwner adds later. The target selector here holds only plain retaliation,
     * and setOwner adds the faction-based goals at 1 and 2.
     */
    protected void func_184651_r() {
        CommandAbility.addCommandGoals(this);

        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));

        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1D, true));
        this.field_70714_bg.func_75776_a(1, new GeppoWrapperGoal(this));
        this.field_70714_bg.func_75776_a(1, new SoruWrapperGoal(this));
        this.field_70714_bg.func_75776_a(1, new TekkaiWrapperGoal(this));
        this.field_70714_bg.func_75776_a(1, new KamieWrapperGoal(this));
        this.field_70714_bg.func_75776_a(2, new GalaxyImpactWrapperGoal(this));

        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));

        // Retaliates against any attacker at top priority, regardless of faction.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
    }

    /**
     * Type-wide defaults; the owner constructor then overwrites the damage attribute (100 here)
     * with 2000 or 105.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64)
                .func_233815_a_(Attributes.field_233821_d_, 0.45)
                .func_233815_a_(Attributes.field_233823_f_, 100)
                .func_233815_a_(Attributes.field_233818_a_, 500)
                .func_233815_a_(Attributes.field_233820_c_, 30);
    }

    /**
     * Only delegates to the superclass, so no extra synced data is registered.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    @Override
    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    /**
     * Called when the mob is hurt.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
        // Damage is cancelled (returns false) only when the true source is a player who is also
        // the owner; a non-player owner or any other attacker falls through to normal handling.
        return damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && (damageSource.func_76346_g() == this.getOwner()) ? false : super.func_70097_a(damageSource, damageValue);
    }

    /**
     * Damage starts from the same attribute the constructor set. Living targets add the
     * enchantment bonus for the held item against the target's creature attribute, and the
     * knockback enchantment level is added to a zero base.
     */
    public boolean func_70652_k(Entity target) {
        float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) {
            damage = damage + EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) target).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }

        boolean flag = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (flag) {
            if (knockback > 0) {
                // Yaw in degrees becomes radians; -sin and cos give the facing direction, so
                // knockback 2 pushes the target one unit along it with a 0.1 upward lift, and this
                // entity keeps 60% of its horizontal motion.
                target.func_70024_g((double) (-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F), (double) 0.1, (double) (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }
        }

        return flag;
    }

    /**
     * Empty, yet called once from the owner constructor before the stats are set.
     */
    private void setDetails() {
    }

    @Override
    public void func_70636_d() {
        this.func_82168_bl();
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_() {
        // Only the server decides removal; the client always runs the normal tick.
        if (!this.field_70170_p.field_72995_K) {
            // Despawn once the owner is gone or the lifetime has run out
            if (this.getOwner() == null || !this.getOwner().func_70089_S() || this.field_70173_aa >= this.maxAliveTicks) {
                // The parent tick is skipped on the tick the entity is removed.
                this.func_70106_y();
            } else {
                super.func_70071_h_();
            }

            return;
        }

        super.func_70071_h_();
    }

    @Override
    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose);
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // Only the UUID is saved; the owner reference and the goals from setOwner are rebuilt
        // after loading through getOwner.
        super.func_213281_b(nbt);
        if (this.ownerId != null) {
            nbt.func_186854_a("ownerId", this.ownerId);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // With no ownerId key the field stays null, so the next server tick removes the entity.
        if (nbt.func_74764_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
        }
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // The leading boolean tells readSpawnData whether a UUID follows, so both methods must
        // keep the same order.
        buffer.writeBoolean(this.ownerId != null);
        if (this.ownerId != null) {
            buffer.func_179252_a(this.ownerId);
        }
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
        if (data.readBoolean()) {
            this.ownerId = data.func_179253_g();
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The Forge spawning packet is what makes writeSpawnData and readSpawnData run for this
        // entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Each call adds new goal instances. getOwner calls it only while owner is null, so an
     * instance runs it once: from the constructor, or after loading.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();

        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());

        // With a null scope no faction targeting is added, leaving only retaliation from
        // func_184651_r.
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        // Nightmare soldiers are excluded from proactive targeting but can still be chosen by
        // faction retaliation.
        Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity);
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }

        IAbilityData abilityProps = AbilityDataCapability.get(owner);
        // At most one haki goal is added, preferring internal destruction, then emission, then
        // hardening.
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
        }
    }

    @Nullable
    public LivingEntity getOwner() {
        // Lookup by UUID. On the server a found owner goes through full setOwner (faction and
        // goals), while the client only caches it. A failed lookup leaves owner null, so the
        // lookup repeats on every call.
        if (this.owner == null && this.ownerId != null) {
            LivingEntity found = this.field_70170_p.func_217371_b(this.ownerId);
            if (found != null && !this.field_70170_p.field_72995_K) {
                this.setOwner(found);
            } else {
                this.owner = found;
            }
        }

        return this.owner;
    }

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Commands are accepted only when the sender equals the resolved owner.
        return this.getOwner().equals(commandSender);
    }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // Storing world game time lets callers compare getLastCommandTime against the current time
        // to judge how old a command is.
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    @Override
    public NPCCommand getCurrentCommand() {
        return this.currentCommand;
    }

    @Nullable
    public LivingEntity getLastCommandSender() {
        return this.lastCommandSender;
    }

    @Override
    public long getLastCommandTime() {
        return this.lastCommandTime;
    }

    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Null until an owner has been set or loaded.
     */
    public UUID getOwnerUUID() {
        return this.ownerId;
    }
}
