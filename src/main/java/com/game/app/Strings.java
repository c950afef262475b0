package com.game.app;

/**
 * The empty text that texts built up piece by piece start from.
 */
public class Strings {
	public static final String EMPTY = "";
}
