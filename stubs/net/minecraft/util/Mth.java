// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	/** A number from min to max, both included; min itself when min >= max. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}
}
