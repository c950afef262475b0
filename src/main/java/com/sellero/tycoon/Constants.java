package com.sellero.tycoon;

/**
 * The empty text that cleared fields start from.
 */
public class Constants {
	public static final String EMPTY = "";
}
