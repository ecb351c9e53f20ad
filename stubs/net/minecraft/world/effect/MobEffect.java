// Stand-in for Minecraft's MobEffect: a kind of effect. Its category and colour only matter to the
// game's screen, which the stand-in has not.
package net.minecraft.world.effect;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {
	}
}
