/*
 * Card item that on right-click gives CommonZombieCardUsedProcedure the world, the player's X, Y
 * and Z at the moment of use, and the player.
 */
package net.mcreator.cardcombat.item;

import net.mcreator.cardcombat.procedures.CommonZombieCardUsedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CommonZombieCardItem extends Item {
	public CommonZombieCardItem() {
		super(new Item.Properties());
	}

	/**
	 * Runs the card's procedure; the procedure empties the hand itself.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Item.use runs on the client and on the server for one click, so this call happens once
		// on each side with the same arguments.
		CommonZombieCardUsedProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
		return ar;
	}
}
