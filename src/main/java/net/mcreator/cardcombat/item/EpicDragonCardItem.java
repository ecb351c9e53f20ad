/*
 * Plain card item with default properties and no right-click behaviour of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class EpicDragonCardItem extends Item {
	public EpicDragonCardItem() {
		super(new Item.Properties());
	}
}
