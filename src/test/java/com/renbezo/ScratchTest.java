package com.renbezo;
import org.junit.*; import org.junit.runner.RunWith; import org.robolectric.*; import org.robolectric.annotation.*;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSurface.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
	@Test public void flow() throws Exception {
		long t0=System.currentTimeMillis(); Start s = new Start(); s.launch(); System.out.println("launch ms " + (System.currentTimeMillis()-t0)); t0=System.currentTimeMillis();
		s.newGameToHome(); System.out.println("home ms " + (System.currentTimeMillis()-t0));
		assertEquals(G.SCREEN.HOME, s.t().v.screen);
		s.writePng(new java.io.File("/tmp/scr/home.png"));
		System.out.println("band=" + s.t().band.name + " day " + s.t().calendar.day);
		s.stop();
	}
}
