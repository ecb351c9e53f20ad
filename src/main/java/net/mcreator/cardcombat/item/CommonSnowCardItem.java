/*
 * Plain card item with default properties and no right-click behaviour of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class CommonSnowCardItem extends Item {
	public CommonSnowCardItem() {
		super(new Item.Properties());
	}
}
