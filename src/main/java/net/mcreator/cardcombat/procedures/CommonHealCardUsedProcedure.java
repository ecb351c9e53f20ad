/*
 * Runs when a heal card is used. It empties the user's main hand, then spends one level of a card
 * block if one is present, and in that case gives no healing. Otherwise it applies instant health
 * as a one-tick effect. A potion card boost raises the healing level, and the boost then loses one
 * level.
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

public class CommonHealCardUsedProcedure {
	/**
	 * A null entity returns at once. Every step sits behind a LivingEntity check, so a non-living
	 * entity gets nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double _amplifier = 0;
		if (entity instanceof LivingEntity _livingEntity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_livingEntity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)) {
				// Unboosted healing is a 1-tick instant health effect at amplifier 0, with
				// particles off.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 0, false, false));
			} else {
				// Boosted healing uses the boost amplifier plus 1 as its level. Boost 0 gives
				// amplifier 1 and boost 2 gives amplifier 3, so a boost always heals more than no
				// boost.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)
							? (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0)
							: 0) + 1, false, false));
				// Use up one level of the boost
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0) > 0) {
					// Boost amplifier 2 is stored and re-added at 1 after removal. Removing first
					// is needed because addEffect keeps a higher existing level.
					_amplifier = entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) (_amplifier - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				}
			}
		} else {
			// Use up one level of the block
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false) ? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0 : false) {
				// Block amplifier 1 is re-added at 0, and a block already at 0 is removed by the
				// else branch.
				_amplifier = entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (_amplifier - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
		}
	}
}
