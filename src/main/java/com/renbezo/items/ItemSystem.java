/*
 * Builds the game's item catalogue, tracks which items the band owns, and runs the shop and
 * inventory screen: filtering, paging, buying, using and drawing. The shop list or the owned list
 * is filtered into one shared visible list, chosen by mode (shop, owned, usable here) and showmode
 * (category). Each filter change resets the page and rebuilds that list, and both clicks and
 * drawing find an item by slot plus page times five. The quickslots hold the same objects as the
 * first four shop entries, so the quickbar and the lists share one count per item. gameThread is
 * transient, so after deserialization it is null until setGameThread is called.
 */
package com.renbezo.items;

import android.graphics.Canvas;

import com.renbezo.G;
import com.renbezo.GameThread;
import com.renbezo.Song;

import java.io.Serializable;
import java.util.Vector;

public class ItemSystem implements Serializable{
	private static final long serialVersionUID = 1L;
	// CONSTRUCT ALL ITEMS AND MANAGE ITEMS

	public G.SCREEN accessed_from_screen;	// the screen the items were accessed from
	
	/**
	 * Filled by constructItems with the same Coffee, Whiskey, Pills and Save objects that go into
	 * shopItems. Slots 0 to 2 count as stimulants for player_has_used_stims; slot 3 does not.
	 */
	Item[] quickslots;					// Quickslot items
	public Vector<Item> shopItems;		// The items that can be bought
	/**
	 * Only clickedQuickslot sets this, and only for slots 0 to 2.
	 */
	public boolean player_has_used_stims=false;	// Set when a stimulant quickslot has been used

	public Song song_to_improve;				// Song to improve
	public int song_improvement_bonus_genre=0;	// Song to improvement, genre bonus
	/**
	 * Scales skill-point costs in getEffectiveUseCost; 1 leaves them unchanged.
	 */
	public double item_usecost_coefficient_strength=1;					// Multiplier for skillpoint use costs

	public boolean band_has_items_to_use_in_screen=false;	// checks FAST, if the player has any items to use in the screen
	/**
	 * Holds references to the same Item objects as the source list, so count changes show in both.
	 */
	Vector<Item> temp=new Vector<Item>();	// version of 'shopItems' showing either shop items or items the player has bought
	/**
	 * 0 all, 1 stimulants, 2 tour props, 3 song improvements, 4 accessories, 5 items with none of
	 * those four flags. Only modes 0 and 1 use it; mode 2 ignores it.
	 */
	public int showmode=1;					// determines which category of items to show 
	public int mode=0;						// 0 shows the shop items, 1 shows the items bought by player and 2 shows bought items usable in the current screen
	/**
	 * Zero-based; the visible items are temp entries page*5 to page*5+4.
	 */
	private int page=0;						// 5 items per page
	/**
	 * Starts with House0, which constructItems adds as owned from the beginning.
	 */
	Vector<Item> boughtItems=new Vector<Item>();	// the items that the player has bought. Can be both items he has used and not

	public transient GameThread gameThread;		// Reference to the game thread
	
	
	/**
	 * constructItems must run before loadIcons, because loadIcons walks shopItems, which stays
	 * null until constructItems creates it.
	 */
	public ItemSystem(GameThread gameThread){
		
		constructItems();
		
		this.gameThread=gameThread;
		loadIcons();
	}
	
	/**
	 * An item kept in both lists, such as an unlimited-buy item already bought, has loadIcon
	 * called twice.
	 */
	public void loadIcons(){
		for(int i=0;i<boughtItems.size();i++){
			boughtItems.elementAt(i).loadIcon();
		}
		for(int i=0;i<shopItems.size();i++){
			shopItems.elementAt(i).loadIcon();
		}
	}
	
	/**
	 * Acts only when opened from HOME. On other screens the current mode and page are kept.
	 */
	public void showAvailable(){
		if(accessed_from_screen==G.SCREEN.HOME){
			mode=0;
			page=0;
			constructTemp();
		}
	}
	
	/**
	 * Toggles between shop (0) and owned (1). From mode 2 it goes to 0, because any value other
	 * than 0 becomes 0.
	 */
	public void showAll(){
		gameThread.gameView.gam.playButton2();
		if(mode==0)
			mode=1;
		else
			mode=0;
		page=0;
		constructTemp();
	}
	
