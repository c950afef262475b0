/*
 * Launches the game under Robolectric on a 480 by 800 mdpi screen, checks that the view's thread
 * reports the START screen, writes the drawn frame to a PNG, and checks that the image has that
 * size and more than one colour.
 */
package com.renbezo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Android game's start (Start) reaches the title screen and draws it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startShowsTheTitleScreen() throws Exception {
		Start start = new Start();
		start.launch();
		try {
			assertEquals(G.SCREEN.START, start.view.thread.v.screen);
			File png = new File("target/android-screen-test.png");
			start.writePng(png);
			BufferedImage b = ImageIO.read(png);
			assertEquals(480, b.getWidth());
			assertEquals(800, b.getHeight());
			Set<Integer> colours = new HashSet<Integer>();
			// Sampling every fourth pixel each way reads 120 by 200 points, enough to tell a blank
			// frame from a drawn one.
			for (int y = 0; y < b.getHeight(); y += 4) {
				for (int x = 0; x < b.getWidth(); x += 4) {
					colours.add(b.getRGB(x, y));
				}
			}
			assertTrue("The title screen PNG is blank", colours.size() > 1);
		}
		finally {
			// Stopping in finally ends the launched game even when an assertion fails.
			start.stop();
		}
	}
}
