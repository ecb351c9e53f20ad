/*
 * Neutral status effect carrying only a category and colour, adding no behaviour.
 */
package net.mcreator.cardcombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SummonCardBoostMobEffect extends MobEffect {
	public SummonCardBoostMobEffect() {
		super(MobEffectCategory.NEUTRAL, -15022826);
	}
}
