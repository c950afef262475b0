package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;
import com.a.a.widget.Margins;

/**
 * usedSets and usedRows hold the lists ready to hand out. freeSets and freeRows track the ones
 * handed out.
 */
public class ObjectPools {

	private Array freeSets = new Array();
	private Array usedSets = new Array();
	private Array freeRows = new Array();
	private Array usedRows = new Array();
	private Array freeCells = new Array();
	private Array usedCells = new Array();
	
	private Array pooledItems = new Array();
	
	public ObjectPools() {
		for(int c=0; c<10; c++) {
			pooledItems.add(new Margins());			
		}
	}

	/**
	 * Creates one new set when none is available, moves the first to the handed-out list and
	 * clears it before returning.
	 */
	public Array obtainSet() {
		if( this.usedSets.size == 0 ) {
		  Array newSet = new Array(); 
		  this.usedSets.add((Object) newSet);
		}

	    Array gadgetSet = (Array) this.usedSets.get(0);
		this.usedSets.removeValue(gadgetSet, true);
		this.freeSets.add((Object) gadgetSet);
		gadgetSet.clear();	
		return gadgetSet;
	}

	/**
	 * Puts a handed-out set back in the available list, cleared.
	 */
	public void releaseSet( Array set ) {
	  if( this.freeSets.contains(set, true) ) {
		this.freeSets.removeValue(set, true);
		this.usedSets.add((Object) set);
		set.clear();
	  }
	}

	 
	/**
	 * Works the same way as obtainSet, for rows.
	 */
	public Array obtainRow() {
		if( usedRows.size == 0 ) {
			Array newRow = new Array();
			this.usedRows.add((Object) newRow);
		}
	    Array row = (Array) usedRows.get(0);
		usedRows.removeValue(row, true);
		freeRows.add((Object) row);
		row.clear();	
		return row;
	}

	
	
	public void releaseRow(Array row) {
		if( freeRows.contains(row, true) ) {
			freeRows.removeValue(row, true);
			usedRows.add((Object) row);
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
