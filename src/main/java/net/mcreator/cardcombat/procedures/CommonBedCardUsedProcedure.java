/*
 * Handles playing a bed card. The card in the main hand is used up first. A card block effect then
 * cancels the card, and a card boost makes it act twice. Each block or boost use lowers that
 * effect's amplifier by one, or removes it when the amplifier is 0. Each action sets the player's
 * respawn point at the given position when the entity is in the overworld; in any other dimension
 * it sets off a power-5 explosion there instead.
 */
package net.mcreator.cardcombat.procedures;

import net.mcreator.cardcombat.init.CardCombatModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CommonBedCardUsedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double doubleMultiplyer = 0;
		if (entity instanceof LivingEntity _entityUsedItem) {
			// The main hand is replaced with air before any effect is checked, so the card is gone
			// even when a card block cancels it.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_entityUsedItem.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
			if (_entityUsedItem instanceof Player _player)
				_player.getInventory().setChanged();
		}
		// A card block cancels the card and uses up one level of the block effect
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BLOCK) : false)) {
			// Amplifier 0 is the effect's first level, so only an amplifier above 0 is re-added
			// one lower: for example amplifier 2 comes back as 1, while amplifier 0 is simply
			// removed.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
					? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
					: 0) > 0) {
				doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BLOCK)
						? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BLOCK).getAmplifier()
						: 0);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
				// The removal above also runs on the client, but the lowered effect is only
				// re-added on the server, for 999999 ticks, not ambient and with particles shown.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BLOCK, 999999, (int) (doubleMultiplyer - 1), false, true));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(CardCombatModMobEffects.CARD_BLOCK);
			}
			doubleMultiplyer = 0;
		} else {
			// A card boost makes the card act twice and uses up one level of the boost effect
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(CardCombatModMobEffects.CARD_BOOST) : false)) {
				if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(CardCombatModMobEffects.CARD_BOOST)
						? _livEnt1.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier()
						: 0) > 0) {
					doubleMultiplyer = (entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(CardCombatModMobEffects.CARD_BOOST)
							? _livEnt3.getEffect(CardCombatModMobEffects.CARD_BOOST).getAmplifier()
							: 0);
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
					if (entity instanceof LivingEntity _entity)
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(CardCombatModMobEffects.CARD_BOOST, 999999, (int) (doubleMultiplyer - 1), false, true));
				} else {
					if (entity instanceof LivingEntity _entity)
						_entity.removeEffect(CardCombatModMobEffects.CARD_BOOST);
				}
				// A boost doubles the card even at amplifier 0; the amplifier only decides whether
				// a level is left afterwards.
				doubleMultiplyer = 2;
			} else {
				doubleMultiplyer = 1;
			}
			// With a boost in the overworld, the spawn point is set twice and the message shows
			// twice; in other dimensions two explosions go off at the same spot.
			for (int index0 = 0; index0 < (int) (doubleMultiplyer); index0++) {
				if (entity.level().dimension() == Level.OVERWORLD) {
					if (entity instanceof ServerPlayer _setSpawn)
						_setSpawn.setRespawnPosition(_setSpawn.level().dimension(), BlockPos.containing(x, y, z), _setSpawn.getYRot(), true, false);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Respawn point set"), false);
				} else {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The explosion has no source entity and follows TNT block-damage
							// rules.
							_level.explode(null, x, y, z, 5, Level.ExplosionInteraction.TNT);
						}
					}
				}
			}
		}
	}
}
