/*
 * Handles use of the uncommon saturation card: it empties the user's main hand, then takes the
 * first branch that applies. An active CARD_BLOCK loses one stack and nothing else happens.
 * Otherwise POTION_CARD_BOOST raises a one-tick Saturation and then loses one stack. With neither
 * effect, a plain one-tick Saturation is applied. Stack counts are kept in effect amplifiers, so
 * each spend removes the effect and re-adds it one amplifier lower.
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

public class UncommonSaturationCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double stackIncrease = 0;
		{
			if (entity instanceof LivingEntity _entity) {
				// Putting an air stack into the main hand uses up the card that was held;
				// setChanged flags a player's inventory as modified.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
		if (entity instanceof LivingEntity _livEnt24 ? _livEnt24.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false) {
			// An amplifier above 0 means more than one stack is left, so amplifier 2 is re-added
			// as 1 with 999999 ticks. Amplifier 0 is the last stack, so the effect is simply
			// removed.
			if ((entity instanceof LivingEntity _livEnt26 && _livEnt26.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt26.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				stackIncrease = (entity instanceof LivingEntity _livEnt30 && _livEnt30.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEnt30.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				{
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (stackIncrease - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			stackIncrease = 0;
		} else if (entity instanceof LivingEntity _livEnt42 ? _livEnt42.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false) {
			// The Saturation amplifier is read from the boost before the boost is decremented
			// below, so boost amplifier 1 gives Saturation amplifier 3. Moving this after the
			// decrement would lower it by one.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity
						.addEffect(
								new MobEffectInstance(MobEffects.SATURATION, 1,
										((entity instanceof LivingEntity _livEnt49 && _livEnt49.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST))
												? _livEnt49.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
												: 0) + 2,
										false, false));
			if ((entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
					? _livEnt52.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
					: 0) > 0) {
				stackIncrease = (entity instanceof LivingEntity _livEnt56 && _livEnt56.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						? _livEnt56.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0);
				{
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) (stackIncrease - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
			}
		} else {
			// With no modifier, Saturation amplifier 1 is applied for a single tick, with
			// particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 1, 1, false, false));
		}
	}
}
