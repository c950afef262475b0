/*
 * Owns every upgrade in all, built by registerUpgrades with prerequisite links, and drives the
 * shop. purchase either buys from the shop on tab 0 or uses an owned item on other tabs. After a
 * shop purchase, refreshAvailability recomputes prices and availability, and rebuildVisible
 * rebuilds the list the UI reads through getVisible; tab, mode and filter together choose that
 * list. saveState and loadState keep one string per upgrade inside prefs slot i, each nested at
 * slot i+1, and loading reapplies owned upgrades.
 */
package com.a.a.upgrade;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class UpgradeManager {
	/**
	 * Four quick-use items, filled in registerUpgrades and consumed by useSlot.
	 */
	public Upgrade[] slots;
	/**
	 * 0 is the shop, 1 is owned items, and 2 is owned items that affectsStat accepts for mode.
	 * rebuildVisible reads this value.
	 */
	public int tab;
	public Array all;
	public Array visibleList;
	public boolean autoBuy;
	/**
	 * Effect code passed to affectsStat when using items in purchase and when listing items on tab
	 * 2.
	 */
	public int mode;
	/**
	 * In rebuildVisible, 1 picks consumables, 2 tour items, 3 trainers, 4 instant items and 5
	 * items in none of those groups. Other values show nothing.
	 */
	public int filter; // 0=all, 1=training, 2=special
	public boolean changed;
	public boolean itemUsed;
	public boolean savedFlag = false;
	public Game main;
	
	public UpgradeManager(Game m){
		main = m;
		changed = false;
		slots = new Upgrade[4];
		visibleList = new Array();
		filter = 1;
		tab = 0;
		all = new Array();
		
		// The order matters: icons need the registered upgrades, and refreshAvailability then sets
		// prices and availability. visibleList stays empty until rebuildVisible runs.
		registerUpgrades();
		refreshList();
		refreshAvailability();
	}
	
	// Load upgrade states from save game
	public void loadState(String fromSaveData, int i){
		// Slot i holds savedFlag at key 0, the per-upgrade strings at key 1 and autoBuy at key 2,
		// mirroring saveState.
		main.prefs.openSlot(fromSaveData, i);
		savedFlag = main.prefs.getBoolean(0, false);
		Array dataLines = main.textCache.obtain();
		main.prefs.readArray(1, dataLines);
		autoBuy = main.prefs.getBoolean(2, false);
		main.prefs.closeSlot();
		
		String lineData;
		Upgrade upgrade;
		for(Iterator<String> it = dataLines.iterator(); it.hasNext();){
			lineData = it.next();
			// Each string is matched by its saved id. Ids with no registered upgrade, including -1
			// for a missing id, are skipped.
			int id = Upgrade.readSavedInt(lineData, i+1, main);
			upgrade = findById(id);
			if(upgrade != null){
				upgrade.loadFromSave(lineData, i+1, main);
				// Passing reload as true restores lasting effects such as slots or difficulty
				// without repeating popups, speech or mood changes.
				if(upgrade.owned){
					upgrade.onApply(main, true);
				}
			}
		}
		
		// Cleanup
		main.textCache.release(dataLines);
		// This runs after loading so that availability follows the restored owned flags.
		refreshAvailability();
	}
	
	public String saveState(int i){
		Array dataLines = main.textCache.obtain();
		// Each upgrade's string is finished at slot i+1 before the outer save at slot i begins, so
		// the nested beginSave and endSave pairs do not overlap.
		for(Iterator<Upgrade> it = all.iterator(); it.hasNext();){
			Upgrade boosterUpgrade = it.next();
			String stateData = boosterUpgrade.toSaveString(i+1, main);
			dataLines.add(stateData);
		}

		main.prefs.beginSave(i);

		main.prefs.putBoolean(0, savedFlag);
		main.prefs.putArray(1, dataLines);
		main.prefs.putBoolean(2, autoBuy);

		// Cleanup
		main.textCache.release(dataLines);

		return main.prefs.endSave();
	}
	
	public Upgrade findById(int id){
		// A linear search that returns the first match, or null. Saves load by id, so ids must
		// stay distinct.
		for(Iterator<Upgrade> it = all.iterator(); it.hasNext();){
			Upgrade upgrade = it.next();
			if(upgrade.id == id){
				return upgrade;
			}
		}
		return null;
	}
	
	public void setMode(int pMode){
		mode = pMode;
	}
	
	private void setFilter(int modeFilter){
		// Rebuilds only on a real change, so choosing the same filter again keeps the current
		// list.
		if(filter != modeFilter){
			filter = modeFilter;
			rebuildVisible();
		}
	}

	public void showMode1(){
		setFilter(1);
	}
	
	public void showMode2(){
		setFilter(2);
	}

	public void showMode3(){
		setFilter(3);
	}
	
	public void showMode4(){
		setFilter(4);
	}
	
	public void showMode5(){
		setFilter(5);
	}
	
	public void showTab2(){
		tab = 2;
		rebuildVisible();
	}
	
	public void resetTabIfMode5(){
		if(mode == 5){
			tab = 0;
			rebuildVisible();
		}
	}
	
	/**
	 * Each useSlotN adds one copy to its slot item through addOne. Consuming a copy goes through
	 * useSlot instead.
	 */
	public void useSlot0(){
		addOne(slots[0]);
	}
	public void useSlot1(){
		addOne(slots[1]);
	}
	public void useSlot2(){
		addOne(slots[2]);
	}
	public void useSlot3(){
		addOne(slots[3]);
	}
	
	public void addOne(Upgrade upgrade){
		upgrade.addCount(1);
	}
	
	/**
	 * On tab 0 this buys an item. It needs enough money, an available item and a level above 0,
	 * and it applies the effect before adding copies. On other tabs it uses an owned item when
	 * affectsStat accepts mode.
	 */
	public void purchase(Upgrade upgrade){
		if(upgrade != null){
			if(tab == 0){
				// Apply effects
				if(main.bandState.getMoneyInt() >= upgrade.price && upgrade.available && upgrade.level > 0){
					// Money is removed by adding the negative price to stat 6.
					main.bandState.addStat(-upgrade.price, 6);
					
					upgrade.onApply(main, false);
					
					main.audioMixer.playSound(57);

					// Only items with showsMessage make artists with statusFlagF object, and the
					// purchase still goes through.
					if(upgrade.showsMessage){
						// Some band members refuse to use this item
						for(int i=0;i<main.bandState.artists.size;i++){
							BandMember artist = main.bandState.artists.get(i);
							if(artist.statusFlagF){
								artist.showSpeechDelayed("I won't use that!", 0);
							}
						}
					}
					
					// Add owned copies
					upgrade.addCount(main.settings.extraBonus + 1);
					
					// A non-repeatable item at level 1 drops to 0, and rebuildVisible then hides
					// it on tab 0 unless it is consumable.
					if(!upgrade.repeatable){
						upgrade.level -= 1;
					}
					
					upgrade.ownedLevel += 1;
					
					// Check if we have bought all upgrades
					boolean flag = false;
					for(Iterator<Upgrade> it = all.iterator(); it.hasNext();){
						Upgrade searchedUpgrade = it.next();
						if(!searchedUpgrade.isConsumable && !searchedUpgrade.owned){
							// This upgrade is not yet bought!
							flag = true;
							break;
						}
					}
					
					if(!flag){
						main.achievements.unlock(13);
					}
					
					// Refresh upgrade availability
					refreshAvailability();
					// Refresh upgrades shown in shop
					rebuildVisible();
				}
			}
			// Use an owned upgrade
			else if(upgrade.affectsStat(mode)){
				// Instant items are cast to StatUpgrade, so every instant item must be one. The
				// bonus moves to the member selected in fanState.
				if(upgrade.isInstant){
					// Instantly apply on selected member
					((StatUpgrade)upgrade).setBand(main.fanState.getSelected(), main.fanState.getSelected().idleTicks);
					main.audioMixer.playSound(56);
				}
				else {
					// Free items run onPurchase and use up one copy. Paid items spend
					// costOf(upgrade) band points instead and keep their count, and nothing
					// happens when points fall short.
					if(!upgrade.needsMoney){
						upgrade.onPurchase(main);
						main.audioMixer.playSound(67); 
						upgrade.addCount(-1);
					}
					else
					// Costs band points
					if(main.bandState.getBandPoints() >= costOf(upgrade)){
						main.bandState.spendBandPoints(costOf(upgrade));
						upgrade.onPurchase(main);
						main.audioMixer.playSound(56);
					}
				}
			}
		}
	}
	
	/**
	 * Scales baseCost by drawMult and truncates, so baseCost 100 with a drawMult of 1.25 costs
	 * 125.
	 */
	public int costOf(Upgrade u){
		return (int)(u.baseCost*main.bandState.drawMult);
	}

	public Upgrade getVisible(int i){
		// Out-of-range indexes return null instead of throwing.
		if(i >= 0 && i < visibleList.size){
			return (Upgrade)visibleList.get(i);
		}

		return null;
	}

	/**
	 * Each item goes through two passes: the tab decides whether it is hidden, then filter decides
	 * which group it must belong to. On tab 0, consumables stay listed even at level 0, while
	 * unavailable items are always hidden. Tabs 1 and 2 skip chained items and items without
	 * copies.
	 */
	public void rebuildVisible(){
		visibleList.clear();
		Upgrade item;
		for(Iterator<Upgrade> it = all.iterator();it.hasNext();){
			item = it.next();
			boolean filterOut;
			if(tab == 0){
				filterOut = (!item.repeatable && item.level <= 0 && (!item.isConsumable)) || !item.available;
			}
			else if(tab == 1){
				filterOut = item.isChained || !item.owned || item.count <= 0;
			}
			else if(tab == 2){
				filterOut = item.isChained || !item.owned || item.count <= 0 || !item.affectsStat(mode);
			}
			else {
				filterOut = false;
			}
			
			if(!filterOut){
				switch (filter) {
				case 0:
					// Show all
					visibleList.add(item);
					break;
				case 1:
					if(item.isConsumable){
						visibleList.add(item);
					}
					break;
				case 2:
					if(item.affectsTour){
						visibleList.add(item);
					}
					break;
				case 3:
					if(item.isTrainer){
						visibleList.add(item);
					}
					break;
				case 4:
					if(item.isInstant){
						visibleList.add(item);
					}
					break;
				case 5:
					// Items that are none of the other categories
					if(!item.isConsumable && !item.affectsTour && !item.isTrainer && !item.isInstant){
						visibleList.add(item);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Only assigns icons. Prices and availability are set by refreshAvailability.
	 */
	public void refreshList(){
		for(int i=0;i<all.size;i++){
			((Upgrade)all.get(i)).applyIcon(main);
		}
	}

	/**
	 * Runs only while the stimulants drawback (type 3) is not taken. Non-repeatable training items then get their
	 * purchases reset from getTimerValue.
	 */
	public void onNewYear(){
		// For example, a consumable at main.difficulty 1 gets level 4 from getTimerValue, which
		// allows four more purchases because purchase requires a level above 0.
		if(main.drawbacks.levelOf(3) <= 0){
			// Reset remaining uses of non-repeatable training items
			for(Iterator<Upgrade> it = all.iterator(); it.hasNext();){
				Upgrade u = it.next();
				if(u.isConsumable && !u.repeatable){
					u.level = u.getTimerValue(main);
				}
			}
		}
	}
	
	// Check techtree for which upgrades are available
	public void refreshAvailability(){
		// Every upgrade's price is refreshed first. An upgrade is then available when it has no
		// prerequisite or its direct prerequisite is owned, and since owned is never cleared,
		// availability stays once reached.
		for(Iterator<Upgrade> it = all.iterator();it.hasNext();){
			Upgrade u = it.next();
			u.updatePrice(main);
			
			if(u.prerequisite != null){
				u.available = u.prerequisite.owned;
			}
			else {
				u.available = true;
			}
		}
	}

	// Create all upgrades and link their prerequisites
	public void registerUpgrades(){
		// Clears all first, so a second call builds fresh objects and drops any state held by the
		// old ones.
		all.clear();

		// Slot upgrade items first
		CoffeeItem coffee = new CoffeeItem();
		// Slot items start owned but with count 0, so useSlot plays sound 15 until copies are
		// added.
		coffee.owned = true;
		slots[0] = coffee;
		all.add(coffee);

		WhiskeyItem whiskey = new WhiskeyItem();
		whiskey.owned = true;
		slots[1] = whiskey;
		all.add(whiskey);

		MysteryPillsItem mysteryPills = new MysteryPillsItem();
		mysteryPills.owned = true;
		slots[2] = mysteryPills;
		all.add(mysteryPills);

		SaveGameItem saveGame = new SaveGameItem();
		saveGame.owned = true;
		slots[3] = saveGame;
		all.add(saveGame);
		
		all.add(new PainkillersItem());
		all.add(new ConfidenceBoostItem());
		all.add(new AnestheticItem());
		all.add(new PlaybackTapeItem());
		all.add(new ChocolateItem());
		
		RoadCrewLevel1Item roadCrew = new RoadCrewLevel1Item(main);
		// Levels 2 to 4 all get the level 1 crew as their parent, while their prerequisites form a
		// chain, so each level unlocks only after the one before it is owned.
		RoadCrewLevel2Item roadCrew2 = new RoadCrewLevel2Item(roadCrew, main);
		RoadCrewLevel3Item roadCrew3 = new RoadCrewLevel3Item(roadCrew, main);
		RoadCrewLevel4Item roadCrew4 = new RoadCrewLevel4Item(roadCrew, main);
		roadCrew2.prerequisite = roadCrew;
		roadCrew3.prerequisite = roadCrew2;
		roadCrew4.prerequisite = roadCrew3;
		all.add(roadCrew);
		all.add(roadCrew2);
		all.add(roadCrew3);
		all.add(roadCrew4);
		
		all.add(new BannerItem(main));
		all.add(new MonitorsItem(main));
		all.add(new StonehengeItem(main));
		all.add(new SmokeMachineItem(main));
		all.add(new SpotlightsItem(main));
		all.add(new GiantMascotItem(main));
		all.add(new FlamesItem(main));
		all.add(new LaserShow(main));

		all.add(new SnakeItem());
		all.add(new ClockNecklaceItem());
		all.add(new MetronomeItem());
		all.add(new SchoolUniformItem());
		all.add(new EpicStoryItem());
		all.add(new CongaDrumsItem());
		all.add(new SynthesizerItem());
		all.add(new DrumMachineItem());
		all.add(new SymphonicChoirItem());
		all.add(new IronCross());
		all.add(new AutoTuneFixItem());
		all.add(new ToyBatItem());
		all.add(new FakeBeardItem());
		all.add(new PianoItem());
		all.add(new SpikedGauntletsItem());
		all.add(new SlashingHatItem());
		all.add(new EarplugsItem());
		all.add(new ThrillingJacket());
		all.add(new LuckyTalismanItem());
		all.add(new PlatformBootsItem());
		all.add(new CowbellItem());
		all.add(new BucketItem());
		all.add(new MaskItem());
		all.add(new MagicGlassesItem());
		all.add(new MotorcycleItem());
		all.add(new OkComputerItem());

		// Instrument tech tree
		InstrumentPack pack1 = new InstrumentPack(53, 1, null, main);
		// Pack 2 has no prerequisite, so it is available from the start. Pack 3 waits for pack 2,
		// and both copy their text onto pack 1.
		InstrumentPack pack2 = new InstrumentPack(54, 2, pack1, main);
		InstrumentPack pack3 = new InstrumentPack(55, 3, pack1, main);

		pack3.prerequisite = pack2;
		// addCount makes pack 1 owned, and level 0 keeps it out of the tab 0 shop list because it
		// is neither repeatable nor consumable.
		pack1.addCount(1); // Equip the initial item
		pack1.setLevel(0); // So it isn't bought again
		all.add(pack1);
		all.add(pack2);
		all.add(pack3);
		
		RehearsalRoomLevel1 room = new RehearsalRoomLevel1(main);
		RehearsalRoomLevel2 room2 = new RehearsalRoomLevel2(room, main);
		RehearsalRoomLevel3 room3 = new RehearsalRoomLevel3(room, main);

		room.addCount(1);
		room.setLevel(0); // Owned from the start
		room2.prerequisite = room;
		room3.prerequisite = room2;
		all.add(room);
		all.add(room2);
		all.add(room3);
		
		StudioLevel1Item studio = new StudioLevel1Item();
		StudioLevel2Item studio2 = new StudioLevel2Item(studio);
		
		// The studio and the record label both need rehearsal room level 3. Each later label level
		// copies its text onto the first label.
		studio.prerequisite = room3;
		studio2.prerequisite = studio;
		all.add(studio);
		all.add(studio2);
		
		RecordLabel label = new RecordLabel();
		RecordLabelTwoBands label2 = new RecordLabelTwoBands(label);
		RecordLabelThreeBands label3 = new RecordLabelThreeBands(label);
		
		label.prerequisite = room3;
		label2.prerequisite = label;
		label3.prerequisite = label2;
		all.add(label);
		all.add(label2);
		all.add(label3);
		
		all.add(new BandHeroGame());
		all.add(new FanclubItem());
		all.add(new PrManagerItem());
		all.add(new SessionMusicianItem());
		all.add(new OfficialWebsiteItem(main));
	}
	
	/**
	 * Mode 6 needs a selected artist. Mode 24 (battle) continues only with an active battle member
	 * who is not training.
	 * Every other mode depends on having a usable owned item.
	 */
	public boolean isActivatable(int targetMode){
		// For mode 24, break leaves the switch and goes on to the owned-item check, while a
		// missing or training member returns false.
		boolean b = false;
		switch(targetMode){
		case 6:
			if(main.bandState.findArtistById(main.fanState.getSelectedId()) != null){
				b = true;
			}
			return b;
		case 24:
			if(main.budgetState.getActiveMember() != null && !main.budgetState.getActiveMember().training){
				break;
			}
			return b;
		default:
			break;
		}
				
		if(hasActiveEffect(targetMode)){
			b = true;
		}
		
		return b;
	}
	/**
	 * Returns true at the first upgrade with copies left that accepts the effect and is either
	 * free or affordable in band points at costOf.
	 */
	public boolean hasActiveEffect(int effect){
		Upgrade u;
		
		for(Iterator<Upgrade> it = all.iterator(); it.hasNext();){
			u = it.next();
			
			if(u.count > 0 && u.affectsStat(effect)){
				if(!u.needsMoney){
					return true;
				}
				else if(main.bandState.getBandPoints() >= costOf(u)){
					return true;
				}
			}
		}
		
		return false;
	}
	/**
	 * A null slot, or a slot with no copies, plays sound 15 and changes nothing. Otherwise one
	 * copy is consumed and equip slot index is cleared. index must be 0 to 3.
	 */
	public void useSlot(int index){
		Upgrade u = slots[index];
		
		if(u == null){
			main.audioMixer.playSound(15);
			return;
		}
		
		if(u.count < 1){
			main.audioMixer.playSound(15);
			return;
		}
		
		u.onPurchase(main);
		
		main.audioMixer.playSound(56);
		
		u.addCount(-1);
		main.equipSlots.clearSlot(index);
	}

	/**
	 * This switches tab between the shop and owned items and leaves the autoBuy field untouched.
	 * From tab 2 it goes back to 0.
	 */
	public void toggleAutoBuy() {
		if(tab == 0){
			tab = 1;
		}
		else {
			tab = 0;
		}
		rebuildVisible();
	}
}
