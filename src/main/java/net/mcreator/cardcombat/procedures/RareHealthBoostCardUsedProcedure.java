/*
 * Consumes the card in the main hand and grants Health Boost, with three outcomes chosen in order.
 * A CARD_BLOCK on the user cancels the card and loses one level. Otherwise a POTION_CARD_BOOST on
 * the user raises the Health Boost amplifier and is then spent one level. With neither effect, a
 * fixed Health Boost is given. Effects are added only when the level is not client-side.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class RareHealthBoostCardUsedProcedure {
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
		// An existing CARD_BLOCK absorbs the card. Amplifier 1 becomes 0 and amplifier 0 is
		// removed, and no Health Boost is given.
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
		} else if (entity instanceof LivingEntity
				&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)))) {
			// The Health Boost amplifier is the POTION_CARD_BOOST amplifier plus 4, so boost
			// amplifier 1 gives 5. It lasts 50000 ticks with particles hidden. It is granted
			// before the boost is spent, so it reads the current level.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 50000, ((entity instanceof LivingEntity && (((entity instanceof LivingEntity _livHasEff
						? _livHasEff.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						: false)))) ? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0) : 0) + 4, false, false));
			// One POTION_CARD_BOOST level is then spent. Amplifier 1 is replaced by 0, and
			// amplifier 0 is removed.
			if (((entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false))))
							? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0)
							: 0) > 0)
				{
				strength = (entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0)
								: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) (strength - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
			}
		} else {
			// With neither effect on the user, Health Boost is given at amplifier 2 for 50000
			// ticks with particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 50000, 2, false, false));
		}
	}
}
