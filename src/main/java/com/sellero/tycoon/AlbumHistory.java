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

	/** A finished album: it becomes the latest one. */
	public void addAlbum(ReleasedAlbum album) {
		albums.add(album);
		latestAlbum = album;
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
