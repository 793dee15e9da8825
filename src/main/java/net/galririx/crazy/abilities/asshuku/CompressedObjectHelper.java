/*
 * Packs blocks, item stacks, entities or an empty "Air" marker into a single compressed-object
 * item, and later turns that item back into something launched from a player. Each create method
 * starts from baseCompressedStack, which writes a Kind and Display string under one TAG_COMPRESSED
 * sub-compound, then adds the kind's own data to that sub-compound. fireCompressed reads the Kind
 * back and picks fireBlock, fireItem, fireEntity or fireAir, each of which spawns or pushes
 * something along the user's look vector on the server side only. giveCompressed merges a new
 * compressed stack into the player's main inventory list, then hands off or drops the rest.
 */
package net.galririx.crazy.abilities.asshuku;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;

import net.galririx.crazy.init.CrazyItems;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class CompressedObjectHelper
{
    /**
     * Key of the sub-compound that holds every other tag below; isCompressed treats a stack
     * without it as not compressed, even if the item matches.
     */
    public static final String TAG_COMPRESSED = "ExampleCompressedObject";

    public static final String TAG_KIND = "Kind";
    public static final String TAG_DISPLAY = "Display";

    public static final String TAG_BLOCK_STATE = "BlockState";
    public static final String TAG_ITEM_STACK = "ItemStack";

    public static final String TAG_ENTITY_TYPE = "EntityType";
    public static final String TAG_ENTITY_DATA = "EntityData";
    public static final String TAG_PROJECTILE = "Projectile";

    /**
     * Values stored under TAG_KIND; fireCompressed sends both KIND_ENTITY and KIND_PROJECTILE to
     * fireEntity, where only the TAG_PROJECTILE boolean tells them apart.
     */
    public static final String KIND_BLOCK = "Block";
    public static final String KIND_ITEM = "Item";
    public static final String KIND_ENTITY = "Entity";
    public static final String KIND_PROJECTILE = "Projectile";
    public static final String KIND_AIR = "Air";

    private CompressedObjectHelper()
    {
    }

    /* ===============================
     * Basic checks
     * =============================== */

    public static boolean isCompressed(ItemStack stack)
    {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() == CrazyItems.COMPRESSED_OBJECT.get() && stack.func_77942_o() && stack.func_77978_p().func_74764_b(TAG_COMPRESSED);
    }

    /**
     * Returns "" for any stack that fails isCompressed, so callers can compare the result against
     * the KIND constants without a separate check.
     */
    public static String getKind(ItemStack stack)
    {
        if (!isCompressed(stack))
        {
            return "";
        }

        return stack.func_77978_p().func_74775_l(TAG_COMPRESSED).func_74779_i(TAG_KIND);
    }

    public static String getDisplay(ItemStack stack)
    {
        if (!isCompressed(stack))
        {
            return "";
        }

        return stack.func_77978_p().func_74775_l(TAG_COMPRESSED).func_74779_i(TAG_DISPLAY);
    }

    /* ===============================
     * Creating compressed objects
     * =============================== */

    private static ItemStack baseCompressedStack(String kind, String display, int count)
    {
        // Math.max clamps the count so a request of 0 or a negative count still yields a stack of
        // 1.
        ItemStack stack = new ItemStack(CrazyItems.COMPRESSED_OBJECT.get(), Math.max(1, count));

        CompoundNBT root = new CompoundNBT();

        root.func_74778_a(TAG_KIND, kind);
        root.func_74778_a(TAG_DISPLAY, display);

        stack.func_196082_o().func_218657_a(TAG_COMPRESSED, root);
        stack.func_200302_a(new StringTextComponent("Compressed " + display));

        return stack;
    }

    /**
     * The full block state is stored, not only the block, so fireBlock can rebuild the exact state
     * for the falling block.
     */
    public static ItemStack createBlockStack(BlockState state)
    {
        String display = state.func_177230_c().func_235333_g_().getString();
        ItemStack stack = baseCompressedStack(KIND_BLOCK, display, 1);

        CompoundNBT root = stack.func_77978_p().func_74775_l(TAG_COMPRESSED);
        root.func_218657_a(TAG_BLOCK_STATE, NBTUtil.func_190009_a(state));
        stack.func_77978_p().func_218657_a(TAG_COMPRESSED, root);

        return stack;
    }

    public static ItemStack createItemStack(ItemStack storedStack, int compressedCount)
    {
        // The caller's stack is copied and set to a count of 1 before it is saved, so a stored
        // stack never carries a count; compressedCount only sets the count of the outer compressed
        // stack.
        ItemStack stored = storedStack.func_77946_l();
        stored.func_190920_e(1);

        String display = stored.func_200301_q().getString();
        ItemStack stack = baseCompressedStack(KIND_ITEM, display, compressedCount);

        CompoundNBT root = stack.func_77978_p().func_74775_l(TAG_COMPRESSED);
        CompoundNBT itemNBT = new CompoundNBT();

        stored.func_77955_b(itemNBT);

        root.func_218657_a(TAG_ITEM_STACK, itemNBT);
        stack.func_77978_p().func_218657_a(TAG_COMPRESSED, root);

        return stack;
    }

    public static ItemStack createEntityStack(Entity entity, boolean projectile)
    {
        String display = entity.func_200200_C_().getString();
        ItemStack stack = baseCompressedStack(projectile ? KIND_PROJECTILE : KIND_ENTITY, display, 1);

        CompoundNBT root = stack.func_77978_p().func_74775_l(TAG_COMPRESSED);

        // When the registry has no key for the type, no EntityType tag is written, and fireEntity
        // later returns false for the stack.
        ResourceLocation typeId = ForgeRegistries.ENTITIES.getKey(entity.func_200600_R());

        if (typeId != null)
        {
            root.func_74778_a(TAG_ENTITY_TYPE, typeId.toString());
        }

        root.func_74757_a(TAG_PROJECTILE, projectile);

        CompoundNBT entityNBT = new CompoundNBT();

        // If saving the entity throws, the stack is still returned but without EntityData, and
        // fireEntity then spawns the type with its default data.
        try
        {
            entity.func_189511_e(entityNBT);

            // Passes each identity, position, motion, rotation and owner key name to func_82580_o
            // on the saved data, before the data is stored.
            entityNBT.func_82580_o("UUID");
            entityNBT.func_82580_o("UUIDMost");
            entityNBT.func_82580_o("UUIDLeast");
            entityNBT.func_82580_o("Pos");
            entityNBT.func_82580_o("Motion");
            entityNBT.func_82580_o("Rotation");
            entityNBT.func_82580_o("Owner");
            entityNBT.func_82580_o("OwnerUUID");

            root.func_218657_a(TAG_ENTITY_DATA, entityNBT);
        }
        catch (Throwable ignored)
        {
        }

        stack.func_77978_p().func_218657_a(TAG_COMPRESSED, root);

        return stack;
    }

    public static ItemStack createAirStack()
    {
        return baseCompressedStack(KIND_AIR, "Air", 1);
    }

    /* ===============================
     * Giving compressed objects
     * =============================== */

    public static boolean giveCompressed(PlayerEntity player, ItemStack compressed)
    {
        // The passed stack is changed in place: its count goes down as it merges into existing
        // slots, so callers should not reuse it afterwards.
        if (player == null || compressed == null || compressed.func_190926_b())
        {
            return false;
        }

        // Only the main inventory list is scanned for merges. For example, if a slot holds 60 of a
        // 64 limit and compressed holds 10, room is 4 and move is 4, leaving 6 for later slots.
        for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++)
        {
            ItemStack existing = player.field_71071_by.field_70462_a.get(i);

            if (existing.func_190926_b())
            {
                continue;
            }

            if (!canMerge(existing, compressed))
            {
                continue;
            }

            int room = existing.func_77976_d() - existing.func_190916_E();

            if (room <= 0)
            {
                continue;
            }

            int move = Math.min(room, compressed.func_190916_E());

            existing.func_190917_f(move);
            compressed.func_190918_g(move);

            if (compressed.func_190926_b())
            {
                return true;
            }
        }

        // Whatever cannot merge goes to func_70441_a, and if that returns false it is passed to
        // func_71019_a, so the method returns true in both cases.
        if (!compressed.func_190926_b())
        {
            boolean added = player.field_71071_by.func_70441_a(compressed);

            if (!added)
            {
                player.func_71019_a(compressed, false);
            }
        }

        return true;
    }

    private static boolean canMerge(ItemStack a, ItemStack b)
    {
        if (a == null || b == null || a.func_190926_b() || b.func_190926_b())
        {
            return false;
        }

        if (a.func_77973_b() != b.func_77973_b())
        {
            return false;
        }

        // The item identity check runs first, so func_77970_a only compares stacks that are
        // already the same item.
        return ItemStack.func_77970_a(a, b);
    }

    /* ===============================
     * Firing compressed objects
     * =============================== */

    public static boolean fireCompressed(PlayerEntity user, ItemStack compressed)
    {
        // The stack is never changed here; callers that want it used up must lower its count
        // themselves, as DecompressAbility does.
        if (user == null || compressed == null || compressed.func_190926_b())
        {
            return false;
        }

        if (!isCompressed(compressed))
        {
            return false;
        }

        World world = user.field_70170_p;

        // Returns false on the client side, so nothing is spawned twice; each fire helper repeats
        // a ServerWorld check before casting.
        if (world.field_72995_K)
        {
            return false;
        }

        CompoundNBT root = compressed.func_77978_p().func_74775_l(TAG_COMPRESSED);
        String kind = root.func_74779_i(TAG_KIND);

        if (KIND_BLOCK.equals(kind))
        {
            return fireBlock(user, root);
        }

        if (KIND_ITEM.equals(kind))
        {
            return fireItem(user, root);
        }

        if (KIND_ENTITY.equals(kind) || KIND_PROJECTILE.equals(kind))
        {
            return fireEntity(user, root);
        }

        if (KIND_AIR.equals(kind))
        {
            return fireAir(user);
        }

        // An unknown or empty kind fires nothing and returns false.
        return false;
    }

    private static boolean fireBlock(PlayerEntity user, CompoundNBT root)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
        {
            return false;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;

        if (!root.func_74764_b(TAG_BLOCK_STATE))
        {
            return false;
        }

        BlockState state = NBTUtil.func_190008_d(root.func_74775_l(TAG_BLOCK_STATE));

        Vector3d look = user.func_70040_Z().func_72432_b();
        // The spawn point sits 1.4 blocks along the look vector from the eye point, and the launch
        // velocity is 1.6 times the look vector.
        Vector3d spawn = user.func_174824_e(1.0F).func_178787_e(look.func_186678_a(1.4));

        FallingBlockEntity block = new FallingBlockEntity(world, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, state);

        block.func_213317_d(look.func_186678_a(1.6));
        block.field_145812_b = 1;
        block.field_70133_I = true;

        world.func_217376_c(block);

        world.func_195598_a(ParticleTypes.field_197598_I, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, 12, 0.2, 0.2, 0.2, 0.04);

        return true;
    }

    private static boolean fireItem(PlayerEntity user, CompoundNBT root)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
        {
            return false;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;

        if (!root.func_74764_b(TAG_ITEM_STACK))
        {
            return false;
        }

        // A stored stack that reads back empty fires nothing, rather than spawning an empty item
        // entity.
        ItemStack stored = ItemStack.func_199557_a(root.func_74775_l(TAG_ITEM_STACK));

        if (stored.func_190926_b())
        {
            return false;
        }

        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d spawn = user.func_174824_e(1.0F).func_178787_e(look.func_186678_a(1.3));

        // A copy of the stored stack is spawned, with a velocity of 1.8 times the look vector and
        // a value of 30 passed to func_174867_a.
        ItemEntity itemEntity = new ItemEntity(world, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, stored.func_77946_l());

        itemEntity.func_213317_d(look.func_186678_a(1.8));
        itemEntity.func_174867_a(30);
        itemEntity.field_70133_I = true;

        world.func_217376_c(itemEntity);

        world.func_195598_a(ParticleTypes.field_197614_g, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, 8, 0.15, 0.15, 0.15, 0.03);

        return true;
    }

    private static boolean fireEntity(PlayerEntity user, CompoundNBT root)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
        {
            return false;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;

        if (!root.func_74764_b(TAG_ENTITY_TYPE))
        {
            return false;
        }

        // The type id round-trips through ResourceLocation and back to a string before lookup; an
        // unknown id returns false.
        ResourceLocation typeId = new ResourceLocation(root.func_74779_i(TAG_ENTITY_TYPE));

        Optional<EntityType<?>> optionalType = EntityType.func_220327_a(typeId.toString());

        if (!optionalType.isPresent())
        {
            return false;
        }

        EntityType<?> type = optionalType.get();
        Entity entity = type.func_200721_a(world);

        if (entity == null)
        {
            return false;
        }

        // Saved data is loaded before position and motion are set, so the shooter's spawn point
        // and look direction always decide where the entity goes.
        try
        {
            if (root.func_74764_b(TAG_ENTITY_DATA))
            {
                entity.func_70020_e(root.func_74775_l(TAG_ENTITY_DATA));
            }
        }
        catch (Throwable ignored)
        {
        }

        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d spawn = user.func_174824_e(1.0F).func_178787_e(look.func_186678_a(1.5));

        entity.func_70012_b(spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, user.field_70177_z, user.field_70125_A);

        boolean projectile = root.func_74767_n(TAG_PROJECTILE);
        // Projectile kinds launch at 2.4 and use 4 particles, while other entities launch at 1.35
        // and use 18 particles.
        float speed = projectile ? 2.4F : 1.35F;

        entity.func_213317_d(look.func_186678_a(speed));
        entity.field_70133_I = true;

        if (entity instanceof ProjectileEntity)
        {
            // Failures while linking the shooter to a ProjectileEntity are swallowed, so the
            // entity still spawns without that link.
            try
            {
                ((ProjectileEntity) entity).func_212361_a(user);
            }
            catch (Throwable ignored)
            {
            }
        }

        // This runs after the motion is set, so if the class has a matching shoot method, that
        // call can replace the motion set just above.
        tryShootByReflection(entity, look, speed);

        world.func_217376_c(entity);

        world.func_195598_a(projectile ? ParticleTypes.field_218419_B : ParticleTypes.field_197598_I, spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, projectile ? 4 : 18, 0.2, 0.2, 0.2, 0.02);

        return true;
    }

    private static void tryShootByReflection(Entity entity, Vector3d look, float speed)
    {
        // Calls a public shoot(double, double, double, float, float) method if the entity's class has one.
        try
        {
            // getMethod finds only public methods, including inherited ones, with that exact
            // parameter list; any lookup or call failure is ignored, and the motion set earlier
            // stays.
            Method method = entity.getClass().getMethod("shoot", double.class, double.class, double.class, float.class, float.class);

            method.invoke(entity, look.field_72450_a, look.field_72448_b, look.field_72449_c, speed, 0.0F);
        }
        catch (Throwable ignored)
        {
        }
    }

    private static boolean fireAir(PlayerEntity user)
    {
        if (!(user.field_70170_p instanceof ServerWorld))
        {
            return false;
        }

        ServerWorld world = (ServerWorld) user.field_70170_p;

        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d start = user.func_174824_e(1.0F).func_178787_e(look.func_186678_a(1.0));

        // Draws 24 particle points spaced 0.45 apart, starting 1.0 ahead of the eye, so the trail
        // ends 1.0 + 23 × 0.45 = 11.35 blocks out.
        for (int i = 0; i < 24; i++)
        {
            Vector3d pos = start.func_178787_e(look.func_186678_a(i * 0.45));
            world.func_195598_a(ParticleTypes.field_197613_f, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 4, 0.08, 0.08, 0.08, 0.01);
        }

        // Candidates come from the user's box grown by 9.0, leaving out the user and keeping only
        // entities that pass func_70089_S.
        List<Entity> entities = user.field_70170_p.func_175647_a(Entity.class, user.func_174813_aQ().func_186662_g(9.0), e -> e != user && e.func_70089_S());

        for (Entity entity : entities)
        {
            Vector3d to = entity.func_213303_ch().func_178788_d(user.func_213303_ch());

            // Entities whose offset is at or below 0.001 by func_189985_c are skipped before the
            // offset is normalized for the angle test.
            if (to.func_189985_c() <= 0.001)
            {
                continue;
            }

            double dot = look.func_72430_b(to.func_72432_b());

            // The dot product of the two direction vectors must be at least 0.75, so a value of
            // 0.8 is pushed while 0.7 is skipped; a pushed entity gets 1.2 times the look vector
            // added to its current motion.
            if (dot < 0.75)
            {
                continue;
            }

            entity.func_213317_d(entity.func_213322_ci().func_178787_e(look.func_186678_a(1.2)));
            entity.field_70133_I = true;
        }

        return true;
    }

    public static boolean isProjectileLike(Entity entity)
    {
        // Also matches any class whose simple name contains "projectile" in any case, such as a
        // class named MagicProjectileEntity, even if it does not extend ProjectileEntity.
        return entity instanceof ProjectileEntity || entity.getClass().getSimpleName().toLowerCase().contains("projectile");
    }
}
