/*
 * Runs when a fire card is used. It empties the user's main hand, then does one of two things. If
 * a card block is present, it spends one level of the block and fires nothing. Otherwise it
 * launches two small fireballs along the look direction: the first at once, the second through
 * CardCombatMod.queueServerWork with a delay of 1. A projectile card boost raises only the first
 * fireball's speed, and the boost then loses one level.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.CardCombatMod;
import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class CommonFireCardUsedProcedure {
	/**
	 * A null entity ends the call before anything changes. Every effect check goes through
	 * LivingEntity, so a non-living entity skips the hand clearing and always reaches the plain
	 * two-fireball branch.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double _amplifier = 0;
		if (entity instanceof LivingEntity _livingEntity) {
			// Putting an air stack in the main hand empties it, so the held card is used up even
			// when a block stops the fireballs.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_livingEntity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_livingEntity instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// A card block takes priority over the boost. While the block is present, no fireball
		// spawns and the else branch only spends one level of the block.
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST) : false)) {
				{
					Level projectileLevel = entity.level();
					if (!projectileLevel.isClientSide()) {
						SmallFireball entityToSpawn = new SmallFireball(EntityType.SMALL_FIREBALL, projectileLevel);
						// The fireball starts 0.1 below eye height. The zero vector means
						// initProjectileProperties only sets the owner.
						initProjectileProperties(entityToSpawn, entity, new Vec3(0, 0, 0)).setPos(entity.getX(), entity.getEyeY() - 0.1, entity.getZ());
						entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 2, 0);
						projectileLevel.addFreshEntity(entityToSpawn);
					}
				}
				// The second fireball is built inside the lambda, so its position and look angle
				// are read when the queued work runs. It flies at speed 4 with inaccuracy 1.
				CardCombatMod.queueServerWork(1, () -> {
					Level projectileLevel = entity.level();
					if (!projectileLevel.isClientSide()) {
						SmallFireball entityToSpawn = new SmallFireball(EntityType.SMALL_FIREBALL, projectileLevel);
						initProjectileProperties(entityToSpawn, entity, new Vec3(0, 0, 0)).setPos(entity.getX(), entity.getEyeY() - 0.1, entity.getZ());
						entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 4, 1);
						projectileLevel.addFreshEntity(entityToSpawn);
					}
				});
			} else {
				{
					Level projectileLevel = entity.level();
					if (!projectileLevel.isClientSide()) {
						SmallFireball entityToSpawn = new SmallFireball(EntityType.SMALL_FIREBALL, projectileLevel);
						initProjectileProperties(entityToSpawn, entity, new Vec3(0, 0, 0)).setPos(entity.getX(), entity.getEyeY() - 0.1, entity.getZ());
						// The inner hasEffect test is always true on this branch, so the speed is
						// the boost amplifier plus 5. For example, amplifier 2 gives speed 7,
						// against 2 unboosted.
						entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.hasEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST) : false)
								? (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST).getAmplifier() : 0)
								: 0) + 5, 0);
						projectileLevel.addFreshEntity(entityToSpawn);
					}
				}
				// The delayed shot is the same as the unboosted one, so the boost changes only the
				// first fireball.
				CardCombatMod.queueServerWork(1, () -> {
					Level projectileLevel = entity.level();
					if (!projectileLevel.isClientSide()) {
						SmallFireball entityToSpawn = new SmallFireball(EntityType.SMALL_FIREBALL, projectileLevel);
						initProjectileProperties(entityToSpawn, entity, new Vec3(0, 0, 0)).setPos(entity.getX(), entity.getEyeY() - 0.1, entity.getZ());
						entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, 4, 1);
						projectileLevel.addFreshEntity(entityToSpawn);
					}
				});
				// Use up one level of the boost
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST).getAmplifier() : 0) > 0) {
					// Example: amplifier 2 is stored, the effect is removed, then re-added at
					// level 1 for 999999 ticks. Removal comes first because addEffect does not
					// lower an effect already present.
					_amplifier = entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST).getAmplifier() : 0;
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST);
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.PROJECTILE_CARD_BOOST, 999999, (int) (_amplifier - 1), false, true));
				} else {
					// At amplifier 0 the last level is spent, so the boost is removed rather than
					// re-added at -1.
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.PROJECTILE_CARD_BOOST);
				}
			}
		} else {
			// Use up one level of the block
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false) ? (entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0) > 0 : false) {
				// The block steps down the same way: amplifier 1 is re-added at 0, and a block
				// already at 0 is removed in the else branch.
				_amplifier = entity instanceof LivingEntity _livEnt ? _livEnt.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier() : 0;
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (_amplifier - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
		}
	}

	/**
	 * Sets the shooter as owner. Only a non-zero acceleration is applied as the starting motion,
	 * with hasImpulse set. Returns the same projectile so setPos can be chained.
	 */
	private static Projectile initProjectileProperties(Projectile entityToSpawn, Entity shooter, Vec3 acceleration) {
		entityToSpawn.setOwner(shooter);
		if (!Vec3.ZERO.equals(acceleration)) {
			entityToSpawn.setDeltaMovement(acceleration);
			entityToSpawn.hasImpulse = true;
		}
		return entityToSpawn;
	}
}
