// Stand-in for the storage mod's TerminalCraftingFiller: fills the crafting grid from accounted items.
package com.tom.storagemod.util;

import com.tom.storagemod.tile.CraftingTerminalBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TerminalCraftingFiller {

	private final CraftingTerminalBlockEntity te;
	private final List<ItemStack> accounted = new ArrayList<>();

	public TerminalCraftingFiller(CraftingTerminalBlockEntity te) {
		this.te = te;
	}

	public void accountStack(ItemStack stack) {
		accounted.add(stack);
	}

	/**
	 * Places each ingredient (one a grid index, empty for none) from the accounted stacks, taking it out
	 * of storage; answers the ingredients it could not place.
	 */
	public List<ItemStack> placeRecipe(Player player, List<ItemStack> ingredients) {
		accounted.clear();
		for (StoredItemStack stored : List.copyOf(te.getStorage())) accountStack(stored.getStack());
		te.clear(player);
		List<ItemStack> missing = new ArrayList<>();
		for (int i = 0; i < ingredients.size(); i++) {
			ItemStack ingredient = ingredients.get(i);
			if (ingredient.m_41619_()) continue;
			ItemStack found = accounted.stream().filter(s -> ItemStack.m_41656_(s, ingredient)).findFirst().orElse(null);
			if (found == null) {
				missing.add(ingredient);
			} else {
				accounted.remove(found);
				te.getStorage().remove(new StoredItemStack(found));
				te.getCraftingInv().m_6836_(i, found);
			}
		}
		return missing;
	}
}
