/*
 * Handles use of the resistance card. After the main hand is emptied, a CARD_BLOCK effect takes
 * priority and loses one charge. Otherwise the entity gets Resistance for 1000 ticks, made
 * stronger by POTION_CARD_BOOST, which then loses a charge as well. Both counters live in effect
 * amplifiers. A counter is lowered by removing its effect and re-adding it one step lower for
 * 999999 ticks, or by removing it once it reaches 0.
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

public class CommonResistanceCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double timesUntilRemoval = 0;
		if (entity instanceof LivingEntity _entity) {
			// Emptying the hand comes first, so the card is spent whether or not the block
			// applies.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// A CARD_BLOCK amplifier of n stops n+1 card uses before the effect is gone.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				timesUntilRemoval = (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) : 0) - 1;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) timesUntilRemoval, false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			timesUntilRemoval = 0;
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)) {
			// The Resistance amplifier is the boost amplifier plus one, and it is read before the
			// boost is lowered. With boost 1, the first use gives amplifier 2 and drops the boost
			// to 0. The next use gives amplifier 1 and removes the boost.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1000, (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0) + 1, false, false));
			// The boost is lowered only after Resistance has read its current amplifier; reversing
			// these steps would give one level less.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0) > 0) {
				timesUntilRemoval = (entity instanceof LivingEntity _livEnt ? (_livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0) : 0) - 1;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) timesUntilRemoval, false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
			}
		} else {
			// With neither effect present, Resistance is given at amplifier 0 with its particles
			// hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1000, 0, false, false));
		}
	}
}
