/*
 * Recycles libGDX Arrays so callers can reuse lists rather than allocate new ones. The sets and
 * the rows are two independent pools. Obtaining moves an array from free to used, creating one if
 * free is empty, and releasing moves it back; both steps clear it. The constructor also fills
 * pooledItems with ten Margins.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.a.a.widget.Margins;

/**
 * freeSets and freeRows hold the lists ready to hand out. usedSets and usedRows track the ones
 * handed out.
 */
public class ObjectPools {

	private Array usedSets = new Array();
	private Array freeSets = new Array();
	private Array usedRows = new Array();
	private Array freeRows = new Array();
	private Array usedCells = new Array();
	private Array freeCells = new Array();
	
	private Array pooledItems = new Array();
	
	public ObjectPools() {
		for(int c=0; c<10; c++) {
			pooledItems.add(new Margins());			
		}
	}

	public Array obtainSet() {
		if( this.freeSets.size == 0 ) {
		  Array newSet = new Array(); 
		  this.freeSets.add((Object) newSet);
		}

	    // Takes the first free array; removeValue with true compares by identity, so only this
	    // instance leaves the free list.
	    Array gadgetSet = (Array) this.freeSets.get(0);
		this.freeSets.removeValue(gadgetSet, true);
		this.usedSets.add((Object) gadgetSet);
		gadgetSet.clear();	
		return gadgetSet;
	}

	/**
	 * Only an array currently in usedSets is accepted; releasing it twice or passing one from
	 * elsewhere does nothing.
	 */
	public void releaseSet( Array set ) {
	  if( this.usedSets.contains(set, true) ) {
		this.usedSets.removeValue(set, true);
		this.freeSets.add((Object) set);
		set.clear();
	  }
	}

	 
	public Array obtainRow() {
		if( freeRows.size == 0 ) {
			Array newRow = new Array();
			this.freeRows.add((Object) newRow);
		}
	    Array row = (Array) freeRows.get(0);
		freeRows.removeValue(row, true);
		usedRows.add((Object) row);
		row.clear();	
		return row;
	}

	
	
	public void releaseRow(Array row) {
		if( usedRows.contains(row, true) ) {
			usedRows.removeValue(row, true);
			freeRows.add((Object) row);
			row.clear();
		}
	}

	

	// The names the callers use: string lists come from the sets, number lists from the rows.
	public Array obtain() {
		return obtainSet();
	}

	public Array obtainStrings() {
		return obtainSet();
	}

	public void free(Array set) {
		releaseSet(set);
	}

	public void release(Array set) {
		releaseSet(set);
	}

	public void freeStrings(Array set) {
		releaseSet(set);
	}

	public Array obtainNumbers() {
		return obtainRow();
	}

	public void freeNumbers(Array row) {
		releaseRow(row);
	}
}
