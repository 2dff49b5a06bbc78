// Stand-in for the storage mod's EMI recipe transfer: which ingredients the terminal lacks.
package com.tom.storagemod.emi;

import com.tom.storagemod.util.IAutoFillTerminal;
import com.tom.storagemod.util.StoredItemStack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.ItemStack;

public class EmiTransferHandler {

	public static List<ItemStack> handleRecipe(IAutoFillTerminal term, List<ItemStack> ingredients) {
		Set<Object> stored = new HashSet<>(term.getStoredItems());
		List<ItemStack> missing = new ArrayList<>();
		for (ItemStack ingredient : ingredients)
			if (!stored.contains(new StoredItemStack(ingredient))) missing.add(ingredient);
		return missing;
	}
}
