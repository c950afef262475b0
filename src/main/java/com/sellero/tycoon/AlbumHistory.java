package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

/**
 * The band's album career (Game.career): every released album, the latest one (whose singles can
 * still be released), the count, the best average rating and the albums that became classics.
 * deferEvents holds back the end of songwriting and recording; Album then only sets the pending
 * flags.
 */
public class AlbumHistory {
	private final Game game;

	public Array<ReleasedAlbum> albums;
	public ReleasedAlbum latestAlbum;
	public int albumCount;
	public float bestAverageRating;
	public boolean discographyLimitShown;
	public Array<String> classicAlbums;

	public boolean deferEvents;
	public boolean pendingRecordingEnd;
	public boolean pendingSongwritingEnd;

	public AlbumHistory(Game game) {
		this.game = game;
		albums = new Array<ReleasedAlbum>();
		classicAlbums = new Array<String>();
	}

	/** A finished album: it becomes the latest one and goes on the market (Band2.releaseAlbum). */
	public void addAlbum(ReleasedAlbum album) {
		albums.add(album);
		latestAlbum = album;
		int[] o = album.options;
		// Character's order: album type (level), genre (type, read as the genre by Band2 and Tour), rating, publicity, sales.
		Character onMarket = new Character(game, album.type, album.genre, album.rating, album.fans, album.sales, album.score,
				album.title, album.share, o[0], o[1], o[2], o[3], o[4], o[5], o[6], o[7]);
		// The feedback's quality comment reads the total score from Character.score.
		onMarket.score = album.score;
		game.band2.releaseAlbum(onMarket);
	}

	public void addClassicAlbum(String title) {
		classicAlbums.add(title);
	}

	/**
	 * An album of the band is still on the market, so starting a new one asks first
	 * (NewAlbumConfirm: the current album stays on sale but gets no more singles).
	 */
	public boolean isAlbumPending() {
		return latestAlbum != null && game.band2.album != null;
	}
}
