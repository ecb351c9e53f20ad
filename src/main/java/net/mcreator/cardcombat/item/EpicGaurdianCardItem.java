/*
 * Plain card item with default properties and no right-click behaviour of its own.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class EpicGaurdianCardItem extends Item {
	public EpicGaurdianCardItem() {
		super(new Item.Properties());
	}
}
