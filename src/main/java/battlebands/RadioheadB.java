/*
 * The weakest rival on the list. The constructor sets its name, unlock levels and city,
 * constructArtists fills the five member slots, and getChallengeText names both the player's band
 * and the city.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Static Minds": strength 1 of 10 on the revenge list.
 */
public class RadioheadB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public RadioheadB() {
		name = "Static Minds";
		// getChallengeText reads band.city_names[12], so that array needs at least thirteen
		// entries.
		city_to_open_i = 12;
		required_fame_level = 2;
		// Fans level 1 is the lowest level, so only fame 2 gates this rival, which is why info
		// mentions fame alone.
		required_fans_level = 1;
		info = "Gloomy art rock that critics adore. Needs fame level 2.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Oliver Crane", 33, 26, 31, 29, 20, 24); // vocalist
		members[1] = new EnemyArtist("Simon Pale", 19, 28, 30, 21, 31, 26); // rhythm guitarist
		members[2] = new EnemyArtist("Adrian Mott", 24, 34, 24, 28, 23, 36); // lead guitarist
		members[3] = new EnemyArtist("Neil Ashby", 16, 23, 28, 22, 34, 26); // bassist
		members[4] = new EnemyArtist("Felix Ward", 21, 18, 24, 25, 36, 30); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return "We have heard some noise about " + gameThread.band.getName() + ". Come to " + city + " if you want to hear what real music sounds like";
	}
}
