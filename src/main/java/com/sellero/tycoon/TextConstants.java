package com.sellero.tycoon;

/**
 * Start value of cached texts that are filled in once their source is known.
 */
public class TextConstants {
	public static final String DEFAULT = "";
}
