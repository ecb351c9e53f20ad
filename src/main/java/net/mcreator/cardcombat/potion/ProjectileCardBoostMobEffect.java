/*
 * Neutral status effect, neither beneficial nor harmful, defined only by its category and colour.
 */
package net.mcreator.cardcombat.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ProjectileCardBoostMobEffect extends MobEffect {
	public ProjectileCardBoostMobEffect() {
		super(MobEffectCategory.NEUTRAL, -5920072);
	}
}
