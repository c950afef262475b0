package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

/**
 * A finished album as the career keeps it (game.career.latestAlbum): its type, results, genre,
 * label share and the eight production options it was made with, plus the singles released
 * from it.
 */
public class ReleasedAlbum {
	Game game;
	public int type;
	public int score;
	public float rating;
	public int fans;
	int sales;
	int genre;
	public String title;
	public int share;
	public int[] options;
	public Array<Gadget> singles;

	public ReleasedAlbum(Game game, int type, int score, float rating, int fans, int sales, int genre, String title, int share,
			int option0, int option1, int option2, int option3, int option4, int option5, int option6, int option7) {
		this.game = game;
		this.type = type;
		this.score = score;
		this.rating = rating;
		this.fans = fans;
		this.sales = sales;
		this.genre = genre;
		this.title = title;
		this.share = share;
		options = new int[] {option0, option1, option2, option3, option4, option5, option6, option7};
		singles = new Array<Gadget>();
	}

	public int getSingleCount() {
		return singles.size;
	}

	public int getSales() {
		return sales;
	}

	public int getGenre() {
		return genre;
	}

	/**
	 * A single is publicity for its album: the album on the market lists it, and the fame it
	 * brings is added to its hype.
	 */
	public void addSingle(Gadget single, int fame) {
		singles.add(single);
		if (game.band2.album != null) {
			game.band2.album.addEntry(single, fame);
		}
	}
}
