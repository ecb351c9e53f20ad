/*
 * Spends the held card and grants SUMMON_CARD_BOOST at amplifier 0, unless an active CARD_BLOCK
 * cancels it. A cancelling block loses one level, being re-added one amplifier lower or removed
 * once it is at 0. Unlike the other cards, no boost effect is read or consumed here. The grant is
 * added only when the level is not client-side.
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

public class CommonSummonBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amplifier = 0;
		{
			// The card in the main hand is replaced by air before the block check, so it is used
			// up even when cancelled.
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
				if (entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
		// An active card block cancels this card and loses one level
		if ((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// Block amplifier 2 is re-added as 1, and block amplifier 0 is removed, which leaves
			// no block for the next card.
			if (((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt21.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				amplifier = (entity instanceof LivingEntity _livEnt23 && _livEnt23.hasEffect(CardCombatModMobEffects.CARD_BLOCK))
						? _livEnt23.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				{
					if (entity instanceof LivingEntity _entity) {
						if (!entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (amplifier - 1), false, true));
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			amplifier = 0;
		} else {
			{
				if (entity instanceof LivingEntity _entity) {
					// The boost is always granted at amplifier 0 with visible particles; any
					// existing SUMMON_CARD_BOOST is neither read nor stacked here.
					if (!entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 9999999, 0, false, true));
				}
			}
		}
	}
}