	/**
	 * The category buttons only act when the category actually changes, so a repeated tap plays no
	 * sound and keeps the current page.
	 */
	public void showStims(){
		if(showmode!=1){
			gameThread.gameView.gam.playButton2();
			showmode=1;
			page=0;
			constructTemp();
		}
	}
	
	public void showTourProps(){
		if(showmode!=2){
			gameThread.gameView.gam.playButton2();
			showmode=2;
			page=0;
			constructTemp();
		}
	}
	
	public void showSongImprovements(){
		if(showmode!=3){
			gameThread.gameView.gam.playButton2();
			showmode=3;
			page=0;
			constructTemp();
		}
	}
	
	public void showAccessories(){
		if(showmode!=4){
			gameThread.gameView.gam.playButton2();
			showmode=4;
			page=0;
			constructTemp();
		}
	}
	
	public void showOther(){
		if(showmode!=5){
			gameThread.gameView.gam.playButton2();
			showmode=5;
			page=0;
			constructTemp();
		}
	}
	
	/**
	 * Shows owned items usable from accessed_from_screen, whatever the category, and plays no
	 * button sound.
	 */
	public void showConsumable(){
		mode=2;
		page=0;
		constructTemp();
	}
	
	/**
	 * Clears temp and refills it in source-list order. A showmode outside 0 to 5 leaves temp empty
	 * in modes 0 and 1.
	 */
	public void constructTemp(){
		if(mode==0){
			temp.clear();
			for(int i=0;i<shopItems.size();i++){
				Item item=shopItems.elementAt(i);
				switch(showmode){
				case 0:
					temp.add(item);
					break;
				case 1:
					if(item.stimulant)
						temp.add(item);
					break;
				case 2:
					if(item.tourprop)
						temp.add(item);
					break;
				case 3:
					if(item.usable_on_song)
						temp.add(item);
					break;
				case 4:
					if(item.cloth)
						temp.add(item);
					break;
					// Other
				case 5:
					if(!item.stimulant && !item.tourprop && !item.usable_on_song && !item.cloth)
						temp.add(item);
					break;
				}
			}
		}else if(mode==1){
			temp.clear();
			for(int i=0;i<boughtItems.size();i++){
				Item item=boughtItems.elementAt(i);
				switch(showmode){
				case 0:
					temp.add(item);
					break;
				case 1:
					if(item.stimulant)
						temp.add(item);
					break;
				case 2:
					if(item.tourprop)
						temp.add(item);
					break;
				case 3:
					if(item.usable_on_song)
						temp.add(item);
					break;
				case 4:
					if(item.cloth)
						temp.add(item);
					break;
					// Other
				case 5:
					if(!item.stimulant && !item.tourprop && !item.usable_on_song && !item.cloth)
						temp.add(item);
					break;
				}
			}
		}else{
			temp.clear();
			for(int i=0;i<boughtItems.size();i++){
				if(boughtItems.elementAt(i).canBeUsedFromScreen(accessed_from_screen))
					temp.add(boughtItems.elementAt(i));
			}
		}
	}
	
	/**
	 * The last page index is (size-1)/5. With 10 items that is 1, so a page of 2 is pulled back to
	 * 1. With 0 items Java integer division gives (-1)/5 = 0, so the page becomes 0.
	 */
	public void checkIfPageEmpty(){
		if(page>0 && page > (temp.size()-1)/5){
			page=(temp.size()-1)/5;
		}
	}
	
	/**
	 * index+1<=temp.size() is the bounds check, so an empty row returns false. In shop mode only
	 * affordability decides here; the stock condition is checked in clickItem.
	 */
	public boolean canClickItem(int slot){
		boolean answer=false;
		if(mode==0){
			if(temp!=null){
				int index=slot+page*5;
				if(index+1<=temp.size()){
					Item item=temp.elementAt(index);
					if(gameThread.band.getMoney()>=item.requiredMoney)
						answer=true;
				}
			}
		}else{
			if(temp!=null){
				int index=slot+page*5;
				if(index+1<=temp.size()){
					Item item=temp.elementAt(index);
					if(item.canBeUsedFromScreen(accessed_from_screen))
						answer=true;
				}
			}
		}
		return answer;
	}
	
