/*
 * Handles use of the saturation card. It empties the main hand, then either spends a CARD_BLOCK
 * charge or gives Saturation for one tick. Saturation is raised by POTION_CARD_BOOST when that
 * effect is present, and the boost then loses a charge. Both counters are kept in effect
 * amplifiers. A counter above 0 is lowered by removing its effect and re-adding it one step lower
 * for 999999 ticks; a counter at 0 is removed.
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

public class CommonSaturationCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double timesUntilRemoval = 0;
		if (entity instanceof LivingEntity _entity) {
			// The hand is emptied before any check, so a blocked use still consumes the card.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// A CARD_BLOCK amplifier of 1 blocks two uses: the first re-adds it at 0, the second
			// removes it.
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
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST) : false)) {
			// Saturation lasts a single tick. Its amplifier is the boost amplifier plus one, read
			// before the boost is lowered, so boost 0 gives amplifier 1 and is then removed.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 1, (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(CardCombatModMobEffects.POTION_CARD_BOOST)
						? _livEnt.getEffect(CardCombatModMobEffects.POTION_CARD_BOOST).getAmplifier()
						: 0) + 1, false, false));
			// This step must follow the Saturation line; lowering the boost first would weaken the
			// effect just given.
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
			// Without a block or a boost, Saturation is given at amplifier 0 with hidden
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.SATURATION, 1, 0, false, false));
		}
	}
}
