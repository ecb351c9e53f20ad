/*
 * Spends a block card and, unless the user is itself blocked, gives CARD_BLOCK to every other
 * living entity near the point. If the user has CARD_BLOCK, it is stepped down and the card ends
 * there. Otherwise a CARD_BOOST on the user is stepped down and raises the level given to others.
 * Targets lie in a 10-block cube around the point and are affected only while a player is also in
 * that cube.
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

public class UncommonBlockCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double BlockEffect = 0;
		if (entity instanceof LivingEntity _owner) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_owner.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_owner instanceof Player _player)
				_player.getInventory().setChanged();
		}
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0 : 0) > 0) {
				BlockEffect = entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0 : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (BlockEffect - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			BlockEffect = 0;
		} else {
			// BlockEffect becomes 2 with a boost and 1 without, and targets get amplifier
			// BlockEffect - 1. A boosted card gives amplifier 1, which the card procedures step to
			// 0 on the first blocked card and remove on the second; an unboosted card gives 0,
			// which the first blocked card removes.
			if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(CardCombatModMobEffects.CARD_BOOST)) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0 : 0) > 0) {
					BlockEffect = entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0 : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (BlockEffect - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				BlockEffect = 2;
			} else {
				BlockEffect = 1;
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// inflate(5) on a point box gives the same 10-wide cube as the player check below.
				// Sorting by distance only sets the order in which targets are handled.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// This check re-runs for every entity, but the box and tick are the same each
					// time, so either all targets are affected or none. The user is skipped by
					// identity, and non-living entities by the type check.
					if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 10, 10, 10), e -> true).isEmpty()) {
						if (entityiterator != entity) {
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 9999999, (int) (BlockEffect - 1), false, true));
						}
					}
				}
			}
		}
	}
}
