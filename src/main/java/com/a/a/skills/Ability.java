/*
 * Defines the common state and behaviour of a skill the band can buy and then use. Each ability
 * holds display text, purchase requirements (cost plus requiredLevel/requiredSkill or one of the
 * needs flags) and use gates (limited with ready/counter, hasCost with costRate). affects turns a
 * mode number into one of its flags. Subclasses supply the icon (loadIcon), the lasting effect of
 * unlocking (applyEffect) and the action of using it (activate). AbilityManager owns the
 * instances, links prerequisites and drives tick with a recharge threshold. save, readInt and load
 * share one four-key record in game.prefs.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Texts;

public abstract class Ability
{
	/**
	 * Key for saving and for AbilityManager.findById, which returns the first match, so each
	 * ability in the manager's list needs its own id.
	 */
	public int abilityId;
	public com.badlogic.gdx.graphics.g2d.Sprite icon;
	public String title;
	public String shortName;
	public String description;
	public int cost;
	public int requiredLevel;
	public int requiredSkill;
	public int costBonus;
	public int incomeBase;
	public int costRate;
	public boolean needsFame;
	public boolean needsBandWins;
	public boolean needsRehearsalRoom;
	public boolean playsSound;
	public boolean affectsVocals;
	public boolean affectsPublicity;
	public boolean affectsCrowd;
	public boolean affectsBand;
	public boolean affectsSong;
	public boolean isBasic;
	/**
	 * Persisted; the manager sets it on purchase, and every use path and the silent effect replay
	 * on load check it.
	 */
	public boolean unlocked;
	public boolean hasCost;
	/**
	 * When true, use also requires ready; activating clears ready and counter (as Solo.activate
	 * does), and the manager's tickProgress counts it back up.
	 */
	public boolean limited;
	/**
	 * Integer recharge steps, persisted; also the value that update eases progress toward.
	 */
	public int counter;
	public boolean ready;
	public float progress;
	public boolean charging;
	/**
	 * Level the progress is eased to after tick completes a recharge.
	 */
	float chargeTarget;
	/**
	 * Hides an unlocked ability from the non-purchase lists in refreshVisible. Together with
	 * affectsSong it switches meetsRequirements to the PowerItem boost test.
	 */
	public boolean gated;
	public int maxLevel;
	/**
	 * Package-private link set by AbilityManager; updateLinks makes this ability available only
	 * once its prerequisite is unlocked.
	 */
	Ability prerequisite;
	public boolean available;
	public boolean visible;
	public boolean isPassive;

	public Ability()
	{
		this.maxLevel = 1;
		this.description = Texts.defaultDescription;
		this.shortName = null;
		this.isPassive = false;
		this.playsSound = false;
		this.isBasic = false;
		this.affectsSong = false;
		this.unlocked = false;
		// Starts ready, so a newly unlocked limited ability can be used at once.
		this.ready = true;
	}

	public int getCost()
	{
		return this.cost;
	}

	/**
	 * Writes id, unlocked, counter and ready under keys 0 to 3 and returns the encoded string;
	 * load and readInt read the same keys.
	 */
	public String save(int slot, Game game)
	{
		game.prefs.begin(slot);
		game.prefs.writeInt(0, this.abilityId);
		game.prefs.writeBool(1, this.unlocked);
		game.prefs.writeInt(2, this.counter);
		game.prefs.writeBool(3, this.ready);
		return game.prefs.end();
	}

	/**
	 * Reads only key 0, the id, and returns -1 when it is absent, so the manager can find the
	 * owning ability before calling its load.
	 */
	public static int readInt(String data, int slot, Game game)
	{
		game.prefs.open(data, slot);
		int value = game.prefs.readInt(0, -1);
		game.prefs.close();
		return value;
	}

	/**
	 * Moves progress toward counter by GameUtil.approachRate of the remaining gap times delta and
	 * clamps it so it never overshoots. Once it has caught up, a pending charge eases it to
	 * chargeTarget instead. A progress above counter with no charge snaps down.
	 */
	public void update(float delta)
	{
		if (this.progress < this.counter)
		{
			this.progress += GameUtil.approachRate(this.counter - this.progress) * delta;
			if (this.progress > this.counter)
			{
				this.progress = this.counter;
			}
		}
		else if (this.charging)
		{
			this.progress += GameUtil.approachRate(this.chargeTarget - this.progress) * delta;
			if (this.progress >= this.chargeTarget)
			{
				this.progress = this.chargeTarget;
				this.charging = false;
			}
		}
		else if (this.progress > this.counter)
		{
			this.progress = this.counter;
		}
	}

	/**
	 * The float argument is the recharge threshold, truncated to int; AbilityManager.tickProgress
	 * passes getCost. Each call adds one step: with a threshold of 40, the 40th call sets ready,
	 * starts a charge to 40 and plays a sound for playsSound abilities.
	 */
	public void tick(float delta, Game game)
	{
		if (!this.ready)
		{
			this.counter++;
			if (this.counter >= (int) delta)
			{
				this.charging = true;
				this.chargeTarget = (int) delta;
				this.ready = true;
				if (this.playsSound)
				{
					game.audioMixer.playSound(28);
				}
			}
		}
	}

	public abstract void loadIcon(Game game);

	public abstract void applyEffect(Game game, boolean silent);

	public abstract void activate(Game game, int mode);

	/**
	 * Copies only the display text, title, description and shortName.
	 */
	public void copyFrom(Ability other)
	{
		this.title = other.title;
		this.description = other.description;
		this.shortName = other.shortName;
	}

	public void load(String data, int slot, Game game)
	{
		game.prefs.open(data, slot);
		this.abilityId = game.prefs.readInt(0, -1);
		this.unlocked = game.prefs.readBool(1, false);
		this.counter = game.prefs.readInt(2, 0);
		// A missing key reads as not ready, unlike the constructor default.
		this.ready = game.prefs.readBool(3, false);
		game.prefs.close();
	}

	/**
	 * Modes 8, 9 and 29 all use affectsVocals. Modes not listed never match, so no ability is
	 * usable in them.
	 */
	public boolean affects(int mode)
	{
		switch (mode)
		{
			case 6:
				return this.affectsSong;
			case 5:
				return this.affectsCrowd;
			case 9:
			case 29:
			case 8:
				return this.affectsVocals;
			case 12:
				return this.affectsBand;
			case 20:
				return this.affectsPublicity;
			default:
				return false;
		}
	}

	/**
	 * Tests the need flags in the same order as the later branches of
	 * AbilityManager.meetsRequirements, so the first set flag names the requirement. The
	 * rehearsal-room text shows requiredLevel plus one; for example, 2 reads as level 3.
	 */
	public String getLockedReason(Game game)
	{
		if (this.needsRehearsalRoom)
		{
			return String.format("Requires rehearsal room level %d", Integer.valueOf(this.requiredLevel + 1));
		}
		if (this.needsBandWins)
		{
			return String.format("Defeat %d bands in total to unlock", Integer.valueOf(this.requiredLevel));
		}
		if (this.needsFame)
		{
			return String.format("FAME OR FANS level %d required", Integer.valueOf(this.requiredLevel));
		}
		return String.format("Level %d %s required", Integer.valueOf(this.requiredLevel), game.strings.skillName(this.requiredSkill));
	}

	public String getDescription(Game game)
	{
		return this.description;
	}
}
