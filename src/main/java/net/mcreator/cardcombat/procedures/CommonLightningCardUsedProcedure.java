/*
 * Handles use of the lightning card: it empties the user's main hand, then either lets an active
 * CARD_BLOCK effect cancel the use or fires lightning bolt projectiles along the user's look
 * direction. CARD_BLOCK and CARD_BOOST act as stacked charges, and each use cuts one amplifier
 * level. A boost doubles the volley, and a thunderstorm turns each volley from one bolt into
 * three. Every bolt is set up by initArrowProjectile before it is aimed and added to the level.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.entity.LightningBoltProjectile1Entity;
import net.mcreator.cardcombat.init.CardCombatModEntities;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CommonLightningCardUsedProcedure {
	/**
	 * A null entity does nothing. A non-living entity has no effects, so it skips both charge
	 * checks and fires one volley.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double multiplier = 0;
		if (entity instanceof LivingEntity _entity) {
			// Overwrites the main hand with a single air stack, which empties it whatever it held,
			// and marks a player's inventory as changed.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// a card block cancels this card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK))) {
			// Above zero the charge is lowered: a block at amplifier 2 is removed and re-added on
			// the server at amplifier 1, non-ambient and visible. At amplifier 0 it is removed
			// outright.
			if ((((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt2.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0)) > 0) {
				multiplier = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)) ? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (multiplier - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			multiplier = 0;
		} else {
			if (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(CardCombatModMobEffects.CARD_BOOST)) {
				if ((((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(CardCombatModMobEffects.CARD_BOOST)) ? _livEnt6.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0)) > 0) {
					multiplier = (entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(CardCombatModMobEffects.CARD_BOOST)) ? _livEnt7.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier() : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (multiplier - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				// Any boost, whatever its level, gives exactly two volleys; the amplifier read
				// above only sets the re-added level.
				multiplier = 2;
			} else {
				multiplier = 1;
			}
			// Worked count: boosted during a thunderstorm, two passes of three bolts fire six
			// projectiles; unboosted in clear weather, one.
			for (int index0 = 0; index0 < (int) (multiplier); index0++) {
				Level projectileLevel = entity.level();
				// Bolts are created and added only on the server side; on the client the loop runs
				// without spawning anything.
				if (!projectileLevel.isClientSide()) {
					Projectile _entityToSpawn = initArrowProjectile(new LightningBoltProjectile1Entity(CardCombatModEntities.LIGHTNING_BOLT_PROJECTILE_1.get(), entity.level()), entity, 0,
							true, false, false, AbstractArrow.Pickup.DISALLOWED);
					// Each bolt starts 0.1 below eye height at the user's x and z and is shot at
					// speed 10 with zero inaccuracy.
					_entityToSpawn.setPos(entity.getX(), (entity.getEyeY() - 0.1), entity.getZ());
					_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 10, 0);
					entity.level().addFreshEntity(_entityToSpawn);
				}
				if (world.getLevelData().isThundering()) {
					if (!projectileLevel.isClientSide()) {
						Projectile _entityToSpawn2 = initArrowProjectile(new LightningBoltProjectile1Entity(CardCombatModEntities.LIGHTNING_BOLT_PROJECTILE_1.get(), entity.level()), entity, 0,
								true, false, false, AbstractArrow.Pickup.DISALLOWED);
						_entityToSpawn2.setPos(entity.getX(), (entity.getEyeY() - 0.1), entity.getZ());
						// The storm bolts use speeds 11 and 9 with inaccuracy 1, so they fly
						// slightly faster and slower than the main bolt with a small random
						// spread.
						_entityToSpawn2.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 11, 1);
						entity.level().addFreshEntity(_entityToSpawn2);
					}
					if (!projectileLevel.isClientSide()) {
						Projectile _entityToSpawn3 = initArrowProjectile(new LightningBoltProjectile1Entity(CardCombatModEntities.LIGHTNING_BOLT_PROJECTILE_1.get(), entity.level()), entity, 0,
								true, false, false, AbstractArrow.Pickup.DISALLOWED);
						_entityToSpawn3.setPos(entity.getX(), (entity.getEyeY() - 0.1), entity.getZ());
						_entityToSpawn3.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 9, 1);
						entity.level().addFreshEntity(_entityToSpawn3);
					}
				}
			}
		}
	}

	/**
	 * Sets the owner to the shooter, the base damage (0 in every call here), the silent flag and
	 * the pickup rule. Fire and crit are off in every call here, and DISALLOWED stops the bolts
	 * from being collected.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles,
			AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent) {
			entityToSpawn.setSilent(true);
		}
		if (fire) {
			entityToSpawn.igniteForSeconds(100);
		}
		if (particles) {
			entityToSpawn.setCritArrow(true);
		}
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
