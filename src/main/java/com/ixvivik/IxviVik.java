package com.ixvivik;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Compatibility patches for the Tom's Simple Storage crafting terminal.
 */
@Mod(IxviVik.MOD_ID)
public class IxviVik {

	public static final String MOD_ID = "ixvivik";

	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Forge creates this for MOD_ID. It only logs, because the mixins do the patching.
	 */
	public IxviVik() {
		LOGGER.info("Tom's Simple Storage NBT fix loaded - JEI crafting terminal durability preview patch active.");
	}
}
