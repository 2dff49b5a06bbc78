/*
 * Exposes a stored entry's inner item stack through an interface, so the fuzzy matcher can read
 * stored entries without referring to their class.
 */
package com.ixvivik.mixin;

import com.ixvivik.duck.StoredItemStackAccessor;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "com.tom.storagemod.util.StoredItemStack", remap = false)
public abstract class StoredItemStackMixin implements StoredItemStackAccessor {

	@Shadow public abstract ItemStack getStack();

	@Override
	public ItemStack ixvivik$getStack() {
		return getStack();
	}
}
