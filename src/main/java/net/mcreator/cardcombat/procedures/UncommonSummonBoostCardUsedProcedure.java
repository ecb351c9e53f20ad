/*
 * Uses up the main-hand stack, then either spends one level of CARD_BLOCK, which cancels the card,
 * or grants SUMMON_CARD_BOOST at amplifier 2. A level is spent by removing the effect and
 * re-adding it one lower, and effects are added only on the server.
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

public class UncommonSummonBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double extraLevels = 0;
		if (entity instanceof LivingEntity livingEntity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (livingEntity instanceof Player player)
				player.getInventory().setChanged();
		}
		if (entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			// Amplifier 3 is re-added as 2 for 999999 ticks. At amplifier 0 the last level is
			// used, and the effect is removed without being re-added.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0) {
				extraLevels = (entity instanceof LivingEntity _livEntGetEff3 && _livEntGetEff3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEntGetEff3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(
							new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (extraLevels - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			extraLevels = 0;
		} else {
			// The boost lasts 9999999 ticks, ten times the duration used when a level is re-added,
			// and shows particles since the last argument is true.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.SUMMON_CARD_BOOST, 9999999, 2, false, true));
		}
	}
}
