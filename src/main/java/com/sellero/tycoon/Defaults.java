package com.sellero.tycoon;

/**
 * Start value of the album title, before the player or the title generator names the album.
 */
public class Defaults {
	public static final String albumTitle = "";
}
