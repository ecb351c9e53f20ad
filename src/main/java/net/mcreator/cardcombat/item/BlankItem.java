/*
 * Plain item with default properties and no behaviour beyond the base item class.
 */
package net.mcreator.cardcombat.item;

import net.minecraft.world.item.Item;

public class BlankItem extends Item {
	public BlankItem() {
		super(new Item.Properties());
	}
}
