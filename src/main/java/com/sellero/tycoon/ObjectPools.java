package com.sellero.tycoon;

import com.badlogic.gdx.utils.a_2;
import com.a.a.widget.Margins;

/**
 * usedSets and usedRows hold the lists ready to hand out. freeSets and freeRows track the ones
 * handed out.
 */
public class ObjectPools {

	private a_2 freeSets = new a_2();
	private a_2 usedSets = new a_2();
	private a_2 freeRows = new a_2();
	private a_2 usedRows = new a_2();
	private a_2 freeCells = new a_2();
	private a_2 usedCells = new a_2();
	
	private a_2 pooledItems = new a_2();
	
	public ObjectPools() {
		for(int c=0; c<10; c++) {
			pooledItems.a(new Margins());			
		}
	}

	/**
	 * Creates one new set when none is available, moves the first to the handed-out list and
	 * clears it before returning.
	 */
	public a_2 obtainSet() {
		if( this.usedSets.b == 0 ) {
		  a_2 newSet = new a_2(); 
		  this.usedSets.a((Object) newSet);
		}

	    a_2 gadgetSet = (a_2) this.usedSets.a(0);
		this.usedSets.b(gadgetSet, true);
		this.freeSets.a((Object) gadgetSet);
		gadgetSet.d();	
		return gadgetSet;
	}

	/**
	 * Puts a handed-out set back in the available list, cleared.
	 */
	public void releaseSet( a_2 set ) {
	  if( this.freeSets.a(set, true) ) {
		this.freeSets.b(set, true);
		this.usedSets.a((Object) set);
		set.d();
	  }
	}

	 
	/**
	 * Works the same way as obtainSet, for rows.
	 */
	public a_2 obtainRow() {
		if( usedRows.b == 0 ) {
			a_2 newRow = new a_2();
			this.usedRows.a((Object) newRow);
		}
	    a_2 row = (a_2) usedRows.a(0);
		usedRows.b(row, true);
		freeRows.a((Object) row);
		row.d();	
		return row;
	}

	
	
	public void releaseRow(a_2 row) {
		if( freeRows.a(row, true) ) {
			freeRows.b(row, true);
			usedRows.a((Object) row);
			row.d();
		}
	}

	
}
