/*
 * Uses up the whole main-hand stack and then, depending on the user's effects, does one of three
 * things: spends one level of CARD_BLOCK, raises Strength by spending one level of
 * POTION_CARD_BOOST, or grants plain Strength. A level is spent by reading the amplifier, removing
 * the effect and re-adding it one level lower, so an effect at amplifier n covers n + 1 uses.
 * Effects are added only on the server side, while removals and the hand change run on either
 * side.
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

public class UncommonStrengthCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double extraLevels = 0;
		if (entity instanceof LivingEntity livingEntity) {
			// The main-hand stack is replaced by air outright, so a stack of several cards is
			// cleared at once rather than reduced by one.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (livingEntity instanceof Player player)
				player.getInventory().setChanged();
		}
		// CARD_BLOCK is checked first and wins over POTION_CARD_BOOST: while it is present the
		// card grants nothing, and only one level of the block is spent.
		if (entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			// An amplifier above 0 means more than one level remains. The effect is removed before
			// being re-added one lower, because addEffect does not lower an active higher
			// amplifier. Amplifier 2 becomes 1, and amplifier 0 is simply removed.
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
		} else if (entity instanceof LivingEntity _livEnt31 && _livEnt31.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)) {
			// Strength is granted at the boost's amplifier plus 4 before the boost is spent, so
			// amplifier 1 gives Strength amplifier 5 for 5000 ticks, and amplifier 0 gives 4.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 5000, (entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						? _livEnt10.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0) + 4, false, false));
			if ((entity instanceof LivingEntity _livEnt16 && _livEnt16.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
					? _livEnt16.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
					: 0) > 0) {
				extraLevels = (entity instanceof LivingEntity _livEntGetEff10 && _livEntGetEff10.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						? _livEntGetEff10.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.POTION_CARD_BOOST, 999999, (int) (extraLevels - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.POTION_CARD_BOOST);
			}
		} else {
			// Without either effect the card gives Strength amplifier 2, level III, for 5000 ticks
			// with particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 5000, 2, false, false));
		}
	}
}
