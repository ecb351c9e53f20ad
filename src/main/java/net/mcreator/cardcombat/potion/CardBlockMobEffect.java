/*
 * Neutral status effect with a fixed colour and no tick behaviour of its own.
 */
package net.mcreator.cardcombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CardBlockMobEffect extends MobEffect {
	public CardBlockMobEffect() {
		super(MobEffectCategory.NEUTRAL, -10092544);
	}
}
