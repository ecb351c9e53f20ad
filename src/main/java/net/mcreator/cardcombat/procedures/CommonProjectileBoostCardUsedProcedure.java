/*
 * Handles use of the projectile boost card by an entity. It empties the entity's main hand, then
 * checks for CARD_BLOCK. If that effect is present, the use only spends one of its charges. If
 * not, the entity gets PROJECTILE_CARD_BOOST at amplifier 0 for 9999999 ticks, with particles
 * shown. Effects are added only on the server side.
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

public class CommonProjectileBoostCardUsedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double timesUntilRemoval = 0;
		if (entity instanceof LivingEntity _entity) {
			// The hand is cleared before the block check, so the card is used up even when
			// CARD_BLOCK stops it.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// CARD_BLOCK keeps its charges in the amplifier. Above 0, the effect is re-added one
			// step lower for 999999 ticks; at 0 it is removed. So amplifier 2 blocks three uses:
			// 2, then 1, then 0.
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
		} else {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.PROJECTILE_CARD_BOOST, 9999999, 0, false, true));
		}
	}
}
