/*
 * Rival ranked seventh. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText writes a letter that names both the city and
 * the player's band.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Steel Widow": strength 7 of 10 on the revenge list.
 */
public class IronMaidenB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public IronMaidenB() {
		name = "Steel Widow";
		// getChallengeText reads band.city_names[13], so that array needs at least fourteen
		// entries.
		city_to_open_i = 13;
		required_fame_level = 7;
		required_fans_level = 7;
		info = "Galloping bass and tales of old battles. Needs fame and fans level 7.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Nigel Harker", 75, 64, 72, 70, 58, 70); // vocalist
		members[1] = new EnemyArtist("Trevor Finch", 63, 67, 76, 64, 69, 67); // rhythm guitarist
		members[2] = new EnemyArtist("Owen Tarrant", 69, 70, 67, 68, 66, 76); // lead guitarist
		members[3] = new EnemyArtist("Stan Holt", 62, 66, 70, 64, 74, 71); // bassist
		// Stamina is the fifth argument, so the drummer's 80 is stamina, the highest value in this
		// band.
		members[4] = new EnemyArtist("Clive Barrow", 64, 62, 63, 70, 80, 71); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return city + " belongs to us. Face us there, " + gameThread.band.getName() + ", if you dare";
	}
}
