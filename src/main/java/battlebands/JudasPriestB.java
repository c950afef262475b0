/*
 * Rival ranked fifth. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText writes a letter that names both the city and
 * the player's band.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Leather Prophets": strength 5 of 10 on the revenge list.
 */
public class JudasPriestB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public JudasPriestB() {
		name = "Leather Prophets";
		// getChallengeText reads band.city_names[14], so that array needs at least fifteen
		// entries.
		city_to_open_i = 14;
		// Both checks in canBeChallenged use 5, so the band at fame 5 and fans 4 is still locked
		// out.
		required_fame_level = 5;
		required_fans_level = 5;
		info = "Leather, studs and screams that break glass. Needs fame and fans level 5.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Rod Halver", 59, 54, 56, 57, 49, 53); // vocalist
		members[1] = new EnemyArtist("Miles Carver", 49, 55, 62, 51, 54, 51); // rhythm guitarist
		members[2] = new EnemyArtist("Dean Forge", 55, 59, 52, 56, 47, 64); // lead guitarist
		members[3] = new EnemyArtist("Ian Colter", 47, 52, 54, 50, 63, 55); // bassist
		members[4] = new EnemyArtist("Barry Stone", 50, 49, 49, 53, 61, 54); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return "The leather and steel of " + city + " bow to no one. Prove yourselves there, " + gameThread.band.getName();
	}
}
