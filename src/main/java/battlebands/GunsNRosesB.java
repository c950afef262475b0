/*
 * Rival ranked eighth. The constructor sets its name, unlock levels and city, constructArtists
 * fills the five member slots, and getChallengeText writes a letter that names both the city and
 * the player's band.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Rusty Pistols": strength 8 of 10 on the revenge list.
 */
public class GunsNRosesB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public GunsNRosesB() {
		name = "Rusty Pistols";
		// getChallengeText reads band.city_names[16], so that array needs at least seventeen
		// entries.
		city_to_open_i = 16;
		required_fame_level = 8;
		required_fans_level = 8;
		info = "Wild, loud and never on time. Needs fame and fans level 8.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Jimmy Rook", 84, 69, 79, 77, 69, 74); // vocalist
		members[1] = new EnemyArtist("Wes Cutter", 70, 78, 81, 72, 81, 73); // rhythm guitarist
		members[2] = new EnemyArtist("Danny Reno", 76, 81, 72, 77, 69, 80); // lead guitarist
		members[3] = new EnemyArtist("Luke Fargo", 71, 68, 76, 75, 80, 73); // bassist
		// Stamina is the fifth argument, so the drummer's 83 is stamina and 80 is playing.
		members[4] = new EnemyArtist("Cody Raines", 73, 67, 71, 76, 83, 80); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return city + " is ours. Come down here and we will shoot " + gameThread.band.getName() + " off the charts";
	}
}
