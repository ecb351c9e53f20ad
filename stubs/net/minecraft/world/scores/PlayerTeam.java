// Stand-in for Minecraft's PlayerTeam: a scoreboard team, its entries and its friendly-fire flag.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam {
	private final String name;
	private final Set<String> players = new LinkedHashSet<>();
	private boolean allowFriendlyFire = true;

	public PlayerTeam(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Collection<String> getPlayers() {
		return players;
	}

	public boolean isAllowFriendlyFire() {
		return allowFriendlyFire;
	}

	/**
	 * Only stores the flag; Minecraft's PlayerTeam also tells its scoreboard of the change.
	 */
	public void setAllowFriendlyFire(boolean allowFriendlyFire) {
		this.allowFriendlyFire = allowFriendlyFire;
	}
}
