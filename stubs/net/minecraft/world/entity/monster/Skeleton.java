// Stand-in for Minecraft's Skeleton: spawns holding a bow, as in the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Skeleton extends Mob {
	public Skeleton(EntityType<? extends Skeleton> type, Level level) {
		super(type, level);
	}

	@Override
	protected void populateDefaultEquipmentSlots() {
		setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
	}
}
