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
}
