// Stand-in for the storage mod's StoredItemStack: a stored stack, equal to another with the same item and tags.
package com.tom.storagemod.util;

import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class StoredItemStack {

	private final ItemStack stack;

	public StoredItemStack(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getStack() {
		return stack;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StoredItemStack stored && ItemStack.m_150942_(stack, stored.stack);
	}

	@Override
	public int hashCode() {
		return Objects.hash(stack.m_41720_(), stack.m_41783_());
	}
}
