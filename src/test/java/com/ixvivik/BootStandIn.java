package com.ixvivik;

import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the Forge stand-in before JUnit loads a test class, so the mixins' targets load through Mixin. */
public class BootStandIn implements LauncherSessionListener {

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			StandInLoader.boot();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
