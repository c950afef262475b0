package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

/**
 * Every artist of one game (Game.members), made once in Game.createSubsystems. An artist's id is
 * his memberType, the number saves store for him: ten times his place (bandIndex 0 singer, 1
 * rhythm guitar, 2 lead guitar, 3 bass, 4 drums) plus his number in that place (slotIndex 0-4),
 * as the NEW ARTIST AVAILABLE events (Career) and the "perfect artist" achievements count them.
 * Numbers 0-2 of each place can be chosen for the line-up and hired from the start; numbers 3
 * and 4 become available with those events (Band3.addMember).
 */
public class ArtistRoster {

	// Names by place and number (index bandIndex*5+slotIndex).
	private static final String[] NAMES = {
		"Jack Slater", "Mona Vance", "Rick Holloway", "Lena Frost", "Dean Carver",
		"Tom Baxter", "Ollie Grant", "Sam Rivers", "Nick Stone", "Jade Monroe",
		"Eddie Blaze", "Carla Reyes", "Vic Morrow", "Axel Ward", "Ruby Knox",
		"Gus Harlan", "Mo Quinn", "Phil Dunn", "Ivy Marsh", "Lou Barker",
		"Bo Turner", "Kenny Lutz", "Meg Dawson", "Zack Pike", "Hank Ruiz"};

	// Per artist, in the same order: male (1) or female (0); charisma, creativity, songwriting,
	// live, stamina and singing (playing for the instrumentalists); age, birthday day and month;
	// two traits (Strings' trait list, -1 none). The artists of the events are the skilled ones.
	private static final int[][] DATA = {
		{1, 40, 25, 20, 35, 30, 45, 22, 14, 3, 12, -1},
		{0, 30, 35, 40, 20, 25, 40, 19, 2, 9, 22, -1},
		{1, 25, 20, 25, 40, 40, 35, 25, 30, 6, 9, 28},
		{0, 60, 55, 50, 60, 45, 70, 21, 11, 4, 18, -1},
		{1, 55, 60, 65, 50, 55, 75, 24, 7, 12, 20, 29},
		{1, 20, 30, 35, 25, 35, 40, 23, 5, 7, 19, -1},
		{1, 25, 25, 20, 30, 45, 35, 20, 18, 1, 10, -1},
		{0, 35, 40, 30, 20, 25, 45, 26, 27, 10, 8, -1},
		{1, 45, 50, 60, 55, 50, 65, 22, 3, 3, 25, -1},
		{0, 55, 50, 45, 60, 55, 70, 19, 9, 8, 11, 24},
		{1, 35, 30, 20, 40, 30, 45, 24, 21, 9, 23, -1},
		{0, 25, 40, 35, 25, 30, 40, 21, 16, 4, 2, -1},
		{1, 30, 20, 25, 35, 40, 35, 27, 1, 12, 26, -1},
		{1, 60, 45, 40, 65, 50, 70, 20, 28, 6, 14, -1},
		{0, 50, 60, 55, 50, 45, 75, 23, 12, 2, 13, 25},
		{1, 20, 25, 30, 30, 40, 40, 28, 4, 10, 16, -1},
		{1, 15, 35, 40, 20, 35, 45, 25, 13, 8, 27, -1},
		{1, 30, 25, 20, 35, 30, 35, 22, 24, 8, 5, -1},
		{0, 50, 55, 45, 55, 60, 65, 21, 6, 5, 15, -1},
		{1, 45, 50, 60, 45, 55, 70, 30, 19, 7, 17, 21},
		{1, 30, 20, 20, 40, 45, 40, 24, 10, 1, 17, -1},
		{1, 25, 30, 25, 30, 35, 45, 20, 26, 3, 19, -1},
		{0, 35, 25, 30, 25, 40, 35, 23, 8, 11, 7, -1},
		{1, 55, 45, 40, 60, 65, 70, 22, 15, 12, 13, -1},
		{1, 45, 40, 50, 55, 60, 75, 26, 30, 10, 9, 23}};

	private final Array<BandMember> artists = new Array<BandMember>();

	public ArtistRoster(Game game) {
		for (int place = 0; place < 5; place++) {
			for (int number = 0; number < 5; number++) {
				int[] row = DATA[place * 5 + number];
				BandMember artist = new BandMember(game, place * 10 + number, place, number, row[0] == 1);
				artist.setName(NAMES[place * 5 + number]);
				artist.setAbilities(row[1], row[2], row[3], row[4], row[5], row[6]);
				artist.setTourInfo(row[7], row[8], row[9]);
				for (int i = 10; i < 12; i++) {
					if (row[i] >= 0) {
						artist.applyStatus(row[i]);
					}
				}
				artists.add(artist);
				if (number < 3) {
					game.bandState.addMember(artist);
				}
			}
		}
	}

	/** The artist with that id (memberType), null for an id no artist has. */
	public BandMember findById(int id) {
		for (int i = 0; i < artists.size; i++) {
			if (artists.get(i).memberType == id) {
				return artists.get(i);
			}
		}
		return null;
	}
}
