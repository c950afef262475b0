package com.sellero.tycoon;

/**
 * One display mode offered by ResolutionScreen: its size, whether it fills the screen, and
 * whether the picture keeps its aspect with bars.
 */
public class Screen {
	public int width;
	public int height;
	public boolean fullscreen;
	public boolean letterbox;

	public Screen(int width, int height, boolean fullscreen, boolean letterbox) {
		this.width = width;
		this.height = height;
		this.fullscreen = fullscreen;
		this.letterbox = letterbox;
	}
}
