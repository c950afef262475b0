package com.sellero.tycoon;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start of the libGDX game. Files are read with Gdx.files.internal relative to the
 * working directory, so it is started from the assets folder (see the README).
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Band manager");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		config.useVsync(true);
		new Lwjgl3Application(new Game(), config);
	}
}
