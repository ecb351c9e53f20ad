// Stand-in for Minecraft's Component: chat text. No language is loaded, so a translatable text
// reads as its key, as in the game when a translation is missing.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		return () -> key;
	}
}
