package net.galririx.crazy;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Boots the mod as the start does: the loader loads it once, then every test gets a new server
 * with a player at (0.5, 64, 0.5) looking along +z and a zombie four blocks in front of it.
 */
public abstract class ModTest {
    protected MinecraftServer server;
    protected ServerWorld world;
    protected ServerPlayerEntity player;
    protected LivingEntity mob;

    @BeforeEach
    void startServer() {
        ModLoader.load();
        server = ModLoader.startServer();
        player = ModLoader.join(server, "Player", 0.5, 0.5);
        world = (ServerWorld) player.field_70170_p;
        mob = EntityType.field_200725_aD.func_200721_a(world);
        mob.func_70107_b(0.5, 64, 4.5);
        world.func_217376_c(mob);
    }

    /** The player eats the fruit, which gives it the fruit's abilities. */
    protected void eat(AkumaNoMiItem fruit) {
        fruit.func_77654_b(new ItemStack(fruit), world, player);
    }

    /** The player's own instance of the ability, as its key would use it. */
    protected <A extends IAbility> A ability(AbilityCore<A> core) {
        return AbilityDataCapability.get(player).getEquippedOrPassiveAbility(core);
    }

    /** Presses the ability's key once. */
    protected <A extends IAbility> A use(AbilityCore<A> core) {
        A ability = ability(core);
        ability.use(player);
        return ability;
    }

    protected void ticks(int n) {
        for (int i = 0; i < n; i++)
            server.tick();
    }
}
