/*
 * Spends the held card and gives a strength effect, unless an effect stored on the entity changes
 * the outcome. CARD_BLOCK is checked first: it cancels the strength and loses one level. Failing
 * that, POTION_CARD_BOOST raises the strength level and then loses one level itself. With neither
 * present, plain level II strength is applied. Levels are the amplifiers of long-lasting effects,
 * stepped down by a remove followed by a re-add. Effects are added only when the level is not
 * client-side.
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

public class CommonStrenghtCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double amplifier = 0;
		{
			// Clearing the main hand comes first and is unconditional, so a blocked card is still
			// spent.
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
			// Block amplifier 3 is re-added as 2; block amplifier 0 is removed outright, so
			// exactly one further card gets cancelled.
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
		} else if ((entity instanceof LivingEntity _livEnt58 && _livEnt58.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST))) {
			{
				if (entity instanceof LivingEntity _entity) {
					// Strength amplifier is the boost amplifier plus 2, taken before the boost is
					// reduced: boost amplifier 0 gives strength amplifier 2 (level III), for 500
					// ticks with particles hidden.
					if (!entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 500, (((entity instanceof LivingEntity _livEnt59 && _livEnt59.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)) ? _livEnt59.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0)) + 2, false, false));
				}
			}
			// A boost above 0 is reduced by one, and a boost at 0 is removed, so each potion card
			// uses up one boost level.
			if (((entity instanceof LivingEntity _livEnt62 && _livEnt62.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)) ? _livEnt62.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier() : 0) > 0) {
				amplifier = (entity instanceof LivingEntity _livEnt64 && _livEnt64.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST))
						? _livEnt64.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				{
					if (entity instanceof LivingEntity _entity) {
						if (!entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) (amplifier - 1), false, true));
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
			}
		} else {
			{
				if (entity instanceof LivingEntity _entity) {
					// The plain case uses amplifier 1 (level II) with the same 500-tick duration
					// as the boosted case.
					if (!entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 500, 1, false, false));
				}
			}
		}
	}
}
