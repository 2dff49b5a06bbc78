/*
 * Adds grid access to the crafting-terminal block entity through shadows of its own grid getter
 * and clear method. The filler mixin calls these in a fixed order: it takes the copies first and
 * clears second, so it still knows what was in the grid after it is emptied.
 */
package com.ixvivik.mixin;

import com.ixvivik.duck.CraftingTerminalBlockEntityAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "com.tom.storagemod.tile.CraftingTerminalBlockEntity", remap = false)
public abstract class CraftingTerminalBlockEntityMixin implements CraftingTerminalBlockEntityAccessor {

	@Shadow public abstract CraftingContainer getCraftingInv();

	@Shadow public abstract void clear(Player player);

	@Override
	public List<ItemStack> ixvivik$collectGridCopies() {
		CraftingContainer grid = getCraftingInv();
		List<ItemStack> copies = new ArrayList<>();
		for (int i = 0; i < grid.m_6643_(); i++) {
			ItemStack stack = grid.m_8020_(i);
			// Empty slots are skipped, and each kept stack is copied so the list does not depend
			// on the grid that is cleared next.
			if (!stack.m_41619_()) copies.add(stack.m_41777_());
		}
		return copies;
	}

	@Override
	public void ixvivik$clearGrid(Player player) {
		clear(player);
	}
}
