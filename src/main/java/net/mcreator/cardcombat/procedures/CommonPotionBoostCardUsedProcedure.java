/*
 * Handles use of the potion boost card: it empties the user's main hand, then either spends one
 * CARD_BLOCK charge, lowering its amplifier by one or removing it at zero, or gives the user the
 * POTION_CARD_BOOST effect.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class CommonPotionBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double multiplier = 0;
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// a card block cancels this card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// Example: a block at amplifier 3 is replaced on the server by one at 2, and at 0 it
			// is removed, so a block of amplifier n cancels n + 1 uses.
			if ((((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt2.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)) > 0) {
				multiplier = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (multiplier - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			multiplier = 0;
		} else {
			// The boost is added on the server only, at amplifier 0 with a very long duration, so
			// using the card again does not raise its level above 0.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 9999999, 0, false, true));
		}
	}
}
