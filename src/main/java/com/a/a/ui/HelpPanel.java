/*
 * Builds a help viewer with three regions: a left column holding a title row and eleven section
 * buttons, a central content pane listing the entries of the chosen section, and a vertical scroll
 * bar at the right edge. The constructor creates every widget and fills eleven per-section
 * MessageBox lists once through createEntries. selectedIndex stays at -1 until reset or a drag
 * picks a section. pointerMoved sizes everything from the screen size and then calls updateLayout,
 * which measures the selected list, derives the scroll range and places each entry from the top of
 * the pane, shifted by scrollOffset. Drags over the content pane change scrollOffset in clamped
 * steps, while drags at or left of its left edge move to the neighbouring section.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollBar2;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;

public class HelpPanel extends FadingScreen {
	/**
	 * -1 means no section has been chosen yet; reset selects section 0 only in that case, and a
	 * forward drag from -1 also lands on section 0 because -1 is below the last index.
	 */
	int selectedIndex;
	/**
	 * Refers to one of the eleven per-section lists chosen by selectSection; while it is null,
	 * updateLayout, drawChildren and updateActors skip the entries.
	 */
	Array<MessageBox> currentItems;
	/**
	 * contentHeight, visibleHeight, maxScrollOffset and scrollStep are recomputed on every
	 * updateLayout from the current pane size and the selected list.
	 */
	float contentHeight;
	float visibleHeight;
	/**
	 * Vertical shift of the entries: 0 shows the top of the section, and touchDragged keeps it
	 * between 0 and maxScrollOffset, while setScrollOffset stores whatever value it receives.
	 */
	float scrollOffset;
	/**
	 * Equals contentHeight minus visibleHeight, so it is negative when a whole section fits;
	 * touchDragged then never scrolls down, because an offset of 0 is not below it.
	 */
	float maxScrollOffset;
	float scrollStep;
	
	/**
	 * Each tab field is both an index into tabButtons, which holds exactly eleven cards, and a key
	 * that getSectionItems compares against, so every value must stay unique and within 0..10.
	 */
	public int controlsTab=0;
	public int publicImageTab=1;
	public int resourcesTab=2;
	public int genresTab=3;
	public int artistsTab=4;
	public int albumsTab=5;
	public int songsTab=6;
	public int recordingTab=7;
	public int touringTab=8;
	public int battleTab=9;
	public int specialEventsTab=10;
	ImageWidget topBar;
	ImageWidget bottomBar;
	ScrollingLabel titleLabel;
	ScrollBar2 tabList;
	ComposedWidget headerBar;
	ComposedWidget contentPane;
	ComposedWidget footerBar;
	Array<Card> tabButtons;
	
	/**
	 * Starting values only; updateLayout overwrites both from the content pane height before any
	 * entry is placed.
	 */
	float unitScale = 2f;
	float spacingScale = 2f;
	
	/**
	 * Builds all widgets and all help entries up front; positions come later from pointerMoved,
	 * and no section is shown until selectSection runs.
	 */
	public HelpPanel (Game game) {
		this.game = game;
		this.enabled = false;
		
		topBar = new ImageWidget(game,game.assets.panelRegion, game.assets.panelRegionAlt);
		bottomBar = new ImageWidget(game,game.assets.panelRegion, game.assets.panelRegionAlt);
		titleLabel = new ScrollingLabel(
				game, game.fontCache.font, game.assets.labelBackground,
				0, 0.5f, 1, 0
		);
		
		titleLabel.setAlignment(1);
		titleLabel.setText("TOPICS");
		titleLabel.setFontScale(0.6f);

		initialized = true;
		
		selectedIndex = -1;
		// tabList is the content scroll bar: it is attached to contentPane below and receives the
		// content and visible heights in updateLayout.
		tabList = new ScrollBar2(false, game.audioMixer, game);
		// Registered for input alongside the eleven tab cards added in the loop below.
		inputListeners.add(tabList);
		tabList.setListener(
				new SliderForwarder(this)
		);
		
		enabled2 = true;
		active = false;
		dismissable = true;

		headerBar = new ComposedWidget(32,game);
		contentPane = new ComposedWidget(19,game);
		footerBar = new ComposedWidget(20,game);
		
		tabList.attach(contentPane,game);

		headerBar.applyFlags(true, false);
		headerBar.applyFlags(false, false);
		footerBar.applyFlags(true, true);
		footerBar.applyFlags(false, true);
		
		contentPane.setTint(game.assets.tabTint);
		
		footerBar.body.drawn = false;
		footerBar.setIcon(game.assets.optionIcon);
		footerBar.setTint(game.assets.accentTint);
		
		tabButtons = new Array<Card>();
		// One card per tab field, indexes 0 to 10; each card gets a click listener carrying its
		// own index i and is registered for input.
		for(int i=0;i<11;i++) {
			Card tab = new Card(13,game.audioMixer,game);
			tab.setTouchable(true);
			tab.setOverrideDisabled(true);
			tab.setActionListener(new IndexedClickListener(this,i));
			tabButtons.add(tab);
			
			inputListeners.add(tab);
		}
		// Labels are assigned through the tab fields rather than in loop order, so each button's
		// text matches the section that getSectionItems maps to the same index.
		tabButtons.get(controlsTab).setText(game.strings.controlsTab2);
		tabButtons.get(artistsTab).setText(game.strings.artistsTab);
		tabButtons.get(resourcesTab).setText(game.strings.resourcesTab);
		tabButtons.get(publicImageTab).setText(game.strings.publicImageTab);
		tabButtons.get(genresTab).setText(game.strings.genresTab);
		tabButtons.get(songsTab).setText(game.strings.songsTab);
		tabButtons.get(recordingTab).setText(game.strings.recordingTab);
		tabButtons.get(touringTab).setText(game.strings.touringTab);
		tabButtons.get(battleTab).setText(game.strings.battleTab);
		tabButtons.get(albumsTab).setText(game.strings.albumsTab);
		tabButtons.get(specialEventsTab).setText(game.strings.specialEventsTab);
		
		// Runs after the texts are set, so the size applies to all eleven labels.
		for(Card c:tabButtons) {
			c.label.setTextSize(0.35f);
		}
		
		// The lists must exist before createEntries, because every add helper appends to the list
		// returned by getSectionItems, which would otherwise be null.
		controlsItems = new Array<MessageBox>();
		artistsItems = new Array<MessageBox>();
		resourcesItems = new Array<MessageBox>();
		publicImageItems = new Array<MessageBox>();
		genresItems = new Array<MessageBox>();
		songsItems = new Array<MessageBox>();
		recordingItems = new Array<MessageBox>();
		touringItems = new Array<MessageBox>();
		battleItems = new Array<MessageBox>();
		albumsItems = new Array<MessageBox>();
		specialEventsItems = new Array<MessageBox>();
		
		// Entries are built only once, here, so any text pulled from game.strings is fixed at
		// construction time.
		createEntries();
		setFrame(true);
	}
	
	@Override
	public void keyDown(int keycode) {}

	@Override
	public void keyUp(int keycode) {}

	@Override
	public void keyTyped(char character) {}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void pointerMoved(float width, float height) {
		// Example for 1920x1080: margin and padding are 5.4 and minHeight is 37.8; the left column
		// is min(480, 540) = 480 wide.
		float margin = height*0.005f;
		float minHeight = height*0.035f;
		float padding = height*0.005f;;
		float w = Math.min(0.25f*width, 0.5f*height);
		
		headerBar.layout(margin, margin, w, height-2f*margin, width, height, minHeight);
		// w is reused here as the scroll bar width, 7% of the height: 75.6 at 1080, placing the
		// bar at x = 1920 - 5.4 - 75.6 = 1839.
		w=height*0.07f;
		tabList.setBounds(
				width-margin-w,
				headerBar.y, w, height-2f*margin,
				width, height, minHeight);
		// The content width is whatever lies between the left column's right edge and the scroll
		// bar, less one padding on each side.
		w = tabList.x-headerBar.getRight()-2f*padding;
		// footerHeight is 45% of minHeight (17.01 for a 1080-pixel height) and sets the thickness
		// of the top and bottom strips over the content area.
		float footerHeight = minHeight*0.45f;
		contentPane.layout(
				headerBar.getRight()+padding, margin,
				w,
				height-2f*margin,
				width, height, footerHeight
		);
		footerBar.layout(
				headerBar.getRight()+padding, margin,
				w,
				height-2f*margin,
				width, height, footerHeight
		);
		// The bottom and top strips span the content pane's width at the very bottom and top of
		// the screen.
		bottomBar.setLayout(
				contentPane.x, 0f,
				w, footerHeight,
				width, height, footerHeight);
		topBar.setLayout(
				contentPane.x, height-footerHeight,
				w, footerHeight,
				width, height, minHeight);
		
		// One column with tabButtons.size + 1 rows, which is 12 with eleven tabs: the first row
		// holds the title label, and tab i sits i + 1 row steps below it.
		Margins m = GameUtil.layoutGrid(
				headerBar.width, headerBar.height,
				headerBar.x, headerBar.y,
				1, tabButtons.size+1,
				headerBar.height*0.01f, 0f,
				headerBar.height*0.01f, 0f,
				false, false, 0f, 0f);
		
		titleLabel.setBounds(
				m.x, m.y,
				m.cellWidth, m.cellHeight,
				width, height, m.cellHeight*0.2f);
		
		for(int i=0;i<tabButtons.size;i++) {
			tabButtons.get(i).layout(
					m.x, m.y-m.rowStep*(i+1),
					m.cellWidth, m.cellHeight,
					width, height,m.cellHeight*0.3f);
		}
		
		// Entries are laid out again for the new contentPane size before layoutBorders runs.
		updateLayout(true);
		layoutBorders(null, width, height);
	}

	@Override
	public void touchDragged(int dy, float x, float y) {
		if(x>contentPane.x) {
			if(dy<0) {
				if(scrollOffset>0f) {
					// Steps are clamped: with scrollStep 45 and scrollOffset 30, one drag gives
					// -15, which is reset to 0.
					scrollOffset-=scrollStep;
					if(scrollOffset<0f) {
						scrollOffset=0f;
					}
					updateLayout(true);
				}
			} else {
				if(scrollOffset<maxScrollOffset) {
					scrollOffset+=scrollStep;
					// Same clamp at the other end, so the offset never passes maxScrollOffset.
					if(scrollOffset>maxScrollOffset) {
						scrollOffset=maxScrollOffset;
					}
					updateLayout(true);
				}
			}
		} else {
			if(dy<0) {
				// Stops at the first section; the click plays only when the section actually
				// changes.
				if(selectedIndex>0) {
					selectSection(selectedIndex-1);
					game.audioMixer.playClick();
				}
			} else {
				// The upper bound comes from the card count, so with 11 cards the last reachable
				// index is 10.
				if(selectedIndex<tabButtons.size-1) {
					selectSection(selectedIndex+1);
					game.audioMixer.playClick();
				}
			}
		}
	}

	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {		
		headerBar.draw(batch);
		
		for(Card c:tabButtons) {
			c.draw(batch);
		}
		
		titleLabel.draw(batch);
		
		contentPane.draw(batch);
		tabList.draw(batch);
		
		if(currentItems!=null) {
			for(MessageBox b:currentItems) {
				b.draw(batch);
			}
		}
		
		bottomBar.draw(batch);
		topBar.draw(batch);
		
		footerBar.draw(batch);
	}

	@Override
	public void dispose() {
		
	}
	/**
	 * Applies the offset without clamping and leaves tabList's content state alone, since
	 * updateLayout(false) skips setContent; touchDragged and selectSection pass true instead.
	 */
	public void setScrollOffset(float scrollOffset) {
		this.scrollOffset = scrollOffset;
		updateLayout(false);
	}
	/**
	 * index must be one of the tab values 0..10, because getSectionItems returns null for any
	 * other value and tabButtons.get needs a valid index. Only the selected card ends up locked,
	 * and the offset returns to 0, so a section always opens at its top.
	 */
	public void selectSection(int index) {
		this.selectedIndex=index;
		currentItems = getSectionItems(selectedIndex);
		for(Card tab:tabButtons) {
			tab.setLocked(false);
		}
		tabButtons.get(selectedIndex).setLocked(true);
		this.scrollOffset=0f;
		updateLayout(true);
	}
	@Override
	public void reset() {
		super.reset();
		if(selectedIndex==-1) {
			selectSection(0);
		}
	}
	@Override
	public void load() {
		super.load();
	}
	@Override
	public void updateActors() {
		tabList.setParentAlpha(fade);
		headerBar.setParentAlpha(fade);
		contentPane.setParentAlpha(fade);
		for(Card c:tabButtons) {
			c.setParentAlpha(fade);
		}
		if(currentItems!=null) {
			for(MessageBox b:currentItems) {
				b.setParentAlpha(fade);
			}
		}
	}
	/**
	 * Within one tab, the call order is the display order; the tabs themselves may be filled in
	 * any order, because each call names its target tab. Multi-paragraph texts use \r\n\r\n inside
	 * a single entry, and some texts splice in values from game.strings.
	 */
	public void createEntries() {
		// Headings go through addHeadingEntry, plain paragraphs through addTextEntry, and
		// paragraphs with a leading icon through addIconTextEntry.
		addHeadingEntry(controlsTab,game.strings.controls);
		addIconTextEntry(controlsTab,game.assets.swipeIcon,
				"Open main menu by swiping up from the bottom of the screen.");
		addIconTextEntry(controlsTab,game.assets.threeFingerIcon,
				"Alternatively, main menu can be opened by tapping the screen simultaneously with three fingers.");
		addIconTextEntry(controlsTab,game.assets.closeIcon,
				"To close pop ups and to navigate back to previous screen, tap near the edge of the screen.");
		
		addHeadingEntry(artistsTab,game.strings.artists);
		addTextEntry(artistsTab,
				"Your artists will automatically produce resources while they're not sleeping or injured. "
				+ "When artists are performing a task, like making songs, their energy will deplete. When all energy is used, they need to take a nap to recover it."+
				"\r\n\r\n"
				+ "Your band's mood affects how fast energy depletes. The better the mood, the longer your artists can work without getting tired. "
				+ "Mood is affected by various positive/negative events, and it also degrades slowly over time."+
				"\r\n\r\n"
				+ "Artists have powers that "
				+ "can be activated by "+game.strings.activateWord()+" the artist. Powers need time to reload before "
				+ "they can be used again."+
				"\r\n\r\n"
				+"Artists can be leveled up by spending development points. "
				+ "Leveling up unlocks new skills and album themes. You need to upgrade your rehearsal room to reach levels above 2. "
				+ "Maximum artist level is 5.");
		addTextEntry(artistsTab, "When you have upgraded your rehearsal room to level 2, "
				+ "you need to take care of your artists' ego. "+
				"Rock stars need to have a healthy ego. If it is too weak, they will become insecure and unproductive, "
				+ "while a too strong ego will make them narcissistic and difficult to work with.");
		addTextEntry(artistsTab,
				"Various personal successes and failures rise and lower ego respectively. "
				+ "These include for example use of powers, solos, accidents, awards, interviews and battles. "
				+ "Band's overall performance will also affect ego. "
				+ "Optimal range of ego is marked with green. If ego goes beyond this area, bad things will start to happen.");
		addTextEntry(artistsTab, "Optimal range will slowly shift and adapt to the artists "
				+ "current ego, and it will also become narrower as artist levels up. You can use a development "
				+ "point to move a warped ego closer to the optimal point.");
		addTextEntry(artistsTab, "Artists have six abilities which can be improved by training and leveling up:");
		addHeadingEntry(artistsTab,game.strings.charismaAbility);
		addTextEntry(artistsTab,
				"Charismatic artists boost your band's public image, thus making it easier to gain fame, fans "
				+ "and popularity. Charisma also determines how well artists cope at interviews. "
				+ "In battles, charisma increases chances to sucessfully use taunts "
				+ "and to defend against them.");
		addHeadingEntry(artistsTab,game.strings.creativityAbility);
		addTextEntry(artistsTab,
				"Creativity determines how fast artist can produce skillpoints. "
				+ "Skillpoints can be used for example to unlock new skills and discover new genres.");
		addHeadingEntry(artistsTab,game.strings.songwritingAbility);
		addTextEntry(artistsTab,
				"Songwriting determines how fast artist can produce notes. "
				+ "The more notes your artists can collect, the better songs they will make.");
		addHeadingEntry(artistsTab,game.strings.liveAbility);
		addTextEntry(artistsTab,
				"Live ability determines how fast artist can create happiness during gigs. "
				+ "Happiness is required for successful tours. "
				+ "Live also determines who makes the first move in battle.");
		addHeadingEntry(artistsTab,game.strings.staminaAbility);
		addTextEntry(artistsTab,
				"Stamina determines how long artist can work before getting tired. "
				+ "It also decreases the damage taken from enemy attacks in battle.");
		addHeadingEntry(artistsTab,String.valueOf(game.strings.playingAbility)+"/"+game.strings.singingAbility);
		addTextEntry(artistsTab,
				"Playing (singing for vocalists) determines how fast an artist can produce recordpoints "
				+ "while in a studio. This is essential for making albums that sound good. "
				+ "Playing also affects the amount of damage an artist can deal when attacking in battle.");
		
		addHeadingEntry(resourcesTab,game.strings.resources);
		addIconTextEntry(resourcesTab,game.assets.resourceIcon,
				"Money can be earned for example by making concert tours and "
						+ "selling albums and merchandize.");
		addTextEntry(resourcesTab,
				"Running expenses, like artist salaries, must be paid each year on 25th of February. "
				+ "Make sure you have enough money to cover them, or otherwise your "
				+ "band's mood and public image will sink. "
				+ "Your running expenses will rise when you level up / train artists "
				+ "or buy certain items, so don't do so unless you really can afford it.");
		addIconTextEntry(resourcesTab,game.assets.skillIcon,
				"You need skillpoints to learn and use skills.");
		addTextEntry(resourcesTab,
				"Your artists produce skillpoints automatically while not sleeping or injured. "
				+ "Creativity determines how fast skillpoints are generated.");
		addIconTextEntry(resourcesTab,game.assets.devIcon,
				"Development points are your most valuable resources.");
		addTextEntry(resourcesTab,
				"They are required for example to level up artists and to develop new genres. "
				+ "Making albums is one way to earn development points.");
		addIconTextEntry(resourcesTab,game.assets.perkIcon,
				"Perkpoints can be used to improve your band's performance in many ways.");
		addTextEntry(resourcesTab,
				"Perks can be earned by learning skills, "
				+ "leveling up genres and by unlocking achievements.");
		addIconTextEntry(resourcesTab,game.assets.notesIcon,
				"When making songs, your artists try to produce notes.");
		addTextEntry(resourcesTab,
				"The more notes they manage to collect, the better songs they will make. "
				+ "Songwriting ability determines how fast they produce notes.");
		addIconTextEntry(resourcesTab,game.assets.touringIcon,
				"When touring, your artists try to create happiness.");
		addTextEntry(resourcesTab,
				"They need to collect enough happiness for the tour to be successful. "
				+ "Live ability determines how fast they produce happiness.");
		addIconTextEntry(resourcesTab,game.assets.recordIcon,
				"When recording an album in a studio, your artists try to produce recordpoints.");
		addTextEntry(resourcesTab,
				"They need to collect enough points for the album to be solid. "
				+ "Playing/singing ability determines how fast they produce recordpoints.");
		addIconTextEntry(resourcesTab,game.assets.rockIcon,
				"Rock letters become available when you upgrade your rehearsal room to level 2.");
		addTextEntry(resourcesTab,
				"To collect rock letters, you must learn and equip the rock! power. "
						+ "Artists who have this power equipped will occasionally produce letters. "
						+ "Activate the power to collect them. "
						+ "When you have collected all four letters, you can give special orders to your artists.");
		
		addHeadingEntry(publicImageTab,game.strings.publicImage);
		addTextEntry(publicImageTab,"You can keep track of your band's public image with the following stats.");
		addIconTextEntry(publicImageTab,game.assets.fameIcon,
				"Fame tells how well-known your band is. "
						+ "However, it doesn't tell whether people actually like you or not.");
		addTextEntry(publicImageTab,
				"Fame helps you gain more popularity and get better record contracts, "
				+ "and it also boosts the starting publicity of your albums. "
				+ "Fame vanishes rather quickly if you do nothing. "
				+ "The more popular your active genre is, the easier it is to gain fame. "
				+ "However, the most fanatical fans dislike mainstream bands, and therefore gaining "
				+ "more fans becomes increasingly difficult as your fame increases. Max fame level is 10.");
		addIconTextEntry(publicImageTab,game.assets.fansIcon,
				"Fans are your most loyal followers. "
						+ "They buy more albums than normal listeners and spend money on merchandize like t-shirts during gigs.");
		addTextEntry(publicImageTab,
				"Gaining fans is much more difficult than gaining fame. "
				+ "The less popular your genre is, the easier it is to attract new fans. "
				+ "The most devoted fans tend to stick with little-known underground bands, "
				+ "and therefore getting more fans becomes harder as your fame increases. "
				+ "Max fan level is 10.");
		addIconTextEntry(publicImageTab,game.assets.popularityIcon,
				"Popularity tells how many people actually listen to your band and go to your concerts.");
		addTextEntry(publicImageTab,
				"Your record sales and tour rewards will increase as you gain more popularity. "
				+ "Popularity is tracked separately for each city. There are 18 cities, of which half are locked in the beginning. "
				+ "To unlock a city, you must defeat the band that controls it in the battle of the bands contest. "
				+ "Maximum popularity is 10.");
		addIconTextEntry(publicImageTab,game.assets.reputationIcon,
				"Reputation tells how good or evil the general public sees your band.");
		addTextEntry(publicImageTab,
				"The effect of reputation is linked to your active genre. If the genre is aggressive, "
				+ "you will gain fans and popularity the easier the badder your reputation is. "
				+ "The situation is opposite if your genre is emotional. "
				+ "Listeners of technical genres don't care about reputation. "
				+ "Reputation also affects the quality of the sponsorship "
				+ "deals that your band can get. The farther away your reputation is from 0, the better the deals.");
		addHeadingEntry(genresTab,game.strings.genres);
		addTextEntry(genresTab,
				"There are 18 different music genres in the game. "
				+ "Each genre has unique effects which will affect your band while the genre is active. Only one genre can be active at a time.");
		addTextEntry(genresTab,
				"As you make albums, release singles and perform live, your active genre collects experience and will eventually level up. "
				+ "Each level up gives you one perk point and unlocks a new album type to be used with that genre. Maximum genre level is 5."
				);
		addTextEntry(genresTab,
				"Only three genres are available in the beginning of the game. The rest will appear as time goes by. "
				+ "When a new genre begins to emerge, you can become the founder of it if you manage to develop "
				+ "that genre and be the first one to release a studio album for it. Doing so will give you lots of new fans. "
				+"Development cost goes up for each genre you've developed, and it also increases over time. "+ 
				"You can switch to genres you've founded for free."
				);
		addTextEntry(genresTab,
				"Each genre belongs to one of three genre types. "
				+ "Your active genre's type affects the way people react to you and it also dictates what kind of themes you should pick when making an album."
				);
		addIconTextEntry(genresTab,game.assets.emotionalIcon,
				"Emotional genres are happy, joyful, bright and sentimental. "
						+ "Fans of emotional genres prefer bands with good reputation.");
		addIconTextEntry(genresTab,game.assets.technicalIcon,
				"Technical genres are psychedelic, abstract and scientific. "
						+ "Fans of technical genres don't care about your band's reputation.");
		addIconTextEntry(genresTab,game.assets.aggressiveIcon,
				"Aggressive genres are violent, scary and dark. "
						+ "Fans of aggressive genres prefer bands with bad reputation.");
		addTextEntry(genresTab,
				"Genres have a popularity rating, ranging from 1 to 100. "
				+ "The more popular your active genre is, the bigger album sales you can expect and the more "
				+ "easily your fame will increase. However, popular genres make gaining new fans difficult, since "
				+ "the most devoted fans dislike mainstream music. "
				+ "Popularities shift throughout the game, both automatically and by your actions.");
		addTextEntry(genresTab,
				"Whenever a genre reaches maximum level, you can learn a new subgenre. "
				+ "Subgenres grant permanent bonuses, which are always on. "
				+ "Subgenres are learned by collecting resources. "
				+ "Artists' energy depletes 100% faster and "
				+ "your active genre gains 50% less experience during learning. "
				+ "The cost of learning goes up for each subgenre you've learned. New subgenres appear when learning is complete.");
		addHeadingEntry(albumsTab,game.strings.albums);
		addTextEntry(albumsTab,
				"There are three main types of albums: studio, live and best of albums.\r\n"+
		"\r\n"+
		"When you start making a studio album, you must choose two themes. "
		+ "Your album will have a better chance to succeed if you pick a theme that matches well with the style of your active genre's type. "
		+ "If both of the themes match, you'll gain an album style point. "
		+ "You can unlock new themes by leveling up artists.\r\n"+
		"\r\n"+
		"Use album style points to define your studio album's style. "
		+ "When choosing style, you should consider what is suitable for your active genre. "
		+ "You should also avoid making too many same kind of albums in a row, so that your listeners won't get bored. "
		+ "You can get more style points by choosing matching themes for your album.\r\n"+
		"\r\n"+
		"A live album can be made after every 5 studio albums. "
		+ "To make a live album, you need to start a tour. "
		+ "The more happiness you manage to collect during the tour, the better the album will be.\r\n"+
		"\r\n"+
		"You can release singles for non-EP studio albums. "
		+ "The maximum number of singles you can release depends on the album type. "
		+ "When you have released 10 singles, you can make a best of album.");
		addHeadingEntry(songsTab,game.strings.songs);
		addIconTextEntry(songsTab,game.assets.songsIcon,
				"Songs consist of three components: lyrics, melody and rhythm.");
		addIconTextEntry(songsTab,game.assets.fameIcon,
				"The quality of each component is measured in stars (from 0 to 10).");
		addIconTextEntry(songsTab,game.assets.notesIcon,
				"When making songs, each one of your artists is responsible for one component "+
		"that he/she tries to produce notes for. "
		+ "The more notes a component gets, "
		+ "the better are its chances to get stars.");
		
		addTextEntry(songsTab,"A progress bar is visible while your band is making songs. "
		+ "Each song is represented by a box. Some of them are highlighted, "
		+ "indicating that those songs have more hit potential and "
		+ "increased chances to get stars.\r\n"+
		"\r\n"+
		"Sometimes you will see a light bulb when making these songs, indicating "
		+ "that some of your artists has a good idea. "+game.strings.pickWord()+" a light bulb to start a brainstorming session where you can gain some extra notes.\r\n"+
		"\r\n"+
		"You can use items and skills to improve songs that are ready.");
		
		addHeadingEntry(recordingTab,game.strings.recording);
		addTextEntry(recordingTab,
				"When you have finished all songs for your new album, it's time to head to a studio to record them.");
		addIconTextEntry(recordingTab,game.assets.recordIcon,
				"When you're in a studio, each of your artists must collect a certain amount of recordpoints to "
						+ "ensure that the album sounds good.");
		addTextEntry(recordingTab,
				"Failure to do so will certainly have a negative effect on "
				+ "how the album is received by critics. "
				+ "When all artists have finished their recordings, any extra "
				+ "recordpoints will go to polishing, which will increase the album's sales.");
		addIconTextEntry(recordingTab,game.assets.fameIcon,
				"The amount of recordpoints you need depends on the total amount of stars your songs have.");
		addTextEntry(recordingTab,
				"The better the songs, the more effort you "
				+ "have to put into recording. Sound quality requirements increase as years "
				+ "go by and new technologies are invented.");
		addTextEntry(recordingTab,
				"Before you start recording, you need to choose a distributor, a studio and a method of advertising.\r\n"+
		"\r\n"+
		"Distributors will give you some money right away for recording and advertising, "
		+ "and then pay you royalties for each sold copy of the album. "
		+ "Most of the distributors won't be "
		+ "interested in your band until it has become famous enough.\r\n"+
		"\r\n"+
		"The studio you choose determines how much time you have for recording. "
		+ "Some of the studios also increase your chances to generate recordpoints.\r\n"+
		"\r\n"+
		"You can increase your album's starting publicity by running an "
		+ "ad campaign. Publicity helps sell your album more. After its release, "
		+ "albums's publicity can be increased by making an album tour, releasing "
		+ "singles, winning awards, performing at special events and by pr actions.");
		
		addHeadingEntry(touringTab,game.strings.touring);
		addTextEntry(touringTab,"Before starting a tour, you must select the cities to visit.");
		// An icon-only entry with no text.
		addIconEntry(touringTab,game.assets.cityIcon);
		addTextEntry(touringTab,
				"Each city has a rating, which tells how popular "
				+ "your band is there. This defines how much money you will get and how much "
				+ "happiness you need to create if you decide to visit that city. "
				+ "Each city also has a preferred genre type. If that genre type "
				+ "matches your active genre, you will receive more money, but also need "
				+ "to put more effort into convincing your audience.");
		addIconTextEntry(touringTab,game.assets.touringIcon,
				"When you are on a tour, your goal is to create enough happiness to satisfy your audience.");
		addTextEntry(touringTab,
				"If you succeed in this, you will gain "
				+ "money, fame and popularity, but if you fail, you will leave empty-handed. "
				+ "The amount of happiness you need "
				+ "and the rewards you get depend on the selected tour "
				+ "type and the cities you visit. "
				+ "You will get a small popularity bonus for each extra point of happiness you manage to collect.");
		addIconTextEntry(touringTab,game.assets.encoreIcon,
				"When you have collected enough happiness, you can sacrifice some of it to perform an encore.");
		addTextEntry(touringTab,
				"Encores will give you more fans, but only if the tour is successful.");
		addIconTextEntry(touringTab,game.assets.fansIcon,
				"Hearts will appear on the screen during an encore. "
						+ game.strings.pickWord() + " them for a small fan bonus. But avoid skulls!");
		addIconTextEntry(touringTab,game.assets.propsIcon,
				"You can buy tour props, which will "
						+ "increase your chances to generate happiness.");
		addIconTextEntry(touringTab,game.assets.crewIcon,
				"Your road crew level defines which tour types are available.");
		addIconTextEntry(touringTab,game.assets.notesIcon,
				"Regular tours require no road crew and can be started anytime. "
				+ "They are easy but offer little rewards.");
		addIconTextEntry(touringTab,game.assets.recordIcon,
				"Album tours require road crew lvl 1 and a non-EP studio album. "
				+ "They are a good way to increase your album's publicity.");
		addIconTextEntry(touringTab,game.assets.festivalIcon,
				"Summer festival tours require road crew lvl 2 and can be started only during June. "
				+ "They are long, but offer good rewards.");
		addIconTextEntry(touringTab,game.assets.liveAlbumIcon,
				"You can make a live album after every five studio albums. "
				+ "The more happiness you collect, the better the album will be.");
		addIconTextEntry(touringTab,game.assets.abroadIcon,
				"Half of the cities are abroad and require road crew lvl 3 to visit.");
		addIconTextEntry(touringTab,game.assets.stadiumIcon,
				"When you have road crew lvl 4, you can perform at stadiums.");
		addTextEntry(touringTab,
				"Stadiums give you the best rewards, but also require the "
				+ "most of your band. Your artists' energy will deplete 25% faster during stadium tours.");
		addHeadingEntry(battleTab,game.strings.battle);
		addTextEntry(battleTab,
				"Battle is turn-based. Battlefield consists of five locations. "
				+ "Each one can contain one enemy artist and one of yours.");
		addIconEntry(battleTab,game.assets.battleIcon);
		addTextEntry(battleTab,
				"Turns proceed in these locations from left to right. "
				+ "If there are two artists in the same location, the one with better live ability gets to move first "
				+ "(you win ties). Only artists who are in the same location can attack each other.\r\n"+
		"\r\n"+
		"You must knock out all of the opposing band's members to win the "
		+ "battle. You have a limited amount of actions to use. You lose if you run out of actions or "
		+ "if your whole band gets knocked out.");
		addTextEntry(battleTab,"Let's take a look at the options you have available during your turn:");
		addIconTextEntry(battleTab,game.assets.jamIcon,
				"You can produce notes and skillpoints by jamming. This uses an actions.");
		addTextEntry(battleTab,
				"Notes and skillpoints are needed to perform advanced attacks. "
				+ "The amount of produced notes and skillpoints "
				+ "depends on your artist's songwriting and creativity abilities.");
		addIconTextEntry(battleTab,game.assets.attackIcon,
				"There are two types of attacks: damaging and taunting. They both use an action.");
		addTextEntry(battleTab,
				"Damaging attacks have a minimum and maximum damage that they can inflict. "
				+ "Attacker's playing ability increases the damage inflicted, while defender's stamina reduces it.");
		addIconTextEntry(battleTab,game.assets.tauntIcon,
				"Taunts can be used to shake enemy's self-confidence and "
						+ "cause negative effects that last for several turns.");
		addTextEntry(battleTab,
				"Taunt's probability to succeed depends on charisma. "
				+ "The better charisma the attacker has compared to the defender, the greater the chances are. "
				+ "If they both are equally charismatic, the probability is 50%");
		addIconTextEntry(battleTab,game.assets.stanceIcon,
				"There are four different stances available.");
		addTextEntry(battleTab,
				"Stances alter artists' ability to attack and defend. "
				+ "Changing stance uses an action but doesn't end your turn.");
		addIconTextEntry(battleTab,game.assets.stimIcon,
				"There are stimulants that can be used in battle. "
				+ "You can use one such stimulant per turn. Some of the stims use an action and end your turn.");
		addIconTextEntry(battleTab,game.assets.switchIcon,
				"Your artists can switch locations. "
				+ "If target location contains an enemy, the enemy always gets to attack first. "
				+ "Switch uses an action.");
		addIconTextEntry(battleTab,game.assets.skipIcon,
				"You can skip a turn to save actions.");
		addTextEntry(battleTab,
				"If you win a battle, you'll get more prestige for each of your artist still conscious.");
		addHeadingEntry(specialEventsTab,game.strings.specialEvents);
		addTextEntry(specialEventsTab,
				"You'll sometimes get invited to show up at a special event. "
				+ "Special events are divided into 10 segments. During each segment, your task is to "
				+ "collect enough resources before time runs out. Before a segment begins, "
				+ "you will be informed what kind of resources you need to collect and which artist abilities are needed.");
		addTextEntry(specialEventsTab,
				"On "+game.strings.difficultyNormal+
				" difficulty you need to complete at "
				+ "least 7 segments to successfully finish the event.");
		addTextEntry(specialEventsTab,
				"Before a segment begins, you can choose which "
						+ "artists will perform and which ones may rest. Performing consumes energy, "
						+ "and there's no chance to rest once segment has begun. "
						+ "Saving energy is important, because it will affect artist abilities during "
						+ "special events. When energy goes below 50%, all artist's abilities are reduced by 50%. "
						+ "When energy reaches 0, the reduction is 75%.");
		
		addTextEntry(specialEventsTab,
				game.strings.specialEventsTip);
		
		addTextEntry(specialEventsTab,
				"Awake artists generate skillpoints. Once "
						+ "you have collected enough skillpoints, you can use them to instantly complete "
						+ "the current segment or to revive all artists between segments. "
						+ "The costs of these actions depend on the difficulty of the special event and doubles whenever you use them."); 
		
	}
	/**
	 * All four add helpers follow one pattern: append a new MessageBox that receives this panel,
	 * then configure the last element; tabIndex must map to a list, or getSectionItems returns
	 * null.
	 */
	private void addIconEntry(int tabIndex,com.badlogic.gdx.graphics.g2d.Sprite icon) {
		Array<MessageBox> s = getSectionItems(tabIndex);
		s.add(new MessageBox(this));
		s.get(s.size-1).useSkin(icon);
	}
	private void addTextEntry(int tabIndex,String text) {
		Array<MessageBox> s = getSectionItems(tabIndex);
		s.add(new MessageBox(this));
		s.get(s.size-1).showText(text);
	}
	/**
	 * Headings are configured with showMessage, while plain paragraphs use showText.
	 */
	private void addHeadingEntry(int tabIndex,String text) {
		Array<MessageBox> s = getSectionItems(tabIndex);
		s.add(new MessageBox(this));
		s.get(s.size-1).showMessage(text);
	}
	/**
	 * One list per tab, each filled once by createEntries and never cleared in this class.
	 */
	Array<MessageBox> controlsItems;
	Array<MessageBox> artistsItems;
	Array<MessageBox> resourcesItems;
	Array<MessageBox> publicImageItems;
	Array<MessageBox> genresItems;
	Array<MessageBox> songsItems;
	Array<MessageBox> recordingItems;
	Array<MessageBox> touringItems;
	Array<MessageBox> battleItems;
	Array<MessageBox> albumsItems;
	Array<MessageBox> specialEventsItems;
	/**
	 * Icon and text together in one entry, configured with showStyled.
	 */
	private void addIconTextEntry(int tabIndex,com.badlogic.gdx.graphics.g2d.Sprite icon,String text) {
		Array<MessageBox> s = getSectionItems(tabIndex);
		s.add(new MessageBox(this));
		s.get(s.size-1).showStyled(icon, text);
	}
	/**
	 * Compares tabIndex against the current values of the public tab fields in the order written
	 * and returns the first match, or null when nothing matches; with the default values 0..10,
	 * each index maps to exactly one list.
	 */
	private Array<MessageBox> getSectionItems(int tabIndex) {
		return tabIndex==controlsTab?controlsItems:
			tabIndex==artistsTab?artistsItems:
				tabIndex==resourcesTab?resourcesItems:
					tabIndex==publicImageTab?publicImageItems:
						tabIndex==genresTab?genresItems:
							tabIndex==songsTab?songsItems:
								tabIndex==recordingTab?recordingItems:
									tabIndex==touringTab?touringItems:
										tabIndex==battleTab?battleItems:
											tabIndex==albumsTab?albumsItems:
												tabIndex==specialEventsTab?specialEventsItems:
													null;
	}
	/**
	 * Makes two passes over the shown entries: the first sums measured heights plus gaps to get
	 * contentHeight and the scroll range, and the second places entries from the top down. Does
	 * nothing before a section is selected.
	 */
	private void updateLayout(boolean updateScrollBar) {
		if(currentItems==null) {
			return;
		}
		// Both scales follow the pane height: a 1000-pixel pane gives unitScale 0.9375 and
		// spacingScale 1.40625.
		unitScale = contentPane.height*0.03f/32f;
		spacingScale = contentPane.height*0.045f/32f;

		float margin = contentPane.height*0.04f;
		float padding = contentPane.height*0.015f;
		float messageSpacing = contentPane.height*0.06f;
		// Adding scrollOffset raises the starting point, so a larger offset moves every entry up
		// and brings lower entries into view.
		float startY = contentPane.getTop()-margin+scrollOffset;
		float minHeight = contentPane.height*0.1f;
		// w is capped at three minHeights (30% of the pane height) or half the pane width,
		// whichever is smaller; h is derived from the pane width minus padding on both sides and
		// is passed as the first size argument to measureHeight and showAt.
		float w = Math.min(3f*minHeight,  contentPane.width*0.5f);
		float h = contentPane.width-2f*padding;
		
		// Between n entries there are n - 1 gaps.
		contentHeight=(currentItems.size-1)*messageSpacing;
		visibleHeight = contentPane.height-margin*2f;
		// Simplifies to 4.5% of the pane height, which is 45 for a 1000-pixel pane, since
		// unitScale*32 is 3% of that height.
		scrollStep=unitScale*32f*1.5f;
		// first pass measures the total height, second pass places the entries top-down
		for(MessageBox b:currentItems) {
			contentHeight+=b.measureHeight(h, w, minHeight);
		}
		// Example: a 1000-pixel pane gives visibleHeight 920; five entries measuring 200 each make
		// contentHeight 4*60 + 1000 = 1240, so maxScrollOffset is 320.
		maxScrollOffset = contentHeight-visibleHeight;
		
		for(MessageBox b:currentItems) {
			b.showAt(
					contentPane.x+padding,  h, w,
					startY, minHeight, GameUtil.sizeScale, 100f);
			// The next entry starts messageSpacing below this entry's y as left by showAt, so the
			// spacing follows each entry's actual placement.
			startY=b.y-messageSpacing;
			// Repositioned entries also receive the current fade.
			b.setParentAlpha(fade);
		}
		// The scroll bar receives the total content height, the visible height and the current
		// offset.
		if(updateScrollBar) {
			tabList.setContent(contentHeight+0f,visibleHeight,scrollOffset);
		}
	}
}
