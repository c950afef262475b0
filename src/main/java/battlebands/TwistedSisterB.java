/*
 * Rival ranked fourth. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText writes a letter that names both the city and
 * the player's band.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Crooked Sisters": strength 4 of 10 on the revenge list.
 */
public class TwistedSisterB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public TwistedSisterB() {
		name = "Crooked Sisters";
		// getChallengeText reads band.city_names[9], so that array needs at least ten entries.
		city_to_open_i = 9;
		// canBeChallenged needs fame and fans both at 4 or more.
		required_fame_level = 4;
		required_fans_level = 4;
		info = "Loud glam rockers who obey no one. Needs fame and fans level 4.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Dexter Snide", 52, 42, 48, 54, 38, 45); // vocalist
		members[1] = new EnemyArtist("Lou Brass", 42, 51, 53, 42, 49, 45); // rhythm guitarist
		members[2] = new EnemyArtist("Marty Glam", 45, 50, 44, 51, 41, 55); // lead guitarist
		members[3] = new EnemyArtist("Ricky Vane", 41, 41, 44, 46, 57, 49); // bassist
		members[4] = new EnemyArtist("Tony Stomp", 45, 42, 44, 50, 53, 50); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return "Nobody takes our stage in " + city + ". Come and try, " + gameThread.band.getName();
	}
}
