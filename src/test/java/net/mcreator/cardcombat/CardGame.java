package net.mcreator.cardcombat;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.ModLoader;

/**
 * A single-player world with the mod loaded through the stand-in loader, as the README's start
 * command opens it. Cards are used the way the game uses an item.
 */
class CardGame {
	final MinecraftServer server;
	final ServerLevel level;

	CardGame() {
		ModLoader.load();
		server = new MinecraftServer();
		level = server.overworld();
	}

	/** Player {@code name} (joining on first mention) uses one {@code item} from the main hand. */
	ServerPlayer use(String name, String item) {
		Main.use(server, name, item);
		return player(name);
	}

	ServerPlayer player(String name) {
		return server.getPlayerByName(name);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	void command(String command) {
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
	}

	<T extends Entity> List<T> all(Class<T> type) {
		return level.getEntitiesOfClass(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000), e -> true);
	}

	/** The amplifier of the effect with that id on the entity, or -1 without it. */
	static int amplifier(LivingEntity entity, String effectId) {
		Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(effectId)));
		MobEffectInstance instance = entity.getEffect(effect);
		return instance == null ? -1 : instance.getAmplifier();
	}

	String block(int x, int y, int z) {
		return level.getBlockState(new BlockPos(x, y, z)).toString();
	}

	static String id(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}
}
