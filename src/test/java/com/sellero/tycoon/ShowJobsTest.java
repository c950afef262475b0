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

	/**
	 * Reads away the notices in the dialog box until the one titled so is shown; a question that came in between
	 * (a tap beside its options leaves it up) is answered with its bottom option.
	 */
	static void dialogUntil(Game game, String title) throws Exception {
		for (int i = 0; i < 20; i++) {
			GdxStart.waitFor(() -> game.isShowingEvent(), 20000);
			GdxStart.frames(40);
			Event e = topic(game);
			if (e != null && title.equals(e.title)) return;
			if (e != null && e.options != null && e.options.size > 0) GdxStart.tap(1);
			else GdxStart.tap(88f, 50f);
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

	/** The interview with each goal's card, bottom option first: 4 more fame, 3 more fans, 2 better reputation, 1 worse reputation. */
	@Test
	public void interviewIsAnsweredToItsEnd() throws Exception {
		Game game = home("The Talkers");
		try {
			for (int goal : new int[] {3, 4, 2, 1}) {
				int fans = GdxStart.on(() -> game.bandState.getFans());
				int fame = GdxStart.on(() -> game.bandState.getFame());
				float tilt = GdxStart.on(() -> game.bandState.tilt);
				int asked = GdxStart.on(() -> game.bandState.totalQuestionsAnswered);
				// The journalist's letter, as the calendar posts it on its day.
				GdxStart.run(() -> game.popupLayer.show(new StartEvent(game.calendar.getYear(), game.calendar.getMonth(), game.calendar.getDay())));
				dialogUntil(game, "INTERVIEW");
				GdxStart.tap(2); // Yes
				GdxStart.waitFor(() -> game.screenId == 2, 10000);
				dialogUntil(game, "PREPARE FOR INTERVIEW");
				GdxStart.tap(goal);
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
				boolean none = right == 0;
				if (goal == 3) assertTrue(none || GdxStart.on(() -> game.bandState.getFans()) > fans);
				if (goal == 4) assertTrue(none || GdxStart.on(() -> game.bandState.getFame()) > fame);
				if (goal == 2) assertTrue(none || GdxStart.on(() -> game.bandState.tilt) > tilt);
				if (goal == 1) assertTrue(none || GdxStart.on(() -> game.bandState.tilt) < tilt);
				GdxStart.tap(88f, 50f);
				GdxStart.waitFor(() -> game.screenId == 5, 10000);
			}
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** A field of a screen that keeps it to itself. */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!f.getName().equals(name)) continue;
				f.setAccessible(true);
				return GdxStart.on(() -> f.get(o));
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The next special-event offer, taken from its icon in the effect bar with Accept: the show (screen 33). */
	static void showAccepted(Game game) throws Exception {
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
	}

	@Test
	public void specialEventShowIsPlayedToItsEnd() throws Exception {
		Game game = home("The Showmen");
		try {
			int played = GdxStart.on(() -> game.bandState.showsPlayed);
			showAccepted(game);
			com.a.a.ui.PerformanceScreen show = game.tempoState;
			GdxStart.tap((com.a.a.widget.Widget) field(show, "prepButton")); // past the showtime intro
			// Each act: START, then the members play it out, or FINISH buys it once the skillpoints cover it.
			com.a.a.widget.Widget finish = (com.a.a.widget.Widget) field(show, "finishButton");
			long end = System.currentTimeMillis() + 400000;
			while (GdxStart.on(() -> game.screenId) == 33 && System.currentTimeMillis() < end) {
				int phase = (Integer) field(show, "phase");
				if (phase == 0) GdxStart.tap((com.a.a.widget.Widget) field(show, "playButton"));
				if (phase == 2 && GdxStart.on(() -> finish.touchable)) GdxStart.tap(finish);
				Thread.sleep(200);
			}
			GdxStart.waitFor(() -> game.screenId == 5, 10000);
			assertEquals(played + 1, (int) GdxStart.on(() -> game.bandState.showsPlayed));
			assertTrue((Integer) field(show, "comboCount") > 0);
			boolean won = GdxStart.on(() -> game.bandState.completedActs >= game.bandState.getTourCapacity());
			dialogUntil(game, won ? "SUCCESS" : "FAILURE");
			GdxStart.tap(88f, 50f);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void reviveRestoresTheMembersBetweenActs() throws Exception {
		Game game = home("The Revivers");
		try {
			showAccepted(game);
			com.a.a.ui.PerformanceScreen show = game.tempoState;
			GdxStart.tap((com.a.a.widget.Widget) field(show, "prepButton")); // past the showtime intro
			// The show's skillpoints enough for a revive (a new band's members earn a few per act).
			java.lang.reflect.Method setScore = com.a.a.ui.PerformanceScreen.class.getDeclaredMethod("setScore", int.class);
			setScore.setAccessible(true);
			GdxStart.run(() -> { try { setScore.invoke(show, 40); } catch (Exception e) { throw new IllegalStateException(e); } });
			// The acts are played (START) until, between two acts, REVIVE takes a tap: the members are worn.
			com.a.a.widget.Widget revive = (com.a.a.widget.Widget) field(show, "reviveButton");
			long end = System.currentTimeMillis() + 400000;
			while (!GdxStart.on(() -> revive.touchable) && GdxStart.on(() -> game.screenId) == 33 && System.currentTimeMillis() < end) {
				if ((Integer) field(show, "phase") == 0) GdxStart.tap((com.a.a.widget.Widget) field(show, "playButton"));
				Thread.sleep(200);
			}
			int score = (Integer) field(show, "score");
			GdxStart.tap(revive);
			assertEquals(1, (int) (Integer) field(show, "reviveCount"));
			// Every member is back to full (1000) for the next act, paid from the score.
			assertTrue((Integer) field(show, "score") < score);
			assertTrue(GdxStart.on(() -> {
				for (Object m : game.bandState.members) if (((BandMember) m).recordingProgress < 1000f) return false;
				return true;
			}));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void liveAlbumTourEndsInTheLiveAlbum() throws Exception {
		Game game = home("The Live Ones");
		GdxStart.run(() -> game.tickInterval = 1f);
		try {
			// The live album's requirement beside touring: five studio albums since the last one.
			GdxStart.run(() -> game.songState.releaseCount = 5);
			GdxStart.tap(56.6f, 15f); // TOUR
			GdxStart.waitFor(() -> game.screenId == 19 && !game.isShowingEvent(), 10000);
			GdxStart.frames(20);
			// The wheel over the map steps through the tour types to the live album.
			com.a.a.widget.Widget map = (com.a.a.widget.Widget) field(game.tourScreen, "mapPanel");
			int[] p = GdxStart.on(() -> {
				com.badlogic.gdx.math.Vector3 v = game.camera.project(new com.badlogic.gdx.math.Vector3(map.getCenterX(), map.getCenterY(), 0));
				return new int[] {(int) v.x, com.badlogic.gdx.Gdx.graphics.getHeight() - 1 - (int) v.y};
			});
			for (int i = 0; i < 3; i++) {
				GdxStart.run(() -> game.touchDragged(1, p[0], p[1]));
				GdxStart.frames(10);
			}
			assertEquals(3, (int) GdxStart.on(() -> game.venueState.tier));
			Object left = field(game.tourScreen, "cityPanelLeft");
			com.badlogic.gdx.utils.Array<?> cards = (com.badlogic.gdx.utils.Array<?>) field(left, "memberBars");
			for (int i = 0; i < 5; i++) {
				GdxStart.tap((com.a.a.widget.Widget) field(cards.get(i), "playButton"));
				GdxStart.frames(10);
			}
			assertTrue(GdxStart.on(() -> game.venueState.canPerform()));
			GdxStart.tap((com.a.a.widget.Widget) field(game.tourScreen, "startButton"));
			GdxStart.waitFor(() -> game.screenId == 20 && game.venueState.active, 10000);
			// At the tour's end the live album is made from its happiness (transition 11).
			GdxStart.waitFor(() -> game.screenId == 11 && !game.venueState.active, 120000);
			assertEquals(4, (int) GdxStart.on(() -> game.songState.albumType));
			assertTrue(GdxStart.on(() -> game.songState.albumSales) >= 1);
			// Then it is recorded and released.
			AlbumJobsTest.recordAndRelease(4);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	/** A new game, two cities planned on the TOUR tab and START (as TourBattleJobsTest's tour): its gig screen, no day passing. */
	static Game tourStarted(String band) throws Exception {
		Game game = home(band);
		GdxStart.tap(56.6f, 15f); // TOUR
		GdxStart.waitFor(() -> game.screenId == 19 && !game.isShowingEvent(), 10000);
		GdxStart.frames(20);
		com.badlogic.gdx.utils.Array<?> cards = (com.badlogic.gdx.utils.Array<?>) field(field(game.tourScreen, "cityPanelLeft"), "memberBars");
		GdxStart.tap((com.a.a.widget.Widget) field(cards.get(0), "playButton"));
		GdxStart.frames(10);
		GdxStart.tap((com.a.a.widget.Widget) field(cards.get(1), "playButton"));
		GdxStart.frames(10);
		GdxStart.tap((com.a.a.widget.Widget) field(game.tourScreen, "startButton"));
		GdxStart.waitFor(() -> game.screenId == 20 && game.venueState.active, 10000);
		return game;
	}

	/** Days pass again at a day a second, from a fresh day (no backlog of the paused time). */
	static void daysPass(Game game) throws Exception {
		GdxStart.run(() -> { game.bandState.dayTimer = 0f; game.tickInterval = 1f; });
	}

	@Test
	public void interviewOnTourReturnsToTheTour() throws Exception {
		Game game = tourStarted("The Travellers");
		try {
			// The journalist's letter falls due tomorrow: the calendar posts it on the gig screen while the tour has days left.
			GdxStart.run(() -> {
				Placement d = game.calendar.dateAfter(0, 0, 1);
				game.calendar.addEvent(new StartEvent(d.year, d.month, d.day));
			});
			daysPass(game);
			dialogUntil(game, "INTERVIEW");
			GdxStart.run(() -> game.tickInterval = 10000f);
			int tick = GdxStart.on(() -> game.venueState.tourTick);
			GdxStart.tap(2); // Yes
			GdxStart.waitFor(() -> game.screenId == 2, 10000);
			assertEquals(20, (int) GdxStart.on(() -> game.bandState.interviewType));
			dialogUntil(game, "PREPARE FOR INTERVIEW");
			GdxStart.tap(3); // To get more fans
			GdxStart.waitFor(() -> !game.isShowingEvent() && game.bandState.questionNo == 1, 10000);
			for (int q = 1; q <= 5; q++) {
				GdxStart.tap(q - 1);
				int next = q + 1;
				GdxStart.waitFor(() -> !game.bandState.answering && (game.bandState.questionNo == next || game.isShowingEvent()), 10000);
			}
			dialogUntil(game, "END OF INTERVIEW");
			GdxStart.tap(88f, 50f);
			// Back on the tour's gig screen, which goes on from the day it left.
			GdxStart.waitFor(() -> game.screenId == 20, 10000);
			assertTrue(GdxStart.on(() -> game.venueState.active && game.venueState.tourTick == tick));
			daysPass(game);
			GdxStart.waitFor(() -> game.venueState.tourTick > tick || game.screenId != 20, 20000);
			assertTrue(GdxStart.on(() -> game.venueState.tourTick > tick));
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void riotOnTourIsCalmedWithSkillpoints() throws Exception {
		Game game = tourStarted("The Rioters");
		try {
			// The gig makes its first happiness (a riot needs some to take).
			daysPass(game);
			GdxStart.waitFor(() -> game.venueState.happiness > 0, 20000);
			GdxStart.run(() -> game.tickInterval = 10000f);
			// startTour's roll (20 percent for a city of the trend's rival genre) scheduled the riot in the first city,
			// tomorrow; skillpoints enough to calm it.
			GdxStart.run(() -> {
				Tour t = game.venueState;
				t.eventIndex = (Integer) t.members.get(0);
				t.eventTick = t.tourTick;
				game.bandState.bandPoints += 100;
			});
			daysPass(game);
			dialogUntil(game, "RIOT!");
			GdxStart.run(() -> game.tickInterval = 10000f);
			int points = GdxStart.on(() -> game.bandState.getSkillpoints());
			Field f = com.game.event.RiotDialog.class.getDeclaredField("skillCost");
			f.setAccessible(true);
			int cost = f.getInt(topic(game)); // 10 + 5 per city level, at most the crowd limit
			int happy = GdxStart.on(() -> game.venueState.happiness + game.venueState.bonusHappiness);
			GdxStart.tap(2); // Let's show 'em!
			assertEquals(points - cost, (int) GdxStart.on(() -> game.bandState.getSkillpoints()));
			assertTrue(GdxStart.on(() -> game.venueState.happiness + game.venueState.bonusHappiness) >= happy + 2);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}

	@Test
	public void speechOnTourRaisesHappiness() throws Exception {
		Game game = tourStarted("The Speechmakers");
		try {
			// The Tour Speech skill learned (fanEnabled) and this tour's 50 percent roll won (spotlight): from the tour's
			// tenth day the lead member, when idle, asks what to talk about.
			// No riot rolled for this tour (a riot's "Do nothing" would leave the members worn and the lead busy).
			GdxStart.run(() -> {
				new com.a.a.skills.TourSpeech().applyEffect(game, false);
				game.venueState.spotlight = true;
				game.venueState.eventIndex = -1;
			});
			daysPass(game);
			dialogUntil(game, "SPEECH");
			GdxStart.run(() -> game.tickInterval = 10000f);
			assertTrue(GdxStart.on(() -> game.venueState.fanEventDone && game.venueState.tourTick >= 10));
			int happy = GdxStart.on(() -> game.venueState.happiness + game.venueState.bonusHappiness);
			GdxStart.tap(3); // the first topic
			assertTrue(GdxStart.on(() -> game.venueState.happiness + game.venueState.bonusHappiness) >= happy + 3);
		} finally {
			GdxStart.run(() -> game.tickInterval = 1f);
		}
	}
}
