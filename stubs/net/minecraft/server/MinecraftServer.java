// Stand-in for Minecraft's integrated server: one Overworld, its players, scoreboard, commands and
// the tick loop. On start it collects the villager offers from the game bus, as NeoForge does.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

public class MinecraftServer implements CommandSource {
	private final Scoreboard scoreboard = new Scoreboard();
	private final RegistryAccess registryAccess = new RegistryAccess().with(Enchantments.bootstrap());
	private final Commands commands = new Commands();
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, new LevelData());
	private final List<ServerPlayer> players = new ArrayList<>();

	public MinecraftServer() {
		// Each level's list starts empty, so listeners see no vanilla offers and only their own
		// end up in TRADES, unlike NeoForge, which hands them copies of the vanilla trades.
		for (VillagerProfession profession : VillagerProfession.values()) {
			Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
			for (int level = 1; level <= 5; level++)
				trades.put(level, new ArrayList<>());
			NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			VillagerTrades.TRADES.put(profession, trades);
		}
	}

	public Commands getCommands() {
		return commands;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerPlayer getPlayerByName(String name) {
		// Names must match exactly here; the game's player list ignores case.
		for (ServerPlayer player : players)
			if (player.getGameProfile().getName().equals(name))
				return player;
		return null;
	}

	/**
	 * A player joins in survival: the n-th (from 0) stands on the floor at x = 2n + 0.5, z = 0.5,
	 * looking south.
	 */
	public ServerPlayer placeNewPlayer(String name) {
		// getBytes() uses the platform charset, where the game builds offline UUIDs from UTF-8, so
		// non-ASCII names can differ.
		ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
		player.setPos(2 * players.size() + 0.5, Level.FLOOR_Y + 1, 0.5);
		players.add(player);
		overworld.addFreshEntity(player);
		return player;
	}

	/** The console's command source: full permission, at the world origin. */
	public CommandSourceStack createCommandSourceStack() {
		// Sits at the origin above the floor, where the game puts the console source at the world
		// spawn.
		return new CommandSourceStack(this, new Vec3(0, Level.FLOOR_Y + 1, 0), Vec2.ZERO, overworld, 4, "Server", Component.literal("Server"), this, null);
	}

	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	@Override
	public void sendSystemMessage(Component message) {
		System.out.println(message.getString());
	}
}
