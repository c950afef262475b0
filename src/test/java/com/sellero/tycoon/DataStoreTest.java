/*
 * Saves an int, a boolean and a string under mark 7, then loads the resulting string back under
 * that mark and reads each value by its key.
 */
package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataStoreTest
{
	@Test
	public void savedValuesLoadBackUnderTheSameMark()
	{
		DataStore store = new DataStore();
		store.beginSave(7);
		store.saveInt(1, 42);
		store.saveBoolean(2, true);
		store.saveString(3, "Band");
		String data = store.finishSave();

		store.beginLoad(data, 7);
		assertEquals(42, store.loadInt(1, 0));
		assertTrue(store.loadBoolean(2, false));
		assertEquals("Band", store.loadString(3, ""));
		// Key 9 was never saved, so the given default, -1, comes back.
		assertEquals(-1, store.loadInt(9, -1));
		store.finishLoad();
	}
}
