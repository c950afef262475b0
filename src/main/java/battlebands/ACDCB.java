/*
 * The strongest rival on the revenge list. The constructor sets the fields BattleSystem reads.
 * constructArtists fills the five member slots. getChallengeText builds the letter from the
 * player's band name alone.
 */
package battlebands;

import com.renbezo.GameThread;

/**
 * Rival band "Thunder Current": strength 10 of 10 on the revenge list.
 */
public class ACDCB extends BattleBand {

	private static final long serialVersionUID = 1L;

	public ACDCB() {
		name = "Thunder Current";
		// -1 means the band opens no city. getChallengeText never reads city_names, so this index
		// is not used to look anything up.
		city_to_open_i = -1;
		required_fame_level = 10;
		required_fans_level = 10;
		info = "Stadiums shake when they play. Needs fame and fans level 10.";
	}

	@Override
	public void constructArtists() {
		members[0] = new EnemyArtist("Lachlan Price", 95, 84, 92, 96, 79, 87); // vocalist
		members[1] = new EnemyArtist("Declan Voss", 87, 91, 91, 85, 93, 85); // rhythm guitarist
		members[2] = new EnemyArtist("Harvey Quill", 91, 92, 83, 89, 84, 96); // lead guitarist
		members[3] = new EnemyArtist("Norman Bolt", 79, 82, 85, 87, 96, 87); // bassist
		// The arguments run charisma, creativity, songwriting, live, stamina, playing, so this
		// drummer's 100 is stamina, the top of the 0..100 range.
		members[4] = new EnemyArtist("Rupert Kane", 89, 83, 81, 88, 100, 94); // drummer
	}

	@Override
	public String getChallengeText(GameThread gameThread) {
		return "Everyone keeps talking about " + gameThread.band.getName() + ". Come and face the biggest band on Earth, if you have the nerve";
	}
}
