package battlebands;

import java.io.Serializable;

/**
 * One member of a rival band in battle. Abilities are 0..100 like an Artist's. A bonus is added to
 * its ability while its time is above zero (BattleSystem counts the times down and clears the
 * bonus); a confusing taunt gives each ability a bonus of minus half. hp runs from 1000 down to 0.
 */
public class EnemyArtist implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;

	public int hp, hp_draw;

	public int charisma, creativity, songwriting, live, playing, stamina;

	public int charisma_bonus, creativity_bonus, songwriting_bonus, live_bonus, playing_bonus, stamina_bonus;

	public int charisma_bonus_time, creativity_bonus_time, songwriting_bonus_time, live_bonus_time,
			playing_bonus_time, stamina_bonus_time;

	public int paralyzed_time, confused_time;

	/**
	 * Same order as Artist.setAbilities: charisma, creativity, songwriting, live, stamina,
	 * playing (singing for the vocalist).
	 */
	public EnemyArtist(String name, int cha, int cre, int sng, int liv, int sta, int pla) {
		this.name = name;
		charisma = cha;
		creativity = cre;
		songwriting = sng;
		live = liv;
		stamina = sta;
		playing = pla;
		reset();
	}

	/**
	 * Full health and no effects, as at the start of a battle.
	 */
	public void reset() {
		hp = 1000;
		hp_draw = 1000;
		charisma_bonus = 0;
		creativity_bonus = 0;
		songwriting_bonus = 0;
		live_bonus = 0;
		playing_bonus = 0;
		stamina_bonus = 0;
		charisma_bonus_time = 0;
		creativity_bonus_time = 0;
		songwriting_bonus_time = 0;
		live_bonus_time = 0;
		playing_bonus_time = 0;
		stamina_bonus_time = 0;
		paralyzed_time = 0;
		confused_time = 0;
	}

	/**
	 * A negative amount is damage. The caller clamps hp at 0.
	 */
	public void addHp(int amount) {
		hp += amount;
	}

	public boolean isParalyzed() {
		return paralyzed_time > 0;
	}

	public boolean isConfused() {
		return confused_time > 0;
	}

	public int getEffectiveCharisma() {
		return charisma + charisma_bonus;
	}

	public int getEffectiveCreativity() {
		return creativity + creativity_bonus;
	}

	public int getEffectiveSongwriting() {
		return songwriting + songwriting_bonus;
	}

	public int getEffectiveLive_skill() {
		return live + live_bonus;
	}

	public int getEffectivePlaying() {
		return playing + playing_bonus;
	}

	public int getEffectiveStamina() {
		return stamina + stamina_bonus;
	}
}
