package com.sellero.tycoon;

/**
 * The album on the market (Band2.album, its top albums, AlbumMarketScreen): the eight style values
 * (stats), sales (experience, shown as rankText), publicity in percent (progress), chart rank
 * (index), release date (desc), average score (ratio), total score (score), album type (level),
 * price in cents (rankId, shown as label) and the names of its singles (entries), plus its save
 * and load code.
 */
public class Character {

	private float ratio;
	public String label;
	public float progress;	
	public int maxValue;
	int baseValue;
	public int score;
	public int index;
	private int cost;
	private String desc;
	private String title;
	private boolean active;
	private boolean locked; 
	private int type;	
	public int level;
	private String rankText;
	private String[] entries;
	private int[] stats;
	private int count;
	private int experience;
	private int rankId;
	// PR campaigns run for this album on the market (Band2): each one raises the next one's price.
	public int promotions;
	
	/**
	 * A new character starts inactive, with index -1, no entries and every entry slot set to the
	 * ERROR text. The eight stats are stored in argument order.
	 */
	public Character(Game state, int level, int type, float ratio, float progress, int baseValue, int cost, String title, int rankId,
			              int stat0, int stat1, int stat2, int stat3, int stat4, int stat5, int stat6, int stat7) {
		score = 0;
		rankText = "0";
		entries = new String[4];
		for(int c=0;c<entries.length; c++) {
			entries[c] = state.strings.ERROR;			
		}
		this.stats = new int[8];		
		
		this.ratio = ratio;
		this.rankId = rankId;
		count = 0;
		this.level = level;
		this.active = false;
		this.progress = progress;
		this.index = -1;
		this.title = title;
		this.cost = cost;
		this.baseValue = baseValue;
		this.type = type;
		// a new character starts with its maximum equal to the base value
		this.maxValue = baseValue;
		stats[0] = stat0;
		stats[1] = stat1;
		stats[2] = stat2;
		stats[3] = stat3;
		stats[4] = stat4;
		stats[5] = stat5;
		stats[6] = stat6;
		stats[7] = stat7;
		this.label = GameUtil.formatTenths(rankId);
	}
	
	/**
	 * Rebuilds a character from a saved slot. The keys must match save(): 0-16 for single fields,
	 * 100+ for stats and 200+ for entries. Missing entries load as null, not the ERROR text.
	 */
	public Character(String playerName, int slot, Game state) {
		score = 0;
		rankText = "0";
		entries = new String[4];
		this.stats = new int[8];
		state.prefs.beginLoad(playerName, slot);
		experience = state.prefs.loadInt(0, 0);
		level = state.prefs.loadInt(1, 0);
		count = state.prefs.loadInt(2, 0);
		index = state.prefs.loadInt(3, 0);
		score = state.prefs.loadInt(4, 0);
		type = state.prefs.loadInt(5, 0);
		baseValue = state.prefs.loadInt(6, 0);
		rankId = state.prefs.loadInt(7, 0);
		maxValue = state.prefs.loadInt(8, 0);
		cost = state.prefs.loadInt(9, 0);
		active = state.prefs.loadBoolean(10, false);
		locked = state.prefs.loadBoolean(11, false);		
		progress = state.prefs.loadFloat(12, 0);
		title = state.prefs.loadString(13, state.strings.ERROR);        		
		desc = state.prefs.loadString(14, state.strings.ERROR);        				
		ratio = state.prefs.loadFloat(15, 0);        		
		promotions = state.prefs.loadInt(16, 0);
		for(int c=0; c<stats.length; c++) {
			stats[c] = state.prefs.loadInt(100+c, 0);
		}
		  for(int c=0; c<entries.length; c++) {
			  entries[c] = state.prefs.loadString(200+c, null);
		  }
		state.prefs.finishLoad();
		// rankText is not saved, so it is rebuilt from experience after loading.
		this.rankText = GameUtil.addThousandsSeparatorsInt(this.experience);
		label = GameUtil.formatTenths(rankId);
	}
		
	public int getCost() { return cost; }
	public int getStat(int i) { 
		return stats[i];		
	}
	public String getTitle() { return title; }	
	public int getExperience() { return experience; }
	public String getDesc() { return desc; }	
	public int getType() { return type; }	
	public float getRatio() { return ratio; }	
	public boolean isActive() { return active; }	
	public boolean isLocked() { return locked; }	
	public int getCount() { return count; }	
	public int getRankId() { return rankId; }
	public String getRankText() { return rankText; }


	/**
	 * Writes the same keys the loading constructor reads. Renumbering one side breaks saves that
	 * already exist.
	 */
	public String save(int slot, Game state) {
		state.prefs.beginSave(slot);
		state.prefs.saveInt(0, experience);
		state.prefs.saveInt(1, level);
		state.prefs.saveInt(2, count);
		state.prefs.saveInt(3, index);
		state.prefs.saveInt(4, score);
		state.prefs.saveInt(5, type);
  	state.prefs.saveInt(6, baseValue);
		state.prefs.saveInt(7, rankId);
		state.prefs.saveInt(8, maxValue);
		state.prefs.saveInt(9, cost);
		state.prefs.saveBoolean(10, active);
		state.prefs.saveBoolean(11, locked);
		state.prefs.saveFloat(12, progress);
		state.prefs.saveString(13, title);
		state.prefs.saveString(14, desc);
		state.prefs.saveFloat(15, ratio);
		state.prefs.saveInt(16, promotions);
		for(int c=0; c<stats.length; c++) {
			state.prefs.saveInt(100+c, stats[c]);
		}
		for(int c=0; c<entries.length; c++) {
			state.prefs.saveString(200+c, entries[c]);
		}
		return state.prefs.finishSave();		
	}

	/**
	 * count is the next free slot. There are only four, so a fifth call throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addEntry(Gadget card, double weight) {
		entries[count] = card.getName();
		count++;
		this.progress = (float)(this.progress + weight);
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void activate(boolean locked) {
		this.active = true;
		this.locked = locked;
		// A locked activation adds 20 to progress, which is 20% of maxValue in computeTotal.
		if(locked) { progress+=20f; }
	}
	
	public void addExperience(int exp) {
		this.experience+=exp;
		this.rankText = GameUtil.addThousandsSeparatorsInt(this.experience);
	}

	public int computeTotal() {
		// For example, baseValue 100, progress 50 and maxValue 200 give 100 + 0.5 * 200 = 200. The
		// fraction is truncated toward zero.
		return (int)(baseValue + ((this.progress/100.0f) * maxValue ) );
	}

	public String getEntry(int i) {
		return entries[i];
	}
}
