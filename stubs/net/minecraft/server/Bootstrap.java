// Stand-in for Minecraft's Bootstrap: fills the built-in registries with the vanilla content.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
	private static boolean done;

	public static void bootStrap() {
		if (done)
			return;
		done = true;
		// Reading one field of each class runs its registrations.
		if (Blocks.AIR == null || Items.AIR == null || MobEffects.HEAL == null || EntityType.PLAYER == null)
			throw new IllegalStateException("Bootstrap failed");
	}
}
