/*
 * Rival ranked third. The constructor sets its name, unlock levels and city, and constructArtists
 * fills the five member slots. getChallengeText puts both the city and the player's band name into
 * the letter.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Grave Mouth": strength 3 of 10 on the revenge list.
 */
public class DeathB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public DeathB() {
		name = "Grave Mouth";
		// getChallengeText reads band.city_names[15], so that array needs at least sixteen
		// entries.
		city_to_open_i = 15;
		required_fame_level = 3;
		required_fans_level = 3;
		info = "Growls, blast beats and songs about the grave. Needs fame and fans level 3.";
	}

	@Override
	public void constructArtists() {
		// The vocalist's last argument is singing, and charisma 50 ties with the drummer's stamina
		// as the highest value in this band.
		members[0] = new EnemyArtist("Carl Vorn", 50, 40, 46, 47, 36, 42); // vocalist
		members[1] = new EnemyArtist("Ivan Skarr", 35, 41, 45, 37, 40, 39); // rhythm guitarist
		members[2] = new EnemyArtist("Mort Keller", 43, 45, 34, 41, 32, 45); // lead guitarist
		members[3] = new EnemyArtist("Ralf Dunn", 33, 33, 36, 36, 48, 38); // bassist
		members[4] = new EnemyArtist("Gus Bale", 34, 30, 36, 39, 50, 40); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		String city = gameThread.band.city_names[city_to_open_i];
		return "Your songs are too soft to live. Come to " + city + " and we will bury " + gameThread.band.getName();
	}
}
