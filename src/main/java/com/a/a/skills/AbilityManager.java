/*
 * Builds the fixed set of abilities, links each tier to the one before it and binds four of them
 * to quick slots 4 to 7. Buying works in state 0: when meetsRequirements passes and money covers
 * cost, activate pays and starts a learning timer. tick counts that timer until finishBattle
 * unlocks currentAbility, applies its effect and relinks the tree. In other states, using an
 * ability requires that it affects the turn's mode, is ready when limited and that money covers
 * getIncome when it has a cost. refreshVisible filters the list by state and category into
 * visible, which getVisible indexes. save nests each ability's record inside the manager's own,
 * and load replays unlocked effects silently and then relinks.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

public class AbilityManager
{
	public Game game;
	public Array<Ability> abilities;
	public Array<Ability> visible;
	public Ability[] slots;
	/**
	 * Category filter for refreshVisible, 0 to 5. It holds 0 until the constructor selects 1.
	 */
	public int mode;
	public boolean running;
	/**
	 * 0 routes activate and isSelectable to buying; 1 and 2 route them to use, and 2 also hides
	 * abilities that do not affect currentTurn.
	 */
	public int state;
	/**
	 * Ability being learned; finishBattle unlocks it.
	 */
	public Ability currentAbility;
	/**
	 * Ticks since the purchase; finishBattle runs once it exceeds timerLimit.
	 */
	public int timer;
	public int timerLimit;
	/**
	 * Scales every recharge threshold computed by getCost.
	 */
	public float multiplier;
	/**
	 * Mode passed to affects in the use paths and the state 2 filter.
	 */
	public int currentTurn;

	/**
	 * Order matters: loading icons and linking need the full list. setMode(1) rebuilds visible
	 * only because mode starts at 0.
	 */
	public AbilityManager(Game game)
	{
		this.multiplier = 1.0f;
		this.game = game;
		this.state = 0;
		this.abilities = new Array<Ability>();
		this.visible = new Array<Ability>();
		createAbilities();
		loadIcons();
		updateLinks();
		setMode(1, false);
	}

	/**
	 * Rebuilds visible only when the category actually changes, so selecting the current one again
	 * does nothing.
	 */
	private void setMode(int newMode, boolean refresh)
	{
		if (this.mode != newMode)
		{
			this.mode = newMode;
			refreshVisible();
		}
	}

	private void createAbilities()
	{
		// Slots 0 to 3 stay null, and activateSlot ignores them. The order of adds fixes the order
		// of visible and of the saved list.
		this.slots = new Ability[8];

		PowerItem powerItem = new PowerItem(0, 1, null, this.game);
		// Starts unlocked, so updateLinks makes the next tier available at once.
		powerItem.unlocked = true;
		PowerItem ability = new PowerItem(0, 2, powerItem, this.game);
		PowerItem ability2 = new PowerItem(0, 3, powerItem, this.game);
		PowerItem ability3 = new PowerItem(0, 4, powerItem, this.game);
		ability.prerequisite = powerItem;
		ability2.prerequisite = ability;
		ability3.prerequisite = ability2;
		this.abilities.add(powerItem);
		this.abilities.add(ability);
		this.abilities.add(ability2);
		this.abilities.add(ability3);

		PowerItem rehearsalRoomUp = new PowerItem(1, 1, null, this.game);
		PowerItem ability4 = new PowerItem(1, 2, rehearsalRoomUp, this.game);
		PowerItem ability5 = new PowerItem(1, 3, rehearsalRoomUp, this.game);
		ability4.prerequisite = rehearsalRoomUp;
		ability5.prerequisite = ability4;
		this.abilities.add(rehearsalRoomUp);
		this.abilities.add(ability4);
		this.abilities.add(ability5);

		PowerItem songQuality = new PowerItem(5, 1, null, this.game);
		this.abilities.add(songQuality);

		PowerItem ability6 = new PowerItem(2, 1, null, this.game);
		PowerItem ability7 = new PowerItem(2, 2, ability6, this.game);
		ability7.prerequisite = ability6;
		this.abilities.add(ability6);
		this.abilities.add(ability7);

		PowerItem songPromotionUp = new PowerItem(3, 1, null, this.game);
		PowerItem ability8 = new PowerItem(3, 2, songPromotionUp, this.game);
		PowerItem ability9 = new PowerItem(3, 3, songPromotionUp, this.game);
		PowerItem autoHitPromotionUp = new PowerItem(3, 4, songPromotionUp, this.game);
		ability8.prerequisite = songPromotionUp;
		ability9.prerequisite = ability8;
		autoHitPromotionUp.prerequisite = ability9;
		this.abilities.add(songPromotionUp);
		this.abilities.add(ability8);
		this.abilities.add(ability9);
		this.abilities.add(autoHitPromotionUp);

		PowerItem songCrowdUp = new PowerItem(4, 1, null, this.game);
		PowerItem ability10 = new PowerItem(4, 2, songCrowdUp, this.game);
		PowerItem ability11 = new PowerItem(4, 3, songCrowdUp, this.game);
		ability10.prerequisite = songCrowdUp;
		ability11.prerequisite = ability10;
		this.abilities.add(songCrowdUp);
		this.abilities.add(ability10);
		this.abilities.add(ability11);

		VocalTech1 vocalTech1 = new VocalTech1(this.game);
		VocalTech2 vocalTech2 = new VocalTech2(this.game);
		VocalTech3 vocalTech3 = new VocalTech3(this.game);
		VocalTech4 vocalTech4 = new VocalTech4(this.game);
		VocalTech5 vocalTech5 = new VocalTech5(this.game);
		vocalTech2.prerequisite = vocalTech1;
		vocalTech3.prerequisite = vocalTech2;
		vocalTech4.prerequisite = vocalTech3;
		vocalTech5.prerequisite = vocalTech4;
		this.abilities.add(vocalTech1);
		this.abilities.add(vocalTech2);
		this.abilities.add(vocalTech3);
		this.abilities.add(vocalTech4);
		this.abilities.add(vocalTech5);

		RhythmTechLevel1 rhythmTechLevel1 = new RhythmTechLevel1(this.game);
		RhythmTechLevel2 rhythmTechLevel2 = new RhythmTechLevel2(this.game);
		RhythmTechLevel3 rhythmTechLevel3 = new RhythmTechLevel3(this.game);
		RhythmTechLevel4 rhythmTechLevel4 = new RhythmTechLevel4(this.game);
		RhythmTechs rhythmTechs = new RhythmTechs(this.game);
		rhythmTechLevel2.prerequisite = rhythmTechLevel1;
		rhythmTechLevel3.prerequisite = rhythmTechLevel2;
		rhythmTechLevel4.prerequisite = rhythmTechLevel3;
		rhythmTechs.prerequisite = rhythmTechLevel4;
		this.abilities.add(rhythmTechLevel1);
		this.abilities.add(rhythmTechLevel2);
		this.abilities.add(rhythmTechLevel3);
		this.abilities.add(rhythmTechLevel4);
		this.abilities.add(rhythmTechs);

		LeadTechLevel1 leadTechLevel1 = new LeadTechLevel1(this.game);
		LeadTechLevel2 leadTechLevel2 = new LeadTechLevel2(this.game);
		LeadTechLevel3 leadTechLevel3 = new LeadTechLevel3(this.game);
		LeadTechLevel4 leadTechLevel4 = new LeadTechLevel4(this.game);
		LeadTechLevel5 leadTechLevel5 = new LeadTechLevel5(this.game);
		leadTechLevel2.prerequisite = leadTechLevel1;
		leadTechLevel3.prerequisite = leadTechLevel2;
		leadTechLevel4.prerequisite = leadTechLevel3;
		leadTechLevel5.prerequisite = leadTechLevel4;
		this.abilities.add(leadTechLevel1);
		this.abilities.add(leadTechLevel2);
		this.abilities.add(leadTechLevel3);
		this.abilities.add(leadTechLevel4);
		this.abilities.add(leadTechLevel5);

		BassTechLevel1 bassTechLevel1 = new BassTechLevel1(this.game);
		BassTechLevel2 bassTechLevel2 = new BassTechLevel2(this.game);
		BassTechLevel3 bassTechLevel3 = new BassTechLevel3(this.game);
		BassTechLevel4 bassTechLevel4 = new BassTechLevel4(this.game);
		BassTechLevel5 bassTechLevel5 = new BassTechLevel5(this.game);
		bassTechLevel2.prerequisite = bassTechLevel1;
		bassTechLevel3.prerequisite = bassTechLevel2;
		bassTechLevel4.prerequisite = bassTechLevel3;
		bassTechLevel5.prerequisite = bassTechLevel4;
		this.abilities.add(bassTechLevel1);
		this.abilities.add(bassTechLevel2);
		this.abilities.add(bassTechLevel3);
		this.abilities.add(bassTechLevel4);
		this.abilities.add(bassTechLevel5);

		DrumTechLevel1 drumTechLevel1 = new DrumTechLevel1(this.game);
		DrumTechLevel2 drumTechLevel2 = new DrumTechLevel2(this.game);
		DrumTechLevel3 drumTechLevel3 = new DrumTechLevel3(this.game);
		DrumTechLevel4 drumTechLevel4 = new DrumTechLevel4(this.game);
		DrumTechLevel5 drumTechLevel5 = new DrumTechLevel5(this.game);
		drumTechLevel2.prerequisite = drumTechLevel1;
		drumTechLevel3.prerequisite = drumTechLevel2;
		drumTechLevel4.prerequisite = drumTechLevel3;
		drumTechLevel5.prerequisite = drumTechLevel4;
		this.abilities.add(drumTechLevel1);
		this.abilities.add(drumTechLevel2);
		this.abilities.add(drumTechLevel3);
		this.abilities.add(drumTechLevel4);
		this.abilities.add(drumTechLevel5);

		Poetry poetry = new Poetry();
		this.abilities.add(poetry);

		AcousticGenre acousticGenre = new AcousticGenre();
		this.abilities.add(acousticGenre);

		GuitarSoloSkill guitarSolo = new GuitarSoloSkill();
		GuitarSoloSkillLevel2 guitarSolo2 = new GuitarSoloSkillLevel2(guitarSolo, this.game);
		guitarSolo2.prerequisite = guitarSolo;
		this.abilities.add(guitarSolo);
		this.abilities.add(guitarSolo2);

		BlastBeatSkill blastBeatSkill = new BlastBeatSkill();
		this.abilities.add(blastBeatSkill);

		Instrumental instrumental = new Instrumental();
		this.abilities.add(instrumental);

		GrowlingSkill growlingSkill = new GrowlingSkill();
		GrowlingSkillLevel2 growlingSkill2 = new GrowlingSkillLevel2(growlingSkill, this.game);
		growlingSkill2.prerequisite = growlingSkill;
		this.abilities.add(growlingSkill);
		this.abilities.add(growlingSkill2);

		Polyrhythmic polyrhythmic = new Polyrhythmic();
		this.abilities.add(polyrhythmic);

		Rapping rapping = new Rapping();
		this.abilities.add(rapping);

		RadioHit radioHit = new RadioHit();
		this.abilities.add(radioHit);

		DisplayOfPower displayOfPower = new DisplayOfPower();
		displayOfPower.unlocked = true;
		this.abilities.add(displayOfPower);

		WallOfSound wallOfSound = new WallOfSound();
		this.abilities.add(wallOfSound);

		ConfusingTaunt confusingTaunt = new ConfusingTaunt();
		this.abilities.add(confusingTaunt);

		EarBreaker earBreaker = new EarBreaker();
		this.abilities.add(earBreaker);

		ParalyzingTaunt paralyzingTaunt = new ParalyzingTaunt();
		this.abilities.add(paralyzingTaunt);

		MegadeathSkill megadeathSkill = new MegadeathSkill();
		this.abilities.add(megadeathSkill);

		MasterOfPuppetsLevel1 masterOfPuppets = new MasterOfPuppetsLevel1(this.game);
		this.abilities.add(masterOfPuppets);

		MasterOfPuppetsLevel2 masterOfPuppets2 = new MasterOfPuppetsLevel2(masterOfPuppets, this.game);
		masterOfPuppets2.prerequisite = masterOfPuppets;
		this.abilities.add(masterOfPuppets2);

		MoneyMaker moneyMaker = new MoneyMaker();
		this.abilities.add(moneyMaker);
		// Slots 4 to 7 hold MoneyMaker, Solo, XpedBoost1 and ChildInTime; activateSlot and
		// trackFor look them up here.
		this.slots[4] = moneyMaker;

		MoneyMakerLevel2 moneyMakerLevel2 = new MoneyMakerLevel2(moneyMaker, this.game);
		MoneyMakerLevel3 moneyMakerLevel3 = new MoneyMakerLevel3(moneyMaker, this.game);
		MoneyMakerLevel4 moneyMakerLevel4 = new MoneyMakerLevel4(moneyMaker, this.game);
		moneyMakerLevel2.prerequisite = moneyMaker;
		moneyMakerLevel3.prerequisite = moneyMakerLevel2;
		moneyMakerLevel4.prerequisite = moneyMakerLevel3;
		this.abilities.add(moneyMakerLevel2);
		this.abilities.add(moneyMakerLevel3);
		this.abilities.add(moneyMakerLevel4);

		Solo solo = new Solo();
		SoloBoost2 soloBoost2 = new SoloBoost2(solo, this.game);
		SoloBoost3 soloBoost3 = new SoloBoost3(solo, this.game);
		soloBoost2.prerequisite = solo;
		soloBoost3.prerequisite = soloBoost2;
		this.abilities.add(solo);
		this.abilities.add(soloBoost2);
		this.abilities.add(soloBoost3);
		this.slots[5] = solo;

		XpedBoost1 xpedRecording = new XpedBoost1();
		this.abilities.add(xpedRecording);
		this.slots[6] = xpedRecording;

		XpedBoost2 xpedRecording2 = new XpedBoost2(xpedRecording, this.game);
		xpedRecording2.available = false;
		this.abilities.add(xpedRecording2);

		ChildInTime childInTime = new ChildInTime();
		this.abilities.add(childInTime);
		this.slots[7] = childInTime;

		TrendSniffer trendSniffer = new TrendSniffer();
		this.abilities.add(trendSniffer);

		BetterSongsLevel1 betterSongs = new BetterSongsLevel1(this.game);
		BetterSongs betterSongs2 = new BetterSongs(betterSongs, this.game);
		betterSongs2.prerequisite = betterSongs;
		this.abilities.add(betterSongs);
		this.abilities.add(betterSongs2);

		AccessorySlots accessorySlots = new AccessorySlots(this.game);
		AccessorySlots2 accessorySlots2 = new AccessorySlots2(accessorySlots, this.game);
		AccessorySlots3 accessorySlots3 = new AccessorySlots3(accessorySlots, this.game);
		accessorySlots2.prerequisite = accessorySlots;
		accessorySlots3.prerequisite = accessorySlots2;
		this.abilities.add(accessorySlots);
		this.abilities.add(accessorySlots2);
		this.abilities.add(accessorySlots3);

		TourPlanner1 tourPlanner = new TourPlanner1(this.game);
		TourPlanner2 tourPlanner2 = new TourPlanner2(tourPlanner, this.game);
		TourPlanner3 tourPlanner3 = new TourPlanner3(tourPlanner, this.game);
		TourPlanner4 tourPlanner4 = new TourPlanner4(tourPlanner, this.game);
		TourPlanner5 tourPlanner5 = new TourPlanner5(tourPlanner, this.game);
		tourPlanner2.prerequisite = tourPlanner;
		tourPlanner3.prerequisite = tourPlanner2;
		tourPlanner4.prerequisite = tourPlanner3;
		tourPlanner5.prerequisite = tourPlanner4;
		this.abilities.add(tourPlanner);
		this.abilities.add(tourPlanner2);
		this.abilities.add(tourPlanner3);
		this.abilities.add(tourPlanner4);
		this.abilities.add(tourPlanner5);

		TourSpeech tourSpeech = new TourSpeech();
		this.abilities.add(tourSpeech);

		TimeShifter timeShifter = new TimeShifter();
		TimeShifter2 timeShifter2 = new TimeShifter2(timeShifter, this.game);
		timeShifter2.prerequisite = timeShifter;
		this.abilities.add(timeShifter);
		this.abilities.add(timeShifter2);

		InnerStrength innerStrength = new InnerStrength();
		this.abilities.add(innerStrength);
	}

	/**
	 * Money spent when a hasCost ability is used: drawback factor × costScale × the genre's gearCostMultiplier × costRate,
	 * truncated. With the scale factors at 1 and a drawback factor of 1.5, Solo's costRate of 20 gives 30.
	 */
	public int getIncome(Ability ability)
	{
		return (int) (this.game.dice.getFactor(2, true) * this.game.tuning.costScale * this.game.genres.gearCostMultiplier * ability.costRate);
	}

	/**
	 * Ability records are built at slot+1 before begin(slot), because each ability.save runs its
	 * own begin/end on the same game.prefs. Key 3 is written only while an ability is being
	 * learned; load reads its absence as -1.
	 */
	public String save(int slot)
	{
		Array<String> data = this.game.textCache.obtain();
		for (Ability ability : this.abilities)
		{
			data.add(ability.save(slot + 1, this.game));
		}
		int currentId = -1;
		if (this.currentAbility != null)
		{
			currentId = this.currentAbility.abilityId;
		}
		this.game.prefs.begin(slot);
		this.game.prefs.writeInt(0, this.timer);
		this.game.prefs.writeBool(1, this.running);
		this.game.prefs.writeList(2, data);
		if (currentId != -1)
		{
			this.game.prefs.writeInt(3, currentId);
		}
		this.game.prefs.writeInt(4, this.timerLimit);
		this.game.textCache.free(data);
		return this.game.prefs.end();
	}

	/**
	 * Makes every unlocked limited ability ready at once without touching counter.
	 */
	public void resetReady()
	{
		for (Ability ability : this.abilities)
		{
			if (ability.unlocked && ability.limited)
			{
				ability.ready = true;
			}
		}
	}

	/**
	 * Only slots 4 to 7 act. An empty, locked or unusable slot plays the same refusal sound.
	 */
	public void activateSlot(int slot, int mode)
	{
		if (slot < 4)
		{
			return;
		}
		Ability ability = this.slots[slot];
		if (ability == null)
		{
			this.game.audioMixer.playSound(15);
		}
		else if (!ability.unlocked)
		{
			this.game.audioMixer.playSound(15);
		}
		else if (!isUsable(ability, mode))
		{
			this.game.audioMixer.playSound(15);
		}
		else
		{
			this.game.bandFx.focusSlot(slot);
			this.game.audioMixer.playSound(56);
			// Solo opens the record screen and spends nothing here (the solo pays when it starts,
			// Heist.start); every other costed ability pays before activate runs.
			if (ability instanceof Solo)
			{
				this.game.showRecordScreen(ability);
			}
			else
			{
				if (ability.hasCost)
				{
					this.game.bandState.addMoney(-getIncome(ability), -1);
				}
				ability.activate(this.game, mode);
			}
		}
	}

	public void load(String data, int slot)
	{
		this.game.prefs.open(data, slot);
		this.timer = this.game.prefs.readInt(0, 0);
		this.running = this.game.prefs.readBool(1, false);
		Array<String> entries = this.game.textCache.obtain();
		this.game.prefs.readList(2, entries);
		int currentId = this.game.prefs.readInt(3, -1);
		// The default of 10 matches the base limit that activate sets.
		this.timerLimit = this.game.prefs.readInt(4, 10);
		this.game.prefs.close();
		for (String entry : entries)
		{
			// Peeks at the id first; entries whose id matches no ability are skipped.
			int entryId = Ability.readInt(entry, slot + 1, this.game);
			Ability ability = findById(entryId);
			if (ability != null)
			{
				ability.load(entry, slot + 1, this.game);
				if (ability.unlocked)
				{
					// Effects are replayed with silent true, so one-time rewards such as the
					// RhythmTechs perk point are not given again.
					ability.applyEffect(this.game, true);
				}
			}
		}
		// With no key 3, currentAbility keeps its previous value.
		if (currentId != -1)
		{
			this.currentAbility = findById(currentId);
		}
		this.game.textCache.free(entries);
		// Runs after every unlocked flag is loaded, so availability reflects the saved tree.
		updateLinks();
	}

	/**
	 * Same test as isUsable but also refuses a null or locked ability. For example, a limited
	 * ability whose ready is false fails even when it affects the mode.
	 */
	public boolean canUse(Ability ability, int mode)
	{
		if (ability == null || !ability.unlocked)
		{
			return false;
		}
		boolean modeOk = true;
		if (ability.affects(mode))
		{
			if (ability.limited)
			{
				modeOk = modeOk && ability.ready;
			}
			if (ability.hasCost)
			{
				modeOk = modeOk & this.game.bandState.getMoney() >= getIncome(ability);
			}
		}
		else
		{
			modeOk = false;
		}
		return modeOk;
	}

	/**
	 * Recharge threshold for limited abilities: drawback factor × incomeScale × multiplier × the genre's decayMultiplier ×
	 * incomeBase, truncated and raised to at least 1. With every factor at 1, Solo's
	 * incomeBase of 40 needs 40 ticks; an incomeBase of 0 still gives 1.
	 */
	public int getCost(Ability ability)
	{
		int value = (int) (this.game.dice.getFactor(1, true) * this.game.tuning.incomeScale * this.multiplier * this.game.genres.decayMultiplier * ability.incomeBase);
		return (value < 1) ? 1 : value;
	}

	/**
	 * The level a quick-slot ability has reached: how many abilities of its chain (itself and the
	 * levels whose prerequisites lead back to it) are unlocked. 0 while it is locked.
	 */
	public int getCount(Ability ability)
	{
		int count = 0;
		for (Ability other : this.abilities)
		{
			Ability root = other;
			while (root.prerequisite != null)
			{
				root = root.prerequisite;
			}
			if (root == ability && other.unlocked)
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * A reloading ability's badge text: the steps counted over the reload time, as the item
	 * panel shows it, e.g. "3/10".
	 */
	public String getStatusText(Ability ability)
	{
		return ability.counter + "/" + getCost(ability);
	}

	/**
	 * The quick slot an ability drives, or -1 when it is in none.
	 */
	public int trackFor(Ability ability)
	{
		for (int i = 0; i < this.slots.length; i++)
		{
			if (this.slots[i] == ability)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Indexes the filtered list; an index out of range gives null.
	 */
	public Ability getVisible(int id)
	{
		if (id >= 0 && id < visible.size)
		{
			return visible.get(id);
		}
		return null;
	}

	public void loadIcons()
	{
		for (Ability ability : abilities)
		{
			ability.loadIcon(game);
		}
	}

	/**
	 * Does not check unlocked; activateSlot checks it before calling.
	 */
	public boolean isUsable(Ability ability, int mode)
	{
		if (ability.affects(mode))
		{
			boolean ok = true;
			if (ability.limited)
			{
				ok = ok && ability.ready;
			}
			if (ability.hasCost)
			{
				ok = ok && getIncome(ability) <= this.game.bandState.getMoney();
			}
			return ok;
		}
		return false;
	}

	/**
	 * Linear search in creation order; returns the first match or null.
	 */
	public Ability findById(int abilityId)
	{
		for (Ability ability : this.abilities)
		{
			if (ability.abilityId == abilityId)
			{
				return ability;
			}
		}
		return null;
	}

	/**
	 * With timerLimit 10, the 11th tick calls finishBattle because the test is strictly greater.
	 * finishBattle dereferences currentAbility, so it must be set whenever running is true.
	 */
	public void tick()
	{
		if (this.running)
		{
			this.timer++;
			if (this.timer > this.timerLimit)
			{
				finishBattle();
			}
		}
	}

	/**
	 * The first matching flag decides, in this order. An ability with both affectsSong and gated
	 * must be a PowerItem, since it is cast. For needsFame, reaching requiredLevel in either fame
	 * or fans is enough.
	 */
	public boolean meetsRequirements(Ability ability)
	{
		boolean ok = true;
		if (ability.affectsSong && ability.gated)
		{
			PowerItem item = (PowerItem) ability;
			int level = item.type;
			int currentLevel = this.game.bandState.getSkillBoost(level);
			// Compares the boosts gathered against the price of the next skill level.
			int needed = PowerItem.getCost(level, this.game.bandState.getSkillLevel(level) + 1);
			if (currentLevel < needed)
			{
				ok = false;
			}
		}
		else if (ability.needsRehearsalRoom)
		{
			if (this.game.bandState.rehearsalRoomLevel < ability.requiredLevel)
			{
				ok = false;
			}
		}
		else if (ability.needsBandWins)
		{
			if (this.game.bandsDefeated.countChallengesDone() < ability.requiredLevel)
			{
				ok = false;
			}
		}
		else if (ability.needsFame)
		{
			if (this.game.bandState.getFameLevel() < ability.requiredLevel && this.game.bandState.getFansLevel() < ability.requiredLevel)
			{
				ok = false;
			}
		}
		else
		{
			// For example, InnerStrength needs fan-state level 5 in skill 5.
			int level = this.game.fanState.getSkillLevel(ability.requiredSkill);
			if (level < ability.requiredLevel)
			{
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Casts every affectsSong ability to PowerItem and returns the first one in list order whose
	 * type matches, or null.
	 */
	public PowerItem findSubAbility(int type)
	{
		for (Ability ability : this.abilities)
		{
			if (!ability.affectsSong)
			{
				continue;
			}
			PowerItem item = (PowerItem) ability;
			if (item.type == type)
			{
				return item;
			}
		}
		return null;
	}

	/**
	 * Only turn 5 returns the manager to state 0; other turns keep the current state and list.
	 */
	public void resetAfterRound()
	{
		if (this.currentTurn == 5)
		{
			this.state = 0;
			refreshVisible();
		}
	}

	/**
	 * State 0 asks whether the ability can be bought now. Other states repeat the usability test
	 * against currentTurn and do not check unlocked.
	 */
	public boolean isSelectable(Ability ability)
	{
		if (ability == null)
		{
			return false;
		}
		if (this.state == 0)
		{
			if (meetsRequirements(ability))
			{
				return this.game.bandState.getMoney() >= ability.cost;
			}
			return false;
		}
		boolean ok = ability.affects(this.currentTurn);
		if (ability.limited)
		{
			ok = ok && ability.ready;
		}
		if (ability.hasCost)
		{
			ok = ok && getIncome(ability) <= this.game.bandState.getMoney();
		}
		return ok;
	}

	/**
	 * Any state other than 0, including 2, goes back to 0.
	 */
	public void toggleMode()
	{
		if (this.state == 0)
		{
			this.state = 1;
		}
		else
		{
			this.state = 0;
		}
		refreshVisible();
	}

	public void setTurn(int turn)
	{
		this.currentTurn = turn;
	}

	/**
	 * State 0 buys; other states use the ability against currentTurn. A null argument does
	 * nothing.
	 */
	public void activate(Ability ability)
	{
		if (ability == null)
		{
			return;
		}
		if (this.state == 0)
		{
			if (meetsRequirements(ability) && this.game.bandState.getMoney() >= ability.cost)
			{
				this.game.audioMixer.playSound(126);
				this.game.bandState.addMoney(-ability.cost, -1);
				this.currentAbility = ability;
				this.running = true;
				this.timer = 0;
				this.timerLimit = 10;
				// For example, a timerBonus of 3 gives a limit of 7, so learning ends on the 8th
				// tick.
				this.timerLimit -= this.game.tuning.timerBonus;
				this.game.openResults();
			}
		}
		else if (ability.affects(this.currentTurn))
		{
			boolean ok = true;
			if (ability.limited)
			{
				ok = ok && ability.ready;
			}
			if (ability.hasCost)
			{
				ok = ok && getIncome(ability) <= this.game.bandState.getMoney();
			}
			if (ok)
			{
				this.game.audioMixer.playSound(56);
				if (ability instanceof Solo)
				{
					this.game.showRecordScreen(ability);
				}
				else if (ability.affectsSong)
				{
					PowerItem item = (PowerItem) ability;
					item.activate(this.game, this.currentTurn, this.game.fanState.currentSong());
					this.game.refreshHud();
				}
				else
				{
					if (ability.hasCost)
					{
						this.game.bandState.addMoney(-getIncome(ability), -1);
					}
					ability.activate(this.game, this.currentTurn);
				}
			}
		}
	}

	public void unlockFirstTier()
	{
		setMode(1, true);
	}

	/**
	 * Unlocks without payment or learning timer, applies the effect non-silently and rebuilds
	 * links and the list. An unknown id does nothing.
	 */
	public void unlockById(int id)
	{
		Ability ability = findById(id);
		if (ability != null)
		{
			ability.unlocked = true;
			ability.applyEffect(this.game, false);
			updateLinks();
			refreshVisible();
		}
	}

	public void unlockSecondTier()
	{
		setMode(2, true);
	}

	/**
	 * True as soon as any unlocked ability passes canUse for the mode.
	 */
	public boolean hasUsable(int mode)
	{
		for (Ability ability : this.abilities)
		{
			if (ability.unlocked && canUse(ability, mode))
			{
				return true;
			}
		}
		return false;
	}

	public void unlockThirdTier()
	{
		setMode(3, true);
	}

	public void unlockFourthTier()
	{
		setMode(4, true);
	}

	public void unlockFifthTier()
	{
		setMode(5, true);
	}

	/**
	 * Enters state 2, so refreshVisible also filters by currentTurn.
	 */
	public void startBattle()
	{
		this.state = 2;
		refreshVisible();
	}

	/**
	 * Rebuilds visible in list order. Modes 1 to 4 each pick one flag, mode 5 takes abilities with
	 * none of those four flags, mode 0 takes all, and any other mode lists nothing.
	 */
	public void refreshVisible()
	{
		this.visible.clear();
		for (Ability ability : this.abilities)
		{
			// state 0 lists abilities that can be bought, other states list unlocked ones
			boolean include = (this.state == 0) ? (!ability.unlocked && ability.available) : (ability.unlocked && !ability.gated);
			if (!include)
			{
				continue;
			}
			if (this.state == 2 && !ability.affects(this.currentTurn))
			{
				continue;
			}
			switch (this.mode)
			{
				case 0:
					this.visible.add(ability);
					break;
				case 1:
					if (ability.affectsSong)
					{
						this.visible.add(ability);
					}
					break;
				case 2:
					if (ability.isBasic)
					{
						this.visible.add(ability);
					}
					break;
				case 3:
					if (ability.affectsVocals)
					{
						this.visible.add(ability);
					}
					break;
				case 4:
					if (ability.isPassive)
					{
						this.visible.add(ability);
					}
					break;
				case 5:
					if (!ability.affectsSong && !ability.isBasic && !ability.affectsVocals && !ability.isPassive)
					{
						this.visible.add(ability);
					}
					break;
			}
		}
	}

	/**
	 * Recomputes available for every ability from its prerequisite alone and replaces the value
	 * that was there. An ability with no prerequisite becomes available.
	 */
	public void updateLinks()
	{
		for (Ability ability : this.abilities)
		{
			if (ability.prerequisite != null)
			{
				ability.available = ability.prerequisite.unlocked;
			}
			else
			{
				ability.available = true;
			}
		}
	}

	/**
	 * The ability is unlocked and its effect applied before updateLinks so its next tier becomes
	 * available. refreshVisible then shows both changes.
	 */
	public void finishBattle()
	{
		this.currentAbility.unlocked = true;
		this.game.audioMixer.playSound(125);
		this.currentAbility.applyEffect(this.game, false);
		this.running = false;
		if (this.game.tuning.pendingTicks > 0)
		{
			// The ticks held back while the ability was learned go to the song being written.
			for (int i = 0; i < this.game.tuning.pendingTicks; i++) this.game.songState.writingTick();
		}
		updateLinks();
		refreshVisible();
		// The achievement unlocks only when no ability in the list is still locked.
		boolean locked = false;
		for (Ability ability : this.abilities)
		{
			if (!ability.unlocked)
			{
				locked = true;
				break;
			}
		}
		if (!locked)
		{
			this.game.achievements.unlock(14);
		}
		this.game.updateCursorState();
	}

	/**
	 * Recomputes each threshold on every call, so changes to multiplier or the scales apply from
	 * the next step. For example, Solo needs 40 calls with every factor at 1.
	 */
	public void tickProgress()
	{
		for (Ability ability : this.abilities)
		{
			if (ability.unlocked && ability.limited && !ability.ready)
			{
				ability.tick(getCost(ability), this.game);
			}
		}
	}
}
