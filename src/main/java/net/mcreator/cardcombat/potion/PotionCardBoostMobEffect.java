/*
 * Neutral status effect with a fixed colour; it overrides nothing from the base class.
 */
package net.mcreator.cardcombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PotionCardBoostMobEffect extends MobEffect {
	public PotionCardBoostMobEffect() {
		super(MobEffectCategory.NEUTRAL, -15318843);
	}
}
