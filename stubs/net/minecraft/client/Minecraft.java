// Stand-in for Minecraft's client. The host runs no client world: the procedures run on the
// integrated server, so there is no client player and no connection, and getConnection() is null
// as it is in the game then.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return null;
	}
}
