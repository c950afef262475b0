/*
 * Rival ranked second, with the constructor setting its name, unlock levels and city,
 * constructArtists filling the five slots, and getChallengeText naming the city it opens.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Wrong Faith": strength 2 of 10 on the revenge list.
 */
public class BadReligionB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public BadReligionB() {
		name = "Wrong Faith";
		// getChallengeText reads band.city_names[11], so that array needs at least twelve entries.
		city_to_open_i = 11;
		// canBeChallenged needs fame and fans both at 2 or more, so a band at fame 3 and fans 1
		// still has to wait.
		required_fame_level = 2;
		required_fans_level = 2;
		info = "Fast punk songs with clever words. Needs fame and fans level 2.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Gary Flint", 39, 31, 33, 35, 29, 32); // vocalist
		members[1] = new EnemyArtist("Todd Mercer", 29, 34, 36, 32, 35, 31); // rhythm guitarist
		members[2] = new EnemyArtist("Dale Rusk", 35, 37, 30, 33, 25, 43); // lead guitarist
		members[3] = new EnemyArtist("Vince Hollow", 26, 28, 32, 30, 39, 31); // bassist
		members[4] = new EnemyArtist("Pete Calder", 28, 23, 30, 33, 44, 35); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return city + " has room for only one loud band. Meet us there and we will settle it";
	}
}
