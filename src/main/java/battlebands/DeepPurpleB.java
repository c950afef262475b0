/*
 * Rival ranked ninth. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText writes a letter that names both the city and
 * the player's band.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Violet Haze": strength 9 of 10 on the revenge list.
 */
public class DeepPurpleB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public DeepPurpleB() {
		name = "Violet Haze";
		// getChallengeText reads band.city_names[17], so that array needs at least eighteen
		// entries.
		city_to_open_i = 17;
		required_fame_level = 9;
		// canBeChallenged passes only once fame and fans are both 9 or 10.
		required_fans_level = 9;
		info = "Masters of long organ solos and endless jams. Needs fame and fans level 9.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Gordon Blake", 90, 76, 86, 88, 75, 80); // vocalist
		members[1] = new EnemyArtist("Martin Crowe", 75, 80, 88, 82, 83, 80); // rhythm guitarist
		members[2] = new EnemyArtist("Howard Lane", 83, 85, 80, 82, 78, 88); // lead guitarist
		members[3] = new EnemyArtist("Edwin Pike", 76, 80, 83, 77, 86, 84); // bassist
		members[4] = new EnemyArtist("Stuart Frost", 80, 77, 75, 82, 88, 86); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return "We have ruled " + city + " for years. Let us see if " + gameThread.band.getName() + " can take it from us";
	}
}
