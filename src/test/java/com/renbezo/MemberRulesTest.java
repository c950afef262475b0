package com.renbezo;

import org.junit.Test;

import static org.junit.Assert.*;

/** Plain rules of recruiting: how a past member's years are recorded. */
public class MemberRulesTest {

	/** A member who joins and leaves in one year shows that year alone; otherwise "from - to". */
	@Test
	public void pastMemberYears() {
		PastMemberInfo same = new PastMemberInfo("Ann", 3, 1977);
		assertTrue(same.still_in);
		assertEquals("Ann, bass", same.line1);
		assertEquals("1977 - ", same.line2);
		same.end(1977);
		assertFalse(same.still_in);
		assertEquals("1977", same.line2);

		PastMemberInfo span = new PastMemberInfo("Bo", 4, 1975);
		span.end(1981);
		assertEquals("Bo, drums", span.line1);
		assertEquals("1975 - 1981", span.line2);
	}
}
