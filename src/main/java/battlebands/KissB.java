/*
 * Rival ranked sixth. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText names only the city.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Painted Faces": strength 6 of 10 on the revenge list.
 */
public class KissB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public KissB() {
		name = "Painted Faces";
		// getChallengeText reads band.city_names[10], so that array needs at least eleven entries.
		city_to_open_i = 10;
		required_fame_level = 6;
		required_fans_level = 6;
		info = "Make-up, fire and the biggest show in town. Needs fame and fans level 6.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Duke Harlow", 65, 61, 61, 65, 54, 64); // vocalist
		members[1] = new EnemyArtist("Vic Blaze", 58, 59, 63, 60, 66, 59); // rhythm guitarist
		members[2] = new EnemyArtist("Leo Sparks", 64, 67, 60, 67, 56, 67); // lead guitarist
		members[3] = new EnemyArtist("Frank Moody", 56, 56, 62, 57, 65, 62); // bassist
		members[4] = new EnemyArtist("Hank Drummond", 57, 52, 57, 59, 70, 61); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		// Like BadReligionB, this letter does not include the player's band name.
		return "You call that a show? Come to " + city + " and we will give you one you will never forget";
	}
}
