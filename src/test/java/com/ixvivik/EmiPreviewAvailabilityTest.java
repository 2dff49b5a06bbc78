package com.ixvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tom.storagemod.gui.CraftingTerminalMenu;
import com.tom.storagemod.tile.CraftingTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EmiPreviewAvailabilityTest {

	/** EMI's context, with the open screen. */
	record Context(AbstractContainerScreen<?> getScreen) {}

	/**
	 * JUnit makes a new instance for each test method, so the items, player, terminal and menu
	 * start fresh in every test.
	 */
	private final Item apple = new Item(), sword = new Item(), carrot = new Item();
	private final LocalPlayer player = new LocalPlayer();
	private final CraftingTerminalBlockEntity te = new CraftingTerminalBlockEntity();
	private final CraftingTerminalMenu menu = new CraftingTerminalMenu(1, player.getInventory(), te);

	private SlotWidget slot(Item... candidates) {
		List<EmiStack> stacks = Arrays.stream(candidates).map(item -> new EmiStack(new ItemStack(item, 1))).toList();
		return new SlotWidget((EmiIngredient) () -> stacks);
	}

	/**
	 * Minecraft.getInstance() is one static object shared by all tests, so its player is pointed
	 * at this test's player before each call.
	 */
	private Boolean available(List<?> widgets, int slotIndex, Object frame, Object context) {
		Minecraft.getInstance().player = player;
		return EmiPreviewAvailability.slotAvailable(widgets, slotIndex, frame, context);
	}

	@Test
	void slotsFromTheInventoryAndTheTerminalAreAvailable() {
		player.getInventory().items.set(0, new ItemStack(apple, 1));
		// This sword carries a Damage tag, yet the test expects it to supply the plain sword
		// candidate at index 1.
		te.getStorage().add(new StoredItemStack(new ItemStack(sword, 1, Map.of("Damage", 3))));
		// slotIndex counts slot widgets only and skips the label, as the expected results show.
		// Index 1 is the carrot-or-sword slot, and index 2 is the carrot-only slot, which nothing
		// supplies.
		List<Object> widgets = List.of(slot(apple), "label", slot(carrot, sword), slot(carrot));
		Context context = new Context(new AbstractContainerScreen<>(menu) {});
		Object frame = new Object();
		assertEquals(Boolean.TRUE, available(widgets, 0, frame, context));
		assertEquals(Boolean.TRUE, available(widgets, 1, frame, context));
		assertEquals(Boolean.FALSE, available(widgets, 2, frame, context));
	}

	@Test
	void noSlotIsUnknownEmptySlotIsAvailableAndThePoolLastsOneFrame() {
		player.containerMenu = menu;
		List<SlotWidget> widgets = List.of(slot(carrot));
		assertNull(available(widgets, 1, new Object(), null));
		assertEquals(Boolean.TRUE, available(List.of(new SlotWidget(new EmiStack(ItemStack.EMPTY))), 0, new Object(), null));
		Object frame = new Object();
		assertEquals(Boolean.FALSE, available(widgets, 0, frame, null));
		te.getStorage().add(new StoredItemStack(new ItemStack(carrot, 1)));
		// Adding a carrot does not change the answer for the same frame object; only the fresh
		// frame on the next line sees it.
		assertEquals(Boolean.FALSE, available(widgets, 0, frame, null));
		assertEquals(Boolean.TRUE, available(widgets, 0, new Object(), null));
	}
}
