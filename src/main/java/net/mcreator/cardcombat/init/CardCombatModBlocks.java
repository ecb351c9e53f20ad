/*
 * Declares the deferred block register for namespace card_combat and its single block,
 * teeth_trap_block, built lazily from TeethTrapBlockBlock's constructor.
 */
package net.mcreator.cardcombat.init;

import net.mcreator.cardcombat.block.TeethTrapBlockBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CardCombatModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("card_combat");
	public static final DeferredBlock<Block> TEETH_TRAP_BLOCK = REGISTRY.register("teeth_trap_block", TeethTrapBlockBlock::new);
}
