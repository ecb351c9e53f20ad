/*
 * Consumes the card in the main hand, then either spends the user's own CARD_BLOCK or puts
 * CARD_BLOCK on living entities near x, y, z. A CARD_BLOCK already on the user cancels the card by
 * losing one level. Otherwise a CARD_BOOST on the user is spent one level and raises the strength.
 * Nearby targets then get CARD_BLOCK at amplifier strength + 1. Effects are added only when the
 * level is not client-side, but removals run on both sides.
 */
package net.mcreator.cardcombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RareBlockCardUsedProcedure {
	/**
	 * x, y, z is the centre of the search cube, and entity is the card user, who never receives
	 * the new CARD_BLOCK.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double strength = 0;
		// the used card is replaced by an empty main hand
		if (entity instanceof LivingEntity _entity) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
		}
		// The inventory is marked as changed because the hand slot was replaced directly.
		if (entity instanceof Player _player)
			_player.getInventory().setChanged();
		// A CARD_BLOCK on the user cancels this card. The user's block is spent and no nearby
		// entity is touched.
		if (entity instanceof LivingEntity
				&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))) {
			// At an amplifier above zero, one level is taken off, so amplifier 2 becomes 1. At
			// amplifier 0 the else branch removes the effect entirely.
			if (((entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false))))
							? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
							: 0) > 0)
				{
				strength = (entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)
								: 0);
				// The old instance is removed before the weaker one is added, because adding onto
				// an existing instance would not lower its amplifier.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (strength - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			strength = 0;
		} else {
			// A CARD_BOOST is spent the same way, one level per use, and raises strength from 1 to
			// 2 for the targets below.
			if (entity instanceof LivingEntity
					&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)))) {
				if (((entity instanceof LivingEntity
						&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false))))
								? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)
								: 0) > 0)
					{
					strength = (entity instanceof LivingEntity
							&& (((entity instanceof LivingEntity _livHasEff ? _livHasEff.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)))
									? (entity instanceof LivingEntity _livEffGet ? _livEffGet.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)
									: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (strength - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				strength = 2;
			} else {
				strength = 1;
			}
			{
				Vec3 _center = new Vec3(x, y, z);
				// AABB(center, center).inflate(10) is a 20-block cube centred on x, y, z. Every
				// entity type is collected and sorted nearest first, which only decides the order
				// in which effects are added.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream()
						.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Targets are affected only if at least one Player stands in the same cube.
					// This check does not depend on the entity being visited.
					if (!world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO)
							.move(new net.minecraft.world.phys.Vec3(x, y, z)).inflate(10), e -> true).isEmpty()) {
						if (entityiterator != entity) {
							// Targets get amplifier strength + 1, which is 2 normally and 3 when
							// boosted. Non-living entities are skipped.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 9999999, (int) (strength + 1), false, true));
						}
					}
				}
			}
		}
	}
}
