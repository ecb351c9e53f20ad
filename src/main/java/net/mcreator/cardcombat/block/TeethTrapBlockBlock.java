/*
 * Block with empty default properties and no behaviour beyond the base Block.
 */
package net.mcreator.cardcombat.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TeethTrapBlockBlock extends Block {
	public TeethTrapBlockBlock() {
		super(BlockBehaviour.Properties.of());
	}
}
