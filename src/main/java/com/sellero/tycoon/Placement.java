package com.sellero.tycoon;

/**
 * A calendar date, as Career.offsetDate returns it. Callers read it under three naming schemes
 * that all mean year, month, day in that order: x/y/z, first/second/third, and x/y/layer. The
 * ...Value names follow the event slots the date is copied into (thirdValue year, secondValue
 * month, firstValue day, as Career.recalculateDate stores it).
 */
public class Placement {
	public final int year;
	public final int month;
	public final int day;

	public final int x;
	public final int y;
	public final int z;
	public final int layer;

	public final int first;
	public final int second;
	public final int third;

	public final int thirdValue;
	public final int secondValue;
	public final int firstValue;

	public Placement(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		x = year;
		y = month;
		z = day;
		layer = day;
		first = year;
		second = month;
		third = day;
		thirdValue = year;
		secondValue = month;
		firstValue = day;
	}
}
