/*
 * Spends a potion-boost card from the main hand and grants POTION_CARD_BOOST at amplifier 2 for
 * 9999999 ticks. If the user has CARD_BLOCK, the card instead only uses up one level of that
 * block.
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

public class UnCommonPotionBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double PotionBoostEffect = 0;
		if (entity instanceof LivingEntity _owner) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_owner.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_owner instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// Blocking works in steps: amplifier 1 is re-added as 0 and amplifier 0 is removed, so
		// each block charge cancels one card and no potion boost is given.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0 : 0) > 0) {
				// PotionBoostEffect holds the block's amplifier here, not a boost level.
				PotionBoostEffect = entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0 : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (PotionBoostEffect - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			PotionBoostEffect = 0;
		} else {
			// Applied only off the client; amplifier 2 is level III.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 9999999, 2, false, true));
		}
	}
}
