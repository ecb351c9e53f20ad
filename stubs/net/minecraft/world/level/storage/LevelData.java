// Stand-in for Minecraft's LevelData: a world's time, weather and game rules.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

/**
 * A plain class with setters, while Minecraft's LevelData is an interface.
 */
public class LevelData {
	private final GameRules gameRules = new GameRules();
	private long dayTime;
	private boolean raining;
	private boolean thundering;

	public GameRules getGameRules() {
		return gameRules;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean isRaining() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
