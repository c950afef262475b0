package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;

import org.junit.Test;

/** The desktop start: the title screen, and a new game played through to HOME. */
public class GameStartTest {

	@Test
	public void newGameReachesHome() throws Exception {
		Game game = GdxStart.game();
		// The launcher opens the title (27); an earlier test may have left another screen.
		GdxStart.toTitle();
		assertEquals(27, game.screenId);
		GdxStart.newGameToHome("The Testers");
		assertEquals(5, game.screenId);
		assertEquals("The Testers", game.bandState.bandName);
		assertEquals(5, game.bandState.artists.size);
		assertNotNull(game.menuBar);
		GdxStart.shot(new File(System.getProperty("basedir", ".."), "target/gdx-home.png"));
	}
}