	/**
	 * Gives one unit without charging money. An item not yet owned is added and its count is set
	 * to 1, which replaces any earlier count.
	 */
	public void addStim(Item item){
		if(boughtItems.contains(item)){
			item.addAmountInItems(1);
		}else{
			boughtItems.add(item);
			item.setAmountInItems(1);
		}
	}
	
	/**
	 * Each add method puts one unit into the matching quickslot: 0 coffee, 1 whiskey, 2 pills, 3
	 * save.
	 */
	public void addCoffee(){
		addStim(quickslots[0]);
	}
	
	public void addWhiskey(){
		addStim(quickslots[1]);
	}
	
	public void addMoodUp(){
		addStim(quickslots[2]);
	}
	
	public void addSave(){
		addStim(quickslots[3]);
	}
	
	public void clickItem(int slot){
		if(mode==0){
			if(temp!=null){
				int index=slot+page*5;
				if(index+1<=temp.size()){
					Item item=temp.elementAt(index);
					// Buyable when affordable and the item is either a one-off or the shop still
					// has stock of an unlimited item.
					if(gameThread.band.getMoney()>=item.requiredMoney && (!item.unlimited_buys || item.amount_in_shop>0)){
						gameThread.band.addMoney(-item.requiredMoney);
						item.onBuy(gameThread);
						gameThread.playSoundNow(57); // buy
						
						if(item.cloth){
							// Assumes five band members. Members who refuse accessories only
							// complain; the purchase has already gone through.
							for(int j=0;j<5;j++){
								if(gameThread.band.getMember(j).refuses_accessories)
									gameThread.band.getMember(j).addTalkBubble("I won't wear that!");
							}
						}
						
						// Add items to bought items
						if(item.storable){
							if(boughtItems.contains(item)){
								if(gameThread.genreSystem.getCurrentGenre()==G.GENRE.GRUNGE)
									item.addAmountInItems(2);
								else
									item.addAmountInItems(1);
							}else{
								boughtItems.add(item);
								if(gameThread.genreSystem.getCurrentGenre()==G.GENRE.GRUNGE)
									item.setAmountInItems(2);
								else
									item.setAmountInItems(1);
							}
						}else{
							if(!item.upgrade)
								boughtItems.add(item);
						}
						// Remove item from shop
						if(!item.unlimited_buys){
							shopItems.remove(item);
						}
						// Checked only after a purchase. It fires again on every purchase made
						// while the shop still holds exactly eight items.
						if(shopItems.size()==8){
							gameThread.unlockAchievement(13);
						}
						// Construct
						constructTemp();
						checkIfPageEmpty();
					}
				}
			}
		}else{
			if(temp!=null){
				int index=slot+page*5;
				if(index+1<=temp.size()){
					Item item=temp.elementAt(index);
					
					// Giving effects
					if(item.canBeUsedFromScreen(accessed_from_screen)){
						// Accessories have different way of working
						if(item.cloth){
							item.onUse(gameThread.memberSystem.getSelectedMember());
							gameThread.playSoundNow(56); // use
							gameThread.goToBandScreen();
						// Other items
						}else
						if(!item.unlimited_uses){
							item.onUse(gameThread);
							gameThread.playSoundNow(67);
							item.addAmountInItems(-1);
							if(item.getAmountInItems()==0){
								boughtItems.remove(item);
								temp.remove(item);
							}
						// Items that use up skillpoints
						}else{
							// Enough skillpoints
							if(gameThread.band.getSkillpoints()>=getEffectiveUseCost(item)){
								gameThread.band.removeSkillpoints(getEffectiveUseCost(item));
								item.onUse(gameThread);
								gameThread.playSoundNow(56); // use
							}
						}
						// The same clamp as checkIfPageEmpty, needed because a used-up item may
						// have emptied the last page.
						if(page>0 && page > (temp.size()-1)/5){
							page=(temp.size()-1)/5;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Insertion order is the shop's display order, and the first four items also become the
	 * quickslots. Calling this again replaces quickslots and shopItems, but boughtItems keeps its
	 * contents and gains another House0.
	 */
	public void constructItems(){
		quickslots=new Item[4];
		shopItems=new Vector<Item>();
		Item item;
		
		item=new Coffee();
		quickslots[0]=item;
		shopItems.add(item);
		
		item=new Whiskey();
		quickslots[1]=item;
		shopItems.add(item);
		
		item=new Pills();
		quickslots[2]=item;
		shopItems.add(item);
		
		item=new Save();
		quickslots[3]=item;
		shopItems.add(item);
		
		
		shopItems.add(new Painkillers());
		shopItems.add(new ConfidenceBottle());
		shopItems.add(new Tape());	
		shopItems.add(new Cure());
		shopItems.add(new RoadCrew1());
		shopItems.add(new Stonehenge());
		
		// Song improvement items
		shopItems.add(new Smoke());
		shopItems.add(new Mascot());
		shopItems.add(new Flames());
		shopItems.add(new Lights());
		shopItems.add(new EpicStories());
		shopItems.add(new BongoDrums());
		shopItems.add(new Synth());
		shopItems.add(new DrumMachine());
		shopItems.add(new SymphonicChoir());
		shopItems.add(new Autotune());
		
		// Accessories
		shopItems.add(new Bat());
		shopItems.add(new Beard());
		shopItems.add(new Piano());
		shopItems.add(new IronCross());
		shopItems.add(new Gauntlets());
		shopItems.add(new Hat());
		shopItems.add(new Earplugs());
		shopItems.add(new Talisman());
		shopItems.add(new Jacket());
		shopItems.add(new Mask());
		shopItems.add(new Glasses());
		shopItems.add(new SchoolUniform());
		
		// Other
		shopItems.add(new Motorcycle());
		shopItems.add(new Computer());
		Item house=new House0();
		boughtItems.add(house);
		shopItems.add(new LuxuryItem());
		// House1 gets the same House0 object that is already owned.
		shopItems.add(new House1((House0)house));
		shopItems.add(new FanClub());
		shopItems.add(new PRManager());
        
	}
	
	/**
	 * No duplicate check; an item can appear twice.
	 */
	public void addItemToBought(Item item){
		boughtItems.add(item);
	}
	
	public void addItemToShop(Item item){
		shopItems.add(item);
	}
	
	/**
	 * Inserts just before tothisindex. If that item is not in the shop, indexOf returns -1 and
	 * Vector.add throws ArrayIndexOutOfBoundsException.
	 */
	public void addItemToShop(Item item,Item tothisindex){
		shopItems.add(shopItems.indexOf(tothisindex),item);
	}
	
	public int getEffectiveUseCost(Item item){
		// Truncates toward zero. For example, a cost of 7 with coefficient 0.5 gives 3.5, which
		// becomes 3.
		return (int)(((double)item.use_cost_skillpoints)*item_usecost_coefficient_strength);
	}
	
	public void draw(Canvas canvas){
		// The category buttons and labels appear only on HOME. Button 0 always shows the
		// shop-or-owned graphic, and mode 2 draws no label on it.
		if(accessed_from_screen==G.SCREEN.HOME){
			// All button not pressed
			G.draw(G.inventory_button_shop_or_owned,canvas,G.inventory_show_buttons[0].left,G.inventory_show_buttons[0].top);
			for(int i=1;i<6;i++){
				// Only showmode 1 to 5 can be highlighted; showmode 0 highlights none.
				if(showmode==i){
					G.draw(G.inventory_button_highlight,canvas,G.inventory_show_buttons[i].left,G.inventory_show_buttons[i].top);
				}else
					G.draw(G.inventory_button,canvas,G.inventory_show_buttons[i].left,G.inventory_show_buttons[i].top);
			}
			// Text
			canvas.drawText("STIMS", 118, 365, G.textpaintMediumBlackCenterBold);
			canvas.drawText("TOUR", 196, 360, G.textpaintMediumBlackCenterBold);
			canvas.drawText("STUFF", 196, 370, G.textpaintMediumBlackCenterBold);
			canvas.drawText("SONG++", 42, 391, G.textpaintMediumBlackCenterBold);
			canvas.drawText("ACCES-", 118, 386, G.textpaintMediumBlackCenterBold);
			canvas.drawText("SORIES", 118, 396, G.textpaintMediumBlackCenterBold);
			canvas.drawText("OTHER", 196, 391, G.textpaintMediumBlackCenterBold);
			if(mode==0)
				canvas.drawText("SHOP", 42, 366, G.textpaintLowerButton);
			else if(mode==1)
				canvas.drawText("OWNED", 42, 366, G.textpaintLowerButton);
		}
		
		// Draw the page indicator
		for(int i=0;i<(temp.size()-1)/5+1;i++){
			G.draw(G.inventory_page,canvas,7+i*11,335);
		}
		G.draw(G.inventory_page_selected,canvas,7+page*11,335);
		
		// Buying items
		if(mode==0){
			if(temp!=null){
				int index=0;
				// i walks the items on the current page while index counts screen rows 0 to 4.
				// Each row is 62 px below the one before it.
				for(int i=0+page*5;i<temp.size() && i<0+page*5+5;i++){
					// Item
					Item item=temp.elementAt(i);
					// Render
					//// Background
					G.draw(G.inventory_slot,canvas,G.inventory_slot_locations[index].left,G.inventory_slot_locations[index].top);
					//// Texts
					if(item.storable && item.unlimited_buys){
						String name_number=item.getName().concat(" (");
						name_number=name_number.concat(Integer.toString(item.getAmountInItems())).concat(")");
						canvas.drawText(name_number, G.inventory_name_x, G.inventory_name_y+62*index, G.textpaintInventoryTopic);
					}else
						canvas.drawText(item.getName(), G.inventory_name_x, G.inventory_name_y+62*index, G.textpaintInventoryTopic);
					// The casts rely on the flags matching the subclass: an item flagged
					// usable_on_song or cloth that is not a SongItem or Accessory would throw
					// ClassCastException.
					if(item.usable_on_song){
						canvas.drawText(((SongItem)item).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
						if(item.description2_in_italic)
							canvas.drawText(((SongItem)item).getDescription2(), G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeft);
						else
							canvas.drawText(((SongItem)item).getDescription2(), G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeftBold);
					}else if(item.cloth){
						canvas.drawText(((Accessory)item).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
						if(item.description2_in_italic)
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeft);
						else
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeftBold);
					}else{
						canvas.drawText(item.description1, G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
						if(item.description2_in_italic)
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeft);
						else
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeftBold);
					}
					//// Images
					G.draw(item.getIcon(),canvas,G.inventory_icon_x,G.inventory_icon_y+62*index);
					//// Buttons
					if(gameThread.band.getMoney()>=item.requiredMoney && (!item.unlimited_buys || (item.unlimited_buys && item.amount_in_shop>0))){
						G.draw(G.inventory_button_blank,canvas,G.inventory_buttons_use_or_buy[index].left,G.inventory_buttons_use_or_buy[index].top);
						gameThread.drawShowPress();
					}
					canvas.drawText(item.getRequiredMoneyString()+" $", G.inventory_price_x-5, G.inventory_price_y+62*index, G.textpaintMediumWhiteCenter);
					// The scaled skill-point cost is shown for storable, unlimited-use items that
					// are not accessories.
					if(item.storable && item.unlimited_uses && !item.cloth){
						canvas.drawText(Integer.toString(getEffectiveUseCost(item)), G.inventory_usecost_x, G.inventory_usecost_y+62*index, G.textpaintMediumBlackRightBold);
						G.draw(G.skillpoint_small,canvas,G.inventory_usecost_ico_x,G.inventory_usecost_ico_y+62*index);
					}
					//// Increase index
					index++;
				}
			}
		// Using items
		}else{
			if(temp!=null){
				int index=0;
				for(int i=0+page*5;i<temp.size() && i<0+page*5+5;i++){
					// Item
					Item item=temp.elementAt(i);
					// Render
					//// Background
					G.draw(G.inventory_slot,canvas,G.inventory_slot_locations[index].left,G.inventory_slot_locations[index].top);
					//// Texts
					if(!item.unlimited_uses && item.storable){
						String name_number=item.getName().concat(" (");
						name_number=name_number.concat(Integer.toString(item.getAmountInItems())).concat(")");
						canvas.drawText(name_number, G.inventory_name_x, G.inventory_name_y+62*index, G.textpaintInventoryTopic);
					}else
						canvas.drawText(item.name, G.inventory_name_x, G.inventory_name_y+62*index, G.textpaintInventoryTopic);
					if(item.usable_on_song)
						canvas.drawText(((SongItem)item).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
					else if(item.cloth)
						canvas.drawText(((Accessory)item).getDescription1(gameThread), G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
					else
						canvas.drawText(item.description1, G.inventory_description_x, G.inventory_description_y+62*index, G.textpaintMediumBlackLeftBold);
					// Accessories show their wearer instead of description2, and show nothing
					// there if nobody wears them.
					if(item.cloth){
						if(item.getUser()!=null){
							String usedby="Used by ";
							usedby=usedby.concat(item.getUser().getName());
							canvas.drawText(usedby, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeft);
						}
					}else{
						if(item.description2_in_italic)
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeft);
						else
							canvas.drawText(item.description2, G.inventory_description_x, G.inventory_bonus_description_y+62*index, G.textpaintMediumBlackLeftBold);
					}
					//// Images
					G.draw(item.getIcon(),canvas,G.inventory_icon_x,G.inventory_icon_y+62*index);
					//// Buttons
					if(item.canBeUsedFromScreen(accessed_from_screen)){
						// Skillpoints
						if(item.unlimited_uses && !item.cloth){
							if(gameThread.band.getSkillpoints()>=getEffectiveUseCost(item)){
								G.draw(G.inventory_button_blank,canvas,G.inventory_buttons_use_or_buy[index].left,G.inventory_buttons_use_or_buy[index].top);
							}
							gameThread.drawShowPress();
							canvas.drawText(Integer.toString(getEffectiveUseCost(item)), G.inventory_price_x, G.inventory_price_y+62*index, G.textpaintMediumWhiteRight);
							G.draw(G.skillpoint,canvas,G.inventory_price_x+2,G.inventory_price_y-13+62*index);
						}else{
							// Battle stims
							if(item.battle_stimulant){
								G.draw(G.inventory_button_blank,canvas,G.inventory_buttons_use_or_buy[index].left,G.inventory_buttons_use_or_buy[index].top);
								gameThread.drawShowPress();
								canvas.drawText("Use", G.inventory_price_x-4, G.inventory_price_y+62*index, G.textpaintMediumWhiteCenter);
							}else
							// Is this accessory used?
							if(item.cloth && item.getUser()==gameThread.memberSystem.getSelectedMember()){
								gameThread.drawShowPress();
								canvas.drawText("Used", G.inventory_price_x-4, G.inventory_price_y+62*index, G.textpaintMediumWhiteCenter);
							}else{
								G.draw(G.inventory_button_blank,canvas,G.inventory_buttons_use_or_buy[index].left,G.inventory_buttons_use_or_buy[index].top);
								gameThread.drawShowPress();
								canvas.drawText("Use", G.inventory_price_x-4, G.inventory_price_y+62*index, G.textpaintMediumWhiteCenter);
							}
						}
					}
					//// Increase index
					index++;
				}
			}
		}
	}
	
	/**
	 * Uses the same rule as itemsToUseInScreen: a skill-point item counts only if it is
	 * affordable, and any other usable item counts at once. It stores the result instead of
	 * returning it and scans the whole list.
	 */
	public void checkIfBandHasItemsToUseInScreen(G.SCREEN screen){
		band_has_items_to_use_in_screen=false;
		for(int i=0;i<boughtItems.size();i++){
			Item item=boughtItems.elementAt(i);
			if(item.canBeUsedFromScreen(screen)){
				if(item.unlimited_uses){
					if(gameThread.band.getSkillpoints()>=getEffectiveUseCost(item))
						band_has_items_to_use_in_screen=true;
				}else
					band_has_items_to_use_in_screen=true;
			}
		}
	}
	
	/**
	 * Usable items must exist first. Then BAND vetoes when the selected member refuses
	 * accessories, and BATTLE vetoes when the artist on the current instrument slot refuses
	 * stimulants. Other screens have no veto.
	 */
	public boolean canBeAccessedFromScreen(G.SCREEN screen){
		boolean value=false;
		if(itemsToUseInScreen(screen)){
			value=true;
			
			// Special screens, member refuses accessories or stimulants
			switch(screen){
			case BAND:
				if(gameThread.band.getMember(gameThread.memberSystem.selectedMember()).refuses_accessories)
					value=false;
				break;
			case BATTLE:
				if(gameThread.battleSystem.artist_slots[gameThread.battleSystem.current_instrument_i].refuses_stimulants)
					value=false;
				break;
			}
			
		}
		return value;
	}
	
	/**
	 * Returns true at the first qualifying item and false if none is found.
	 */
	public boolean itemsToUseInScreen(G.SCREEN screen){
		boolean value=true;
		for(int i=0;i<boughtItems.size();i++){
			Item item=boughtItems.elementAt(i);
			if(item.canBeUsedFromScreen(screen)){
				if(item.unlimited_uses){
					if(gameThread.band.getSkillpoints()>=getEffectiveUseCost(item))
						return value;
				}else
					return value;
			}
		}
		value=false;
		return value;
	}
	
	public void firstPage(){
		page=0;
	}
	
	/**
	 * Wraps around. With 12 items (pages 0 to 2), next from page 2 tests 12 > 15, which fails, so
	 * the page goes back to 0. The sound plays only when there is more than one page.
	 */
	public void nextPage(){
		if(temp.size()>5)
			gameThread.playSoundNow(65);
		if(temp.size()>(page+1)*5)
			page++;
		else
			page=0;
	}

	public void prevPage(){
		if(temp.size()>5)
			gameThread.playSoundNow(65);
		// Wraps back to the last page. With 12 items, prev from page 0 goes to (12-1)/5 = 2.
		if(page<=0)
			page=(temp.size()-1)/5;
		else
			page--;
	}
	
	public void accessedFromScreen(G.SCREEN from_screen){
		this.accessed_from_screen=from_screen;
	}
	
	public void setGameThread(GameThread gameThread){
		this.gameThread=gameThread;
	}
	
	/**
	 * Restocks one unit each of Whiskey, Coffee and Pills per call; Save is not restocked.
	 */
	public void addUseablesToShop(){
		for(int i=0;i<shopItems.size();i++){
			Item item=shopItems.elementAt(i);
			if(item instanceof Whiskey || item instanceof Coffee || item instanceof Pills)
				item.amount_in_shop+=1;
		}
	}
	
	public void drawQuickbar(Canvas canvas){
		// Write how many items you have
		for(int i=0;i<quickslots.length;i++){
			// Shows the count when at least one unit is owned, and otherwise draws the unavailable
			// overlay on that slot.
			if(quickslots[i].amount_in_items>0)
				canvas.drawText(Integer.toString(quickslots[i].amount_in_items), G.inventory_quickbar_info_x[i], G.inventory_quickbar_info_y, G.textpaintSmallWhiteCenter);
			else
				G.draw(G.inventory_quickbar_slot_not_available, canvas, G.inventory_quickslot_rects[i].left, G.inventory_quickslot_rects[i].top);
		}
		// The activated overlay sits at a fixed 59 px offset within the quickbar whenever
		// band.pills is set.
		if(gameThread.band.pills)
			G.draw(G.inventory_quickbar_slot_activated, canvas, G.inventory_quickbar_rect.left+59, G.inventory_quickbar_rect.top+1);
	}
	
	/**
	 * Unlike clickItem, this does not check the screen or the band's money; it needs only one
	 * owned unit.
	 */
	public void clickedQuickslot(int i){
		Item item=quickslots[i];
		if(item==null)
			gameThread.playSoundNow(15); // we don't have the item
		else{
			if(item.amount_in_items<1)
				gameThread.playSoundNow(15); // we don't have the item
			else{
				item.onUse(gameThread);
				gameThread.playSoundNow(56); // use
				item.addAmountInItems(-1);
				if(i<3)
					player_has_used_stims=true;
				// Activate the slot
				gameThread.particleSystem.addQuickbarSlotActivation(G.inventory_quickslot_rects[i].left-1, G.inventory_quickslot_rects[i].top-1);
				
				// if out, remove 
				if(item.getAmountInItems()==0){
					boughtItems.remove(item);
					temp.remove(item);
				}
			}
		}
	}
	
	
}
