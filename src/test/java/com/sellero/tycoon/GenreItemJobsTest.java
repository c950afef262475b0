package com.sellero.tycoon;

import static com.sellero.tycoon.GdxStart.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;

/** Genres, items, skills, perks, statistics, the ceremony and events, played from HOME through the tab bar. */
public class GenreItemJobsTest {

	/** A field of a control, read by name (the screens keep their parts package-private). */
	static Object get(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** A new game at HOME; a slot that holds a save is overwritten (its confirmation answered Yes). */
	static void home() throws Exception {
		toTitle();
		tap(1);
		waitFor(() -> game.loadMenu != null, 5000);
		frames(30);
		tap(0);
		frames(30);
		if (on(() -> game.isShowingEvent())) {
			tap(2);
			frames(30);
		}
		tap(1);
		tap(5);
		waitFor(() -> game.screenId == 1, 10000);
		tap(88f, 50f);
		frames(30);
		tap(2);
		frames(60);
		type("The Testers");
		tap(0);
		frames(60);
		for (int i = 6; i <= 10; i++) tap(i);
		tap(0);
		frames(30);
		tap(2);
		waitFor(() -> game.screenId == 28, 10000);
		frames(30);
		tap(2);
		tap(9);
		frames(30);
		tap(2);
		waitFor(() -> game.screenId == 5, 20000);
		frames(30);
		while (on(() -> game.isShowingEvent())) {
			tap(1);
			frames(20);
		}
	}

	/** A tab of the tab bar (0 HOME … 10 STATS). */
	static void tab(int i) throws Exception {
		tap(on(() -> game.menuBar.getButton(i)));
		frames(60);
	}
}
