/*
 * Consumes the card in the main hand and grants the user CARD_BOOST, unless a CARD_BLOCK on the
 * user cancels it. The cancelling block loses one level, or is removed when it is at amplifier 0.
 * Effects are added only when the level is not client-side.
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

public class RareBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double strength = 0;
		// the used card is replaced by an empty main hand
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
		}
		if (entity instanceof Player _player)
			_player.getInventory().setChanged();
		// An existing CARD_BLOCK absorbs this card. Amplifier 1 steps down to 0 and amplifier 0 is
		// removed, and no boost is given.
		if (entity instanceof LivingEntity
				&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))) {
			if (((entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false))))
							? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
							: 0) > 0)
				{
				strength = (entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
								: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (strength - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			strength = 0;
		} else {
			// Grants CARD_BOOST at amplifier 2 for 9999999 ticks. RareBlockCardUsedProcedure and
			// RareGemCardUsedProcedure check for this effect and spend one level of it each time
			// they are used.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 9999999, 2, false, true));
		}
	}
}
