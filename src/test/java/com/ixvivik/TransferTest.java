/*
 * Tests recipe transfer into the crafting terminal: TerminalCraftingFiller.placeRecipe filling the
 * grid, and the EMI and REI handlers listing the ingredients the terminal cannot supply. Several
 * expected results differ from what the stub bodies alone return, so these tests check the classes
 * as changed when loaded through Mixin.
 */
package com.ixvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tom.storagemod.emi.EmiTransferHandler;
import com.tom.storagemod.gui.CraftingTerminalMenu;
import com.tom.storagemod.rei.ReiTransferHandler;
import com.tom.storagemod.tile.CraftingTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;
import com.tom.storagemod.util.TerminalCraftingFiller;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TransferTest {

	private final Item stick = new Item(), plank = new Item(), sword = new Item(), apple = new Item();
	private final ItemStack appleIngredient = new ItemStack(apple, 1);
	private final CraftingTerminalBlockEntity te = new CraftingTerminalBlockEntity();
	private final Inventory playerInv = new Inventory();
	private final CraftingTerminalMenu menu = new CraftingTerminalMenu(1, playerInv, te);

	private void store(ItemStack stack) {
		te.getStorage().add(new StoredItemStack(stack));
	}

	/** A damaged sword in storage, a stick in the grid, and the recipe sword, stick, apple. */
	private List<ItemStack> swordStickAppleRecipe() {
		// Stored with Damage 5, so its tags differ from the recipe's plain sword, yet both handler
		// tests expect it to count as present.
		store(new ItemStack(sword, 1, Map.of("Damage", 5)));
		te.getCraftingInv().m_6836_(0, new ItemStack(stick, 1));
		return List.of(new ItemStack(sword, 1), new ItemStack(stick, 1), appleIngredient);
	}

	@Test
	void fillUsesStacksLeftInTheGrid() {
		store(new ItemStack(plank, 1));
		te.getCraftingInv().m_6836_(4, new ItemStack(stick, 1));
		List<ItemStack> recipe = List.of(ItemStack.EMPTY, new ItemStack(plank, 1), ItemStack.EMPTY, new ItemStack(stick, 1));
		// Recipe positions are grid indexes, and empty entries are skipped. The stick left at slot
		// 4 is expected to fill slot 3, with nothing reported missing.
		assertEquals(List.of(), new TerminalCraftingFiller(te).placeRecipe(new Player(), recipe));
		assertSame(plank, te.getCraftingInv().m_8020_(1).m_41720_());
		assertSame(stick, te.getCraftingInv().m_8020_(3).m_41720_());
		// Slot 4 and the storage both end empty, so the stick was moved rather than copied and the
		// plank was taken out of storage.
		assertTrue(te.getCraftingInv().m_8020_(4).m_41619_() && te.getStorage().isEmpty());
	}

	@Test
	void emiTransferCountsStoredStacksWithOtherTagsAndGridStacks() {
		assertEquals(List.of(appleIngredient), EmiTransferHandler.handleRecipe(menu, swordStickAppleRecipe()));
	}

	@Test
	void reiTransferCountsStoredStacksWithOtherTagsAndGridStacks() {
		assertEquals(List.of(appleIngredient), new ReiTransferHandler().handle(menu, swordStickAppleRecipe()));
	}

	@Test
	void enchantedWithOtherTagsEmptyAndInventoryStacksDoNotMatch() {
		Map<String, Object> sharp = Map.of("Enchantments", "sharpness");
		store(new ItemStack(sword, 1, sharp));
		te.getCraftingInv().m_6836_(0, new ItemStack(plank, 1, sharp));
		te.getCraftingInv().m_6836_(1, new ItemStack(stick, 1));
		playerInv.items.set(0, appleIngredient);
		// Expected missing: the plain sword, since the stored one is enchanted; the count-0 stick,
		// which is empty yet still listed; and the apple, held only in the player's inventory. The
		// enchanted plank matches the grid plank with the same tags.
		List<ItemStack> unmatched = List.of(new ItemStack(sword, 1), new ItemStack(stick, 0), appleIngredient);
		List<ItemStack> recipe = List.of(unmatched.get(0), unmatched.get(1), appleIngredient, new ItemStack(plank, 1, sharp));
		assertEquals(unmatched, EmiTransferHandler.handleRecipe(menu, recipe));
	}
}
