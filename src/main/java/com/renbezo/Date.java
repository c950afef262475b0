package com.renbezo;

/**
 * A calendar day, as Calendar.giveDateAfter returns it.
 */
public class Date {

	public int year, month, day;

	public Date(int year, int month, int day){
		this.year = year;
		this.month = month;
		this.day = day;
	}
}
