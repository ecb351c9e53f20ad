/*
 * Passes only the player to UncommonSummonBoostCardUsedProcedure when the card is used. CardsTest
 * expects summon_card_boost at amplifier 2; CardRulesTest shows that a boosted summon card adds
 * one mob at once.
 */
package net.mcreator.cardcombat.item;

import net.mcreator.cardcombat.procedures.UncommonSummonBoostCardUsedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UncommonSummonBoostCardItem extends Item {
	public UncommonSummonBoostCardItem() {
		super(new Item.Properties());
	}

	/**
	 * Runs the card's procedure; the procedure empties the hand itself.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		UncommonSummonBoostCardUsedProcedure.execute(entity);
		// The base result goes back unchanged, whatever the procedure did.
		return ar;
	}
}
