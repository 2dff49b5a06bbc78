/*
 * Builds the menu's list of items available for auto-fill from its stored items plus the stacks in
 * its crafting grid, so recipe transfer can count items already placed there. The result is a new
 * list that mixes stored entries with plain item stacks, and the fuzzy matcher accepts both kinds.
 */
package com.ixvivik.mixin;

import com.ixvivik.duck.AutoFillTerminalDuck;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "com.tom.storagemod.gui.CraftingTerminalMenu", remap = false)
public abstract class CraftingTerminalMenuMixin extends AbstractContainerMenu implements AutoFillTerminalDuck {

	private CraftingTerminalMenuMixin() {
		super(null, 0);
	}

	@Shadow public abstract List<?> getStoredItems();

	@Override
	public List<Object> ixvivik$collectAvailable() {
		List<Object> available = new ArrayList<>(getStoredItems());
		for (Slot slot : this.f_38839_) {
			// Only slots backed by a crafting container are added, so the menu's other slots are
			// left out.
			if (slot.f_40218_ instanceof CraftingContainer) {
				ItemStack stack = slot.m_7993_();
				if (!stack.m_41619_()) available.add(stack);
			}
		}
		return available;
	}
}
