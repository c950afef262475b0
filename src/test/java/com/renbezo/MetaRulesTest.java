package com.renbezo;

import org.junit.Test;

import com.renbezo.events.DifficultyQuestion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the start and meta jobs rest on (plain JUnit): the difficulty unlocks. */
public class MetaRulesTest {

	/** Normal is always open; hard and insane only when unlocked, and the hint names the next lock. */
	@Test
	public void difficultyAnswersFollowTheUnlocks() {
		DifficultyQuestion locked = new DifficultyQuestion(false, false);
		assertTrue(locked.canAnswer(0, null));
		assertFalse(locked.canAnswer(1, null));
		assertFalse(locked.canAnswer(2, null));
		assertTrue(locked.text.contains("unlock hard"));

		DifficultyQuestion hard = new DifficultyQuestion(true, false);
		assertTrue(hard.canAnswer(1, null));
		assertFalse(hard.canAnswer(2, null));
		assertTrue(hard.text.contains("unlock insane"));

		DifficultyQuestion all = new DifficultyQuestion(true, true);
		assertTrue(all.canAnswer(1, null));
		assertTrue(all.canAnswer(2, null));
		assertFalse(all.text.contains("unlock"));
	}
}
