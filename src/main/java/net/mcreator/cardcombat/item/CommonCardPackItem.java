/*
 * Plain pack item with default properties and no right-click behaviour of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class CommonCardPackItem extends Item {
	public CommonCardPackItem() {
		super(new Item.Properties());
	}
}
