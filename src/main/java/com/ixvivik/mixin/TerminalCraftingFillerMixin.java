/*
 * Replaces the grid-clear call in recipe placement with three steps: snapshot, clear, account.
 * Items that were sitting in the grid are then counted with the stacks the filler can use, and the
 * block entity mixin supplies both grid methods.
 */
package com.ixvivik.mixin;

import com.ixvivik.duck.CraftingTerminalBlockEntityAccessor;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * In placeRecipe, copies the grid's stacks before the terminal clears the grid and then accounts them.
 */
@Mixin(targets = "com.tom.storagemod.util.TerminalCraftingFiller", remap = false)
public abstract class TerminalCraftingFillerMixin {

	@Shadow public abstract void accountStack(ItemStack stack);

	@Redirect(method = "placeRecipe", remap = false,
			at = @At(value = "INVOKE", target = "Lcom/tom/storagemod/tile/CraftingTerminalBlockEntity;clear(Lnet/minecraft/world/entity/player/Player;)V"))
	private void ixvivik$accountGridThenClear(@Coerce Object te, Player player) {
		CraftingTerminalBlockEntityAccessor terminal = (CraftingTerminalBlockEntityAccessor) te;
		List<ItemStack> gridStacks = terminal.ixvivik$collectGridCopies();
		// The copies are taken before the clear, so the grid's former contents are still known
		// afterwards, and each copy is then passed to accountStack.
		terminal.ixvivik$clearGrid(player);
		for (ItemStack stack : gridStacks)
			accountStack(stack);
	}
}
