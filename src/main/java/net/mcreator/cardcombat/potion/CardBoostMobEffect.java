/*
 * Neutral status effect whose constructor sets only its category and packed colour value.
 */
package net.mcreator.cardcombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CardBoostMobEffect extends MobEffect {
	public CardBoostMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16731137);
	}
}
