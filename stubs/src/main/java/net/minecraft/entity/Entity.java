// Plain stand-in for net.minecraft.entity.Entity, written for this project.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class Entity {
    private static int nextEntityId = 0;

    private final EntityType<?> type;
    private int entityId = nextEntityId++;
    private UUID uuid = UUID.randomUUID();
    // The world under both of its names; func_70029_a keeps them the same.
    public World field_70170_p;
    public World level;
    protected final Random field_70146_Z = new Random();
    public int field_70173_aa;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public boolean field_70133_I;
    public float field_70143_R;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70145_X;
    public boolean field_70160_al;
    public boolean field_70158_ak;
    public int field_70172_ad;
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    private boolean onGround;
    private boolean removed;
    private boolean noGravity;
    private boolean glowing;
    private boolean silent;
    private boolean invisible;
    private boolean sprinting;
    private boolean sneaking;
    private boolean swimming;
    private int fireTicks;
    private int air = 300;
    private Pose pose = Pose.STANDING;
    private EntitySize size;
    private AxisAlignedBB boundingBox;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();
    private CompoundNBT persistentData;
    /** dataManager: the synced values that subclasses register. */
    protected EntityDataManager field_70180_af;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.func_70029_a(world);
        this.size = type != null ? type.func_220333_h() : EntitySize.func_220314_b(0.6F, 1.8F);
        this.func_70107_b(0, 0, 0);
        this.field_70180_af = new EntityDataManager();
        this.func_70088_a();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    public void func_70029_a(World world) {
        this.field_70170_p = world;
        this.level = world;
    }

    public World func_130014_f_() {
        return this.field_70170_p;
    }

    public EntityType<?> func_200600_R() {
        return this.type;
    }

    public int func_145782_y() {
        return this.entityId;
    }

    public UUID func_110124_au() {
        return this.uuid;
    }

    public void func_184221_a(UUID uuid) {
        this.uuid = uuid;
    }

    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    // ---- position, size, motion ----

    public double func_226277_ct_() {
        return this.posX;
    }

    public double func_226278_cu_() {
        return this.posY;
    }

    public double func_226281_cx_() {
        return this.posZ;
    }

    public double func_226280_cw_() {
        return this.posY + this.func_70047_e();
    }

    public double func_226283_e_(double scale) {
        return this.posY + this.func_213302_cg() * scale;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(this.posX, this.posY, this.posZ);
    }

    public Vector3d position() {
        return this.func_213303_ch();
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos(Math.floor(this.posX), Math.floor(this.posY), Math.floor(this.posZ));
    }

    /**
     * Ignores partialTicks. Vanilla interpolates from the previous position whenever partialTicks
     * is below 1, and func_70676_i likewise interpolates the rotation there, which this stub does
     * not.
     */
    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(this.posX, this.func_226280_cw_(), this.posZ);
    }

    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float w = this.size.field_220315_a / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.size.field_220316_b, z + w);
    }

    public void func_225653_b_(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public void func_223102_j(double x, double y, double z) {
        this.func_70634_a(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.field_70126_B = yaw;
        this.field_70127_C = pitch;
        this.func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {
        return this.boundingBox;
    }

    public float func_213311_cf() {
        return this.size.field_220315_a;
    }

    public float func_213302_cg() {
        return this.size.field_220316_b;
    }

    public EntitySize func_213305_a(Pose pose) {
        return this.type != null ? this.type.func_220333_h() : this.size;
    }

    public void func_213323_x_() {
        this.size = this.func_213305_a(this.pose);
        this.func_70107_b(this.posX, this.posY, this.posZ);
    }

    public float func_70047_e() {
        return this.func_213302_cg() * 0.85F;
    }

    public Pose func_213283_Z() {
        return this.pose;
    }

    public void func_213301_b(Pose pose) {
        this.pose = pose;
        this.func_213323_x_();
    }

    public Vector3d func_213322_ci() {
        return this.motion;
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public void func_213293_j(double x, double y, double z) {
        this.func_213317_d(new Vector3d(x, y, z));
    }

    public void func_70024_g(double x, double y, double z) {
        this.func_213317_d(this.motion.func_72441_c(x, y, z));
        this.field_70160_al = true;
    }

    public Vector3d func_70040_Z() {
        return this.func_70676_i(1.0F);
    }

    public Vector3d func_70676_i(float partialTicks) {
        double pitch = Math.toRadians(this.field_70125_A);
        double yaw = Math.toRadians(-this.field_70177_z);
        double cosPitch = Math.cos(pitch);
        return new Vector3d(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    /** lookAt: turns to face the point, seen from this entity's feet or eyes. */
    public void func_200602_a(EntityAnchorArgument.Type anchor, Vector3d target) {
        // Unlike vanilla, neither angle is wrapped to -180..180 and the previous rotation is not
        // updated. A target with dx -1 and dz -1 gives atan2 -135, so yaw is -225 here, where
        // vanilla would store 135.
        double fromY = anchor == EntityAnchorArgument.Type.EYES ? this.func_226280_cw_() : this.posY;
        double dx = target.field_72450_a - this.posX;
        double dy = target.field_72448_b - fromY;
        double dz = target.field_72449_c - this.posZ;
        this.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }

    /** areEyesInFluid: whether the fluid at eye height has the tag. */
    public boolean func_208600_a(ITag<Fluid> tag) {
        if (this.field_70170_p == null) {
            return false;
        }
        BlockPos eyes = new BlockPos(Math.floor(this.posX), Math.floor(this.func_226280_cw_()), Math.floor(this.posZ));
        return this.field_70170_p.func_204610_c(eyes).func_206884_a(tag);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(this.func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        double dx = this.posX - other.posX;
        double dy = this.posY - other.posY;
        double dz = this.posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_195048_a(Vector3d vec) {
        return this.func_70092_e(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public boolean func_233570_aj_() {
        return this.onGround;
    }

    public void func_230245_c_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean func_189652_ae() {
        return this.noGravity;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    // ---- ticking and movement ----

    /** tick: baseTick, then gravity, movement by motion with ground collision, and drag. */
    public void func_70071_h_() {
        this.func_70030_z();
        if (!this.noGravity) {
            this.func_213317_d(this.motion.func_72441_c(0.0D, -this.gravity(), 0.0D));
        }
        this.move(this.motion);
        this.func_213317_d(new Vector3d(this.motion.field_72450_a * 0.91D, this.motion.field_72448_b * 0.98D,
                this.motion.field_72449_c * 0.91D));
    }

    /** baseTick: counts ticks, keeps the previous position and rotation, burns. */
    public void func_70030_z() {
        // Far less than vanilla's baseTick: water and rain don't put fire out, there is no lava or
        // out-of-world handling, and fire deals damage every 20 ticks with no fire-immunity check.
        this.field_70173_aa++;
        this.field_70169_q = this.posX;
        this.field_70167_r = this.posY;
        this.field_70166_s = this.posZ;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        if (this.field_70172_ad > 0) {
            this.field_70172_ad--;
        }
        if (this.fireTicks > 0) {
            if (this.fireTicks % 20 == 0) {
                this.func_70097_a(DamageSource.field_76370_b, 1.0F);
            }
            this.fireTicks--;
        }
    }

    /** How much the downward motion grows each tick. */
    protected double gravity() {
        return 0.08D;
    }

    /** Moves by the given offset; without noClip the entity stops on solid blocks below it. */
    protected void move(Vector3d offset) {
        // Vanilla collides the bounding box with blocks on all three axes. Here only the column
        // under the new centre is checked, and only while not rising, so sideways and upward moves
        // pass through blocks.
        double x = this.posX + offset.field_72450_a;
        double y = this.posY + offset.field_72448_b;
        double z = this.posZ + offset.field_72449_c;
        boolean landed = false;
        if (!this.field_70145_X && this.field_70170_p != null && offset.field_72448_b <= 0.0D) {
            int top = (int) Math.floor(this.posY - 1.0E-6D);
            int bottom = (int) Math.floor(y);
            for (int by = top; by >= bottom; by--) {
                BlockPos pos = new BlockPos(Math.floor(x), by, Math.floor(z));
                BlockState state = this.field_70170_p.func_180495_p(pos);
                // solid where the block's collision shape for this entity is
                if (state != null && !state.func_177230_c().func_220071_b(state, this.field_70170_p, pos, ISelectionContext.func_216374_a(this)).func_197766_b()) {
                    y = by + 1.0D;
                    landed = true;
                    break;
                }
            }
        }
        if (landed) {
            // Fall damage is the unrounded distance minus 3, so a 5.5-block fall deals 2.5.
            // Vanilla's living entities round this up, and base entities take none.
            if (this.field_70143_R > 3.0F) {
                this.func_70097_a(DamageSource.field_76379_h, this.field_70143_R - 3.0F);
            }
            this.field_70143_R = 0.0F;
            this.motion = new Vector3d(this.motion.field_72450_a, 0.0D, this.motion.field_72449_c);
        } else if (offset.field_72448_b < 0.0D) {
            this.field_70143_R -= (float) offset.field_72448_b;
        }
        this.onGround = landed;
        this.func_70107_b(x, y, z);
    }

    public boolean func_70089_S() {
        return !this.removed;
    }

    public void func_70106_y() {
        this.remove(false);
    }

    public void remove(boolean keepData) {
        this.removed = true;
    }

    /** registerData: subclasses register their synced values here. */
    protected void func_70088_a() {
    }

    /** readAdditional: the subclass's own saved fields. */
    public void func_70037_a(CompoundNBT nbt) {
    }

    /** writeAdditional: the subclass's own saved fields. */
    public void func_213281_b(CompoundNBT nbt) {
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_241845_aY() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_175149_v() {
        return false;
    }

    // ---- flags ----

    public boolean func_225608_bj_() {
        return this.sneaking;
    }

    public boolean func_226271_bk_() {
        return this.func_225608_bj_();
    }

    public void func_174810_b(boolean silent) {
        this.silent = silent;
    }

    public boolean func_213453_ef() {
        return this.pose == Pose.CROUCHING;
    }

    public boolean isCrouching() {
        return this.func_213453_ef();
    }

    public void func_226284_e_(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return this.sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void func_204711_a(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean func_82150_aj() {
        return this.invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    public void func_70015_d(int seconds) {
        this.fireTicks = Math.max(this.fireTicks, seconds * 20);
    }

    public boolean func_70027_ad() {
        return this.fireTicks > 0;
    }

    public void func_70066_B() {
        this.fireTicks = 0;
    }

    public int func_70086_ai() {
        return this.air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    public int func_205010_bg() {
        return 300;
    }

    public boolean func_70090_H() {
        // Vanilla tests fluid against the bounding box and the fluid's height each tick. Here only
        // the fluid in the whole block at the feet counts, and func_208600_a tests the whole block
        // at eye height the same way.
        return this.isInFluid(FluidTags.field_206959_a);
    }

    /** Whether the fluid at this entity's feet has the tag. */
    protected boolean isInFluid(ITag<Fluid> tag) {
        if (this.field_70170_p == null) {
            return false;
        }
        BlockPos feet = new BlockPos(Math.floor(this.posX), Math.floor(this.posY), Math.floor(this.posZ));
        return this.field_70170_p.func_204610_c(feet).func_206884_a(tag);
    }

    // ---- riding ----

    public Entity func_184187_bx() {
        return this.ridingEntity;
    }

    public boolean func_184218_aH() {
        return this.ridingEntity != null;
    }

    public boolean func_184220_m(Entity vehicle) {
        // Vanilla refuses vehicles that can't be ridden or are full, refuses riding loops, and
        // posts Forge's mount event. Here any vehicle is taken, this entity included, and the
        // result is always true.
        this.func_184210_p();
        this.ridingEntity = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (this.ridingEntity != null) {
            this.ridingEntity.passengers.remove(this);
            this.ridingEntity = null;
        }
    }

    public boolean shouldRiderSit() {
        return true;
    }

    // ---- names ----

    /** getName: the type's id in words ("sea_stone_soldier" gives "Sea Stone Soldier"); no language files here. */
    public ITextComponent func_200200_C_() {
        String id = this.type == null ? this.getClass().getSimpleName() : this.type.func_210760_d();
        StringBuilder name = new StringBuilder();
        for (String word : id.substring(id.lastIndexOf('.') + 1).split("_")) {
            if (!word.isEmpty()) {
                name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return new StringTextComponent(name.toString());
    }

    public ITextComponent func_145748_c_() {
        return this.func_200200_C_();
    }

    /** Only players keep the messages sent to them. */
    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    public MinecraftServer func_184102_h() {
        return this.field_70170_p == null ? null : this.field_70170_p.func_73046_m();
    }

    protected int func_184840_I() {
        return 0;
    }

    public CommandSource func_195051_bN() {
        return new CommandSource(this.func_184102_h(), this, this.func_184840_I());
    }

    public boolean func_184191_r(Entity other) {
        return false;
    }

    // ---- NBT and capabilities ----

    public CompoundNBT getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundNBT();
        }
        return this.persistentData;
    }

    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Position goes under PosX, PosY and PosZ, not vanilla's Pos list, and rotation under Yaw
        // and Pitch, not Rotation, so real save data does not read back here. Capabilities are not
        // written.
        nbt.func_74780_a("PosX", this.posX);
        nbt.func_74780_a("PosY", this.posY);
        nbt.func_74780_a("PosZ", this.posZ);
        nbt.func_74776_a("Yaw", this.field_70177_z);
        nbt.func_74776_a("Pitch", this.field_70125_A);
        nbt.func_186854_a("UUID", this.uuid);
        nbt.func_218657_a("ForgeData", this.getPersistentData());
        this.func_213281_b(nbt);
        return nbt;
    }

    /** read: the fields written by func_189511_e. */
    public void func_70020_e(CompoundNBT nbt) {
        this.func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"),
                nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        if (nbt.func_186855_b("UUID")) {
            this.uuid = nbt.func_186857_a("UUID");
        }
        this.persistentData = nbt.func_74775_l("ForgeData");
        this.func_70037_a(nbt);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : this.capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return this.getCapability(cap, null);
    }
}
