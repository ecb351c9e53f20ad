// Stand-in for Minecraft's ServerLevel: the server's side of a dimension.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
		super(dimension, levelData, false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	@Override
	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}

	/** One tick: the day moves on and each entity ticks. */
	public void tick() {
		// Day time always advances here, whereas the game stops it when the doDaylightCycle rule
		// is off.
		getLevelData().setDayTime(getLevelData().getDayTime() + 1);
		for (Entity entity : new ArrayList<>(getAllEntities()))
			entity.tick();
	}
}
