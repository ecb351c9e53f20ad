package net.mcreator.cardcombat.entity;

import net.mcreator.cardcombat.init.CardCombatModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The bolt the common lightning card fires. It flies as an arrow and is drawn as the card itself.
 */
public class LightningBoltProjectile1Entity extends AbstractArrow implements ItemSupplier {
	public LightningBoltProjectile1Entity(EntityType<? extends LightningBoltProjectile1Entity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(CardCombatModItems.COMMON_LIGHTNING_CARD.get());
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(CardCombatModItems.COMMON_LIGHTNING_CARD.get());
	}
}
