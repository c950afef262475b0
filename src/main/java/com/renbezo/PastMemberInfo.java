/*
 * Holds a former or current band member's display lines: line1 is the name with its instrument,
 * and line2 is a year range that stays open until end is called.
 */
package com.renbezo;

import java.io.Serializable;

public class PastMemberInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	String line1, line2;
	int year_in;
	boolean still_in;
	int instrument;
	
	public PastMemberInfo(String name, int instrument, int year_in)
	{
		line1 = name;
		this.year_in = year_in;
		still_in = true;
		// 0 = singer, 1 = rhythm guitar, 2 = lead guitar, 3 = bass guitar, 4 = drums
		this.instrument = instrument;
		
		// An instrument code outside 0–4 leaves line1 as the bare name.
		switch (instrument)
		{
			case 0 :
				line1 = line1.concat(", vocals");
				break;
			case 1 :
				line1 = line1.concat(", rhythm guitar");
				break;
			case 2 :
				line1 = line1.concat(", lead guitar");
				break;
			case 3 :
				line1 = line1.concat(", bass");
				break;
			case 4 :
				line1 = line1.concat(", drums");
				break;
		}
		
		// The range starts open-ended, for example "1999 - ", and end completes it.
		line2 = Integer.toString(year_in) + " - ";
	}
	
	public void end(int year)
	{
		// Leaving in the joining year shows a single year; otherwise the end year is appended, so
		// 1999 then 2003 gives "1999 - 2003".
		if (year == year_in)
			line2 = Integer.toString(year_in);
		else
		{
			line2 = line2.concat(Integer.toString(year));
		}
		this.still_in = false;
	}
}
