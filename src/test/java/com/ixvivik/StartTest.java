/*
 * One test asserts that the mixins reached StoredItemStack and that StandInLoader holds the
 * constructed mod.
 */
package com.ixvivik;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ixvivik.duck.StoredItemStackAccessor;
import com.tom.storagemod.util.StoredItemStack;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void forgeStandInAppliesTheMixinConfigAndConstructsTheMod() {
		// Passes only if a mixin added the accessor interface to StoredItemStack.
		assertInstanceOf(StoredItemStackAccessor.class, new StoredItemStack(ItemStack.EMPTY));
		assertInstanceOf(IxviVik.class, StandInLoader.MODS.get(IxviVik.MOD_ID));
	}
}
