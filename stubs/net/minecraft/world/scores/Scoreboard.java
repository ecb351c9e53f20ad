// Stand-in for Minecraft's Scoreboard: teams by name; an entry (player name or entity UUID) is in
// one team at a time.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	public PlayerTeam getPlayerTeam(String name) {
		return teams.get(name);
	}

	public PlayerTeam addPlayerTeam(String name) {
		if (teams.containsKey(name))
			throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		PlayerTeam team = new PlayerTeam(name);
		teams.put(name, team);
		return team;
	}

	public boolean addPlayerToTeam(String entry, PlayerTeam team) {
		PlayerTeam old = teamsByPlayer.get(entry);
		// Joining the same team again returns false and changes nothing, while Minecraft re-adds
		// the entry and returns true.
		if (old == team)
			return false;
		if (old != null)
			old.getPlayers().remove(entry);
		teamsByPlayer.put(entry, team);
		team.getPlayers().add(entry);
		return true;
	}

	public PlayerTeam getPlayersTeam(String entry) {
		return teamsByPlayer.get(entry);
	}

	public Collection<PlayerTeam> getPlayerTeams() {
		return teams.values();
	}
}
