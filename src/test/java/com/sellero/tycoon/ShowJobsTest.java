package com.sellero.tycoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.game.event.Event;
import com.game.event.StartEvent;

/** Interviews and special-event shows, played from HOME. */
public class ShowJobsTest {

	/** The event the dialog box shows now, or null. */
	static Event topic(Game game) throws Exception {
		Field p = Game.class.getDeclaredField("helpPanel");
		Field f = HelpPanel.class.getDeclaredField("topic");
		p.setAccessible(true);
		f.setAccessible(true);
		return GdxStart.on(() -> game.isShowingEvent() ? (Event) f.get(p.get(game)) : null);
	}

	/** Reads away the notices in the dialog box until the one titled so is shown. */
	static void dialogUntil(Game game, String title) throws Exception {
		for (int i = 0; i < 20; i++) {
			GdxStart.waitFor(() -> game.isShowingEvent(), 20000);
			GdxStart.frames(40);
			Event e = topic(game);
			if (e != null && title.equals(e.title)) return;
			GdxStart.tap(88f, 50f);
		}
		throw new AssertionError("no dialog " + title);
	}

	static Game home(String band) throws Exception {
		GdxStart.toTitle();
		Game game = GdxStart.game();
		GdxStart.newGameToHome(band);
		GdxStart.run(() -> game.tickInterval = 10000f);
		for (int i = 0; i < 15 && GdxStart.on(() -> game.isShowingEvent()); i++) {
			GdxStart.frames(40);
			GdxStart.tap(88f, 50f);
		}
		return game;
	}

	@Test
	public void interviewIsAnsweredToItsEnd() throws Exception {
		Game game = home("The Talkers");
		try {
			int fans = GdxStart.on(() -> game.bandState.getFans());
			int asked = GdxStart.on(() -> game.bandState.totalQuestionsAnswered);
			// The journalist's letter, as the calendar posts it on its day.
			GdxStart.run(() -> game.popupLayer.show(new StartEvent(game.calendar.getYear(), game.calendar.getMonth(), game.calendar.getDay())));
			dialogUntil(game, "INTERVIEW");
			GdxStart.tap(2); // Yes
			GdxStart.waitFor(() -> game.screenId == 2, 10000);
			dialogUntil(game, "PREPARE FOR INTERVIEW");
			GdxStart.tap(3); // To get more fans
			GdxStart.waitFor(() -> !game.isShowingEvent() && game.bandState.questionNo == 1, 10000);
			for (int q = 1; q <= 5; q++) {
				int card = q - 1;
				GdxStart.tap(card); // each member answers one question
				assertTrue(GdxStart.on(() -> game.bandState.answering));
				int next = q + 1;
				GdxStart.waitFor(() -> !game.bandState.answering && (game.bandState.questionNo == next || game.isShowingEvent()), 10000);
			}
			dialogUntil(game, "END OF INTERVIEW");
			assertEquals(asked + 5, (int) GdxStart.on(() -> game.bandState.totalQuestionsAnswered));
			int right = GdxStart.on(() -> game.bandState.correctAnswers);
			assertTrue(right < 5 || GdxStart.on(() -> game.achievements.isUnlocked(21)));
			assertTrue(right == 0 || GdxStart.on(() -> game.bandState.getFans()) > fans);
			GdxStart.tap(88f, 50f);
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** A field of a screen that keeps it to itself. */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return GdxStart.on(() -> f.get(o));
	}

	@Test
	public void specialEventShowIsPlayedToItsEnd() throws Exception {
		Game game = home("The Showmen");
		try {
			int played = GdxStart.on(() -> game.bandState.showsPlayed);
			// The next offer is due tomorrow: a day passes and it comes.
			GdxStart.run(() -> { game.bandState.showDelay = 1; game.tickInterval = 1f; });
			GdxStart.waitFor(() -> game.bandState.showActive, 20000);
			GdxStart.run(() -> game.tickInterval = 10000f);
			dialogUntil(game, "SPECIAL EVENT");
			GdxStart.tap(88f, 50f);
			GdxStart.waitFor(() -> !game.isShowingEvent(), 10000);
			// The offer's icon in the effect bar asks again, with Accept.
			int icon = GdxStart.on(() -> {
				int k = 0;
				for (int i = 0; i < game.notices.slotIds.length; i++) {
					if (!game.notices.slotUsed[i]) continue;
					if (game.notices.slotIds[i] == 20) return k;
					k++;
				}
				return -1;
			});
			GdxStart.tap(GdxStart.on(() -> game.footerBar.icons.get(icon)));
			GdxStart.frames(20);
			dialogUntil(game, "SPECIAL EVENT");
			GdxStart.tap(3); // Accept
			GdxStart.waitFor(() -> game.screenId == 33, 10000);
			GdxStart.frames(30);
			com.a.a.ui.PerformanceScreen show = game.tempoState;
			GdxStart.tap((com.a.a.widget.Widget) field(show, "prepButton")); // past the showtime intro
			// Each act: START, then the members play it out.
			long end = System.currentTimeMillis() + 400000;
			while (GdxStart.on(() -> game.screenId) == 33 && System.currentTimeMillis() < end) {
				if ((Integer) field(show, "phase") == 0) GdxStart.tap((com.a.a.widget.Widget) field(show, "playButton"));
				Thread.sleep(200);
			}
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
			assertEquals(played + 1, (int) GdxStart.on(() -> game.bandState.showsPlayed));
			boolean won = GdxStart.on(() -> game.bandState.completedActs >= game.bandState.getTourCapacity());
			dialogUntil(game, won ? "SUCCESS" : "FAILURE");
			GdxStart.tap(88f, 50f);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}
}
