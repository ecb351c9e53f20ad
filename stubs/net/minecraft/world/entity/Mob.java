// Stand-in for Minecraft's Mob: a living entity that the game spawns with default equipment.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	/** Called when the mob is spawned; the mobs that always carry something put it on here. */
	protected void populateDefaultEquipmentSlots() {
	}
}
