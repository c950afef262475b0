package com.sellero.tycoon;

/**
 * The music scene (Game.scene): points for each of the three styles (0 technical, 1 aggressive,
 * 2 emotional: the genre categories of Trait.getCategory and the cities' regions); the style with the most points is
 * the current trend. Successful gigs add points to the album's or the current trend. The trend's
 * region is where gigs cost more happiness and pay double (Tour.initCities), and a trend makes
 * the cities of its rival region riot (Tour.startTour). The perk flags change the gigs; they are
 * off until something grants them.
 */
public class MusicScene {

	/** One style and its points. */
	public static class Trend {
		public final int style;
		public float points;

		public Trend(int style) {
			this.style = style;
		}
	}

	public final Trend[] trends;
	/** Late happiness is added up while tracking is on. */
	public boolean tracking;
	public int trackedHappiness;

	public boolean extraSlotPerk;
	public boolean partyPerk;
	public boolean comboPerk;
	public boolean calmPerk;
	public boolean warmupPerk;

	public MusicScene() {
		trends = new Trend[3];
		for (int i = 0; i < trends.length; i++) {
			trends[i] = new Trend(i);
		}
	}

	/** The style with the most points; on a tie the lower style. */
	public Trend getCurrentTrend() {
		Trend best = trends[0];
		for (int i = 1; i < trends.length; i++) {
			if (trends[i].points > best.points) {
				best = trends[i];
			}
		}
		return best;
	}

	/** The region where the trend's style is popular. */
	public int getTrendRegion(Trend trend) {
		return trend.style;
	}

	public void addTrendPoints(Trend trend, float points) {
		trend.points += points;
	}

	public boolean isTracking() {
		return tracking;
	}

	public void trackHappiness(int amount) {
		trackedHappiness += amount;
	}
}
