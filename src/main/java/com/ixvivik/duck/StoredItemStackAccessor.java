package com.ixvivik.duck;

import net.minecraft.world.item.ItemStack;

/**
 * Exposes the inner stack of a {@code StoredItemStack}.
 */
public interface StoredItemStackAccessor {

	/**
	 * Implemented on StoredItemStack by mixin. Cast any such element to this to reach its stack.
	 */
	ItemStack ixvivik$getStack();
}
