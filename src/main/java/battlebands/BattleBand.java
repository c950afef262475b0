package battlebands;

import com.renbezo.GameThread;

import java.io.Serializable;

/**
 * A rival band on the revenge list. BattleSystem keeps the bands in a saved field, so they and
 * their members are serialized with it. fan_prize and attacks (the number of rolls in the band's
 * attack) are set by BattleSystem by list position; each band sets its name, info, the city it
 * opens (-1 for none) and how known the player's band must be before it sends its challenge.
 */
public abstract class BattleBand implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String info;
	public int fan_prize;
	public int attacks;
	public int city_to_open_i;

	/**
	 * The band must reach both levels (1..10) before this rival can be challenged. info tells the
	 * player the numbers.
	 */
	protected int required_fame_level;
	protected int required_fans_level;

	/**
	 * Vocalist, rhythm guitarist, lead guitarist, bassist and drummer, in the order of the
	 * player's member slots.
	 */
	protected EnemyArtist[] members = new EnemyArtist[5];

	public EnemyArtist getMember(int i) {
		return members[i];
	}

	/**
	 * Fills members. BattleSystem calls it once, after the band is made.
	 */
	public abstract void constructArtists();

	public boolean canBeChallenged(GameThread gameThread) {
		return gameThread.band.getFameLevel() >= required_fame_level
				&& gameThread.band.getFansLevel() >= required_fans_level;
	}

	/**
	 * The letter the band sends when it can first be challenged, without closing punctuation;
	 * BattleSystem puts it in quotes.
	 */
	public abstract String getChallengeText(GameThread gameThread);
}
