/*
 * Registers five mob effects under namespace card_combat, each created from its effect class's
 * constructor only when the mob effect registry is populated.
 */
package net.mcreator.cardcombat.init;

import net.mcreator.cardcombat.potion.CardBlockMobEffect;
import net.mcreator.cardcombat.potion.CardBoostMobEffect;
import net.mcreator.cardcombat.potion.PotionCardBoostMobEffect;
import net.mcreator.cardcombat.potion.ProjectileCardBoostMobEffect;
import net.mcreator.cardcombat.potion.SummonCardBoostMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CardCombatModMobEffects {
	/**
	 * A generic DeferredRegister keyed by Registries.MOB_EFFECT; its entries exist only once it
	 * has been attached to the mod event bus.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "card_combat");
	/**
	 * A DeferredHolder lets other code refer to an effect such as card_combat:summon_card_boost
	 * before the instance exists, but calling get() before registration fails.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> SUMMON_CARD_BOOST = REGISTRY.register("summon_card_boost", SummonCardBoostMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> POTION_CARD_BOOST = REGISTRY.register("potion_card_boost", PotionCardBoostMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> PROJECTILE_CARD_BOOST = REGISTRY.register("projectile_card_boost", ProjectileCardBoostMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> CARD_BOOST = REGISTRY.register("card_boost", CardBoostMobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> CARD_BLOCK = REGISTRY.register("card_block", CardBlockMobEffect::new);
}
