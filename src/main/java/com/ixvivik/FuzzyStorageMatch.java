package com.ixvivik;

import com.ixvivik.duck.StoredItemStackAccessor;

import java.util.Set;

import net.minecraft.world.item.ItemStack;

/**
 * Looks up a recipe ingredient among the available items, also accepting the same item with different NBT
 * when the candidate is not enchanted.
 */
public final class FuzzyStorageMatch {

	private FuzzyStorageMatch() {}

	public static boolean contains(Set<?> available, Object key) {
		// An exact hit returns at once, so the linear scan below only runs on a miss.
		if (available.contains(key)) return true;
		ItemStack desired = stackOf(key);
		// A key that is neither kind of stack gives null here, so it can only match exactly.
		if (desired == null || desired.m_41619_()) return false;
		for (Object element : available) {
			ItemStack candidate = stackOf(element);
			if (candidate != null && !candidate.m_41619_() && isFuzzyMatch(candidate, desired))
				return true;
		}
		return false;
	}

	/**
	 * Unwraps the element kinds the set may hold. Anything else gives null and is skipped.
	 */
	private static ItemStack stackOf(Object element) {
		if (element instanceof StoredItemStackAccessor accessor) return accessor.ixvivik$getStack();
		if (element instanceof ItemStack stack) return stack;
		return null;
	}

	/**
	 * Same item, and either matching tags or a candidate without enchantments.
	 */
	private static boolean isFuzzyMatch(ItemStack candidate, ItemStack desired) {
		return ItemStack.m_41656_(candidate, desired)
				&& (ItemStack.m_150942_(candidate, desired) || !candidate.m_41793_());
	}
}
