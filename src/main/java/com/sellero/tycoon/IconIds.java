/*
 * Maps a kind number to an icon id through a fixed chain of comparisons, checked in kind order
 * until one matches.
 */
package com.sellero.tycoon;

public class IconIds {
	public static int iconFor(int kind) {
		// Kinds 0 to 39 each map to a different id from 1 to 40, so no two kinds share an icon;
		// any other kind, such as 40 or -1, returns -1. Example: kind 8 gives 31.
		int iconId = -1;
		if(kind == 0) { iconId = 18; }
		else if(kind == 1) {iconId = 22; }
		else if(kind == 2) { iconId = 6; }
		else if(kind == 3) { iconId = 19; }
		else if(kind == 4) { iconId = 2; }
		else if(kind == 5) { iconId = 17; }
		else if(kind == 6) { iconId = 26; } 
		else if(kind == 7) { iconId = 25; } 
		else if(kind == 8) { iconId = 31; }
		else if(kind == 9) { iconId = 8; }
		else if(kind == 10) { iconId = 12; } 
		else if(kind == 11) { iconId = 14; } 
		else if(kind == 12) { iconId = 28; } 
		else if(kind == 13) { iconId = 32; } 
		else if(kind == 14) { iconId = 9; } 
		else if(kind == 15) { iconId = 36; }
		else if(kind == 16) { iconId = 20; }
		else if(kind == 17) { iconId = 24; }
		else if(kind == 18) { iconId = 13; }
		else if(kind == 19) { iconId = 7; }
		else if(kind == 20) { iconId = 10; }
		else if(kind == 21) { iconId = 39; }
		else if(kind == 22) { iconId = 38; }
		else if(kind == 23) { iconId = 30; }
		else if(kind == 24) { iconId = 37; }
		else if(kind == 25) { iconId = 40; }
		else if(kind == 26) { iconId = 16; }
		else if(kind == 27) { iconId = 29; }
		else if(kind == 28) { iconId = 1; }
		else if(kind == 29) { iconId = 21; }		
		else if(kind == 30) { iconId = 27; }
		else if(kind == 31) { iconId = 11; }
		else if(kind == 32) { iconId = 5; }
		else if(kind == 33) { iconId = 4; }
		else if(kind == 34) { iconId = 3; }
		else if(kind == 35) { iconId = 23; }
		else if(kind == 36) { iconId = 33; }
		else if(kind == 37) { iconId = 15; }
		else if(kind == 38) { iconId = 34; }
		else if(kind == 39) { iconId = 35; }
		return iconId;		
	}
}
