package com.sellero.tycoon;

/**
 * Start value of an ability's description, which each ability sets later.
 */
public class Texts {
	public static final String defaultDescription = "";
}
