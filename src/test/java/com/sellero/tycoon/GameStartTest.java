package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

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

	/** The title's three social buttons open their addresses through the system (Gdx.net, recorded here instead of a browser). */
	@Test
	public void socialLinksOpenTheirAddresses() throws Exception {
		Game game = GdxStart.game();
		GdxStart.toTitle();
		Net net = Gdx.net;
		List<String> opened = new ArrayList<>();
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
			(proxy, m, args) -> {
				if (!m.getName().equals("openURI")) return m.invoke(net, args);
				opened.add((String) args[0]);
				return true;
			});
		try {
			// facebook, soundcloud, twitter: the last three controls of the title.
			for (int i = 3; i <= 5; i++) {
				GdxStart.tap(i);
			}
			GdxStart.waitFor(() -> opened.size() == 3, 10000);
		} finally {
			Gdx.net = net;
		}
		assertEquals(Arrays.asList(game.strings.facebookUrl, game.strings.soundcloudUrl, game.strings.twitterUrl), opened);
	}
}
