/*
 * Card item that on right-click passes only the player to CommonFireResistanceCardUsedProcedure,
 * with no world or position.
 */
package net.mcreator.cardcombat.item;

import net.mcreator.cardcombat.procedures.CommonFireResistanceCardUsedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CommonFireResitanceCardItem extends Item {
	public CommonFireResitanceCardItem() {
		super(new Item.Properties());
	}

	/**
	 * Runs the card's procedure; the procedure empties the hand itself.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Item.use fires on the client and on the server for one click, so this runs once per
		// side, and the base result above is returned either way.
		CommonFireResistanceCardUsedProcedure.execute(entity);
		return ar;
	}
}
