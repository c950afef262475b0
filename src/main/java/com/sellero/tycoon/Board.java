/*
 * Builds and holds the board for one game: a fixed list of song titles, 35 tiles laid out as 5
 * rows by 7 columns, and a pool of band records. The constructor fills the record pool, then the
 * titles, then the tiles, and last calls reshuffle, which draws two seeds and builds
 * secondaryItems and shuffledTitles from them. After that, callers draw names with nextTitle,
 * records with nextItem or pickRandomItem, and tiles with findFreeTile or findTileById.
 * serializeSlot and loadSlot save and restore the counters, the seeds and each tile's state
 * through game.prefs. The derived lists are not stored; they are rebuilt from the seeds.
 */
package com.sellero.tycoon;

import com.sellero.tycoon.bands.BandRecord;

public class Board {
	/**
	 * Shared game context; this class uses its random source, its prefs store and its textCache
	 * pool of arrays.
	 */
	Game game;
	/**
	 * Titles in the order addTitle received them; nextTitle reads from this list, and it is the
	 * source for shuffledTitles.
	 */
	private com.badlogic.gdx.utils.Array titles;
	/**
	 * Built from titles with seedSecondary by reshuffle and loadSlot; it is never saved itself.
	 */
	private com.badlogic.gdx.utils.Array shuffledTitles;
	/**
	 * Id for the next tile built; it starts at 0, so the constructor's 35 tiles get ids 0 to 34.
	 */
	private int nextTileId;
	/**
	 * Index in titles of the name the next nextTitle call returns; saved under key 0.
	 */
	private int nameIndex=0;
	/**
	 * Seed for shuffledTitles; saved under key 2 so loadSlot can rebuild the same list.
	 */
	private int seedSecondary;
	/**
	 * Index in secondaryItems of the record nextItem returned last; saved under key 3 so the
	 * sequence resumes after a load.
	 */
	private int cursor;
	/**
	 * Seed for secondaryItems; saved under key 4.
	 */
	private int seedPrimary;
	/**
	 * Pass number over the title list; it starts at 1, and nextTitle adds a suffix only from pass
	 * 2 on.
	 */
	private int nameRound=1;
	/**
	 * Record pool in the random order that initItems produced; fillRotated reads this order.
	 */
	public com.badlogic.gdx.utils.Array primaryItems;
	/**
	 * Derived from primaryItems with seedPrimary; nextItem reads from it.
	 */
	public com.badlogic.gdx.utils.Array secondaryItems;
	/**
	 * Band tiles held in random order, not in grid or id order, because addTile inserts each one
	 * at a random index.
	 */
	private com.badlogic.gdx.utils.Array tiles;
	
	public Board(Game game) {
		this.game=game;
		titles=new com.badlogic.gdx.utils.Array();
		shuffledTitles=new com.badlogic.gdx.utils.Array();
		// Must come before reshuffle at the end of the constructor, because it creates the two
		// item arrays that reshuffle clears and fills.
		initItems();
		addTitle("Spade Of Aces");
		addTitle("Speed Ring");
		addTitle("Rainspiller");
		addTitle("Demon Of Life");
		addTitle("Ladders To Heaven");
		addTitle("Woman In White");
		addTitle("Fight Water With Water");
		addTitle("Two");
		addTitle("Ferro Male");
		addTitle("Albatros");
		addTitle("If I Could Cry");
		addTitle("Another Spit On The Wall");
		addTitle("Fighter");
		addTitle("I'm A King");
		addTitle("Who Are You?");
		addTitle("Damned");
		addTitle("Gates of Hell");
		addTitle("Eternal Tears");
		addTitle("It's My Wife");
		addTitle("End Of All");
		addTitle("The Blooper");
		addTitle("Faces Sigh");
		addTitle("Mandarin Homicide");
		addTitle("Chilling In The Name");
		addTitle("Piano Woman");
		addTitle("Motel California");
		addTitle("Fear Of The Bark");
		addTitle("All Along The Ivory Tower");
		addTitle("Go As You Are");
		addTitle("Wintertime");
		addTitle("The Man Who Told The World");
		addTitle("You Know My Game");
		addTitle("Drivers On The Storm");
		addTitle("Material Boy");
		addTitle("End Me Down");
		addTitle("Somebody To Shove");
		addTitle("Have You Ever Seen The Pain");
		addTitle("Undreamer");
		addTitle("Run To The Mountains");
		addTitle("The First Countdown");
		addTitle("Beautiful Midday");
		addTitle("Exit Sandman");
		addTitle("Hold The Lie");
		addTitle("Forever Old");
		addTitle("Paint It White");
		addTitle("Sail And Chill");
		addTitle("Die And Let Live");
		addTitle("Here Comes The Fun");
		addTitle("Sultans Of Nothing");
		addTitle("Eight Nation Army");
		addTitle("Another One Bites The Rust");
		addTitle("Electric Ice");
		addTitle("Breaking The Jaw");
		addTitle("Living After Midday");
		addTitle("Keeper Of The Eight Keys");
		addTitle("Smells Like Spirit");
		addTitle("I Was Mad For Loving You");
		addTitle("Run");
		addTitle("So Damn Hostile");
		addTitle("The Winter Takes It All");
		addTitle("Here With You");
		addTitle("Raining Water");
		addTitle("North Of Heaven");
		addTitle("20 Minutes To Midday");
		addTitle("The Evil That Horses Do");
		addTitle("Overfill");
		addTitle("Kill 'em, Al");
		addTitle("Bat Out Of Well");
		addTitle("1978");
		addTitle("When We Stand Alone");
		addTitle("No One Flows");
		addTitle("Mourning Place");
		addTitle("War Ducks");
		addTitle("Low Hopes");
		addTitle("Shout And Twist");
		addTitle("I Shook You All Night Long");
		addTitle("Rush");
		addTitle("Hell's Cells");
		addTitle("I Don't Wanna Rock");
		addTitle("Smoke On The Waiter");
		addTitle("I Can Stop Loving You");
		addTitle("Everything Else Matters");
		addTitle("Walkway To Hell");
		addTitle("Black In Back");
		addTitle("Paradise Town");
		addTitle("Sweet Child In Mine");
		addTitle("There I Come Again");
		addTitle("Nothing For Money");
		addTitle("Driveway Star");
		addTitle("Born To Be Tame");
		addTitle("The Forgiven");
		addTitle("The Forgiven II");
		addTitle("Firewall");
		addTitle("Hazy");
		addTitle("Born In The UK");
		addTitle("Poisonous");
		addTitle("Statistical Faction");
		addTitle("Awestruck");
		addTitle("Currency");
		addTitle("Living On A Player");
		addTitle("Eye Of The Lamb");
		addTitle("Strange Perfector");
		addTitle("Comfortably Dumb");
		addTitle("Knocking At Your Frontdoor");
		addTitle("Hello Joe");
		addTitle("Walking On Heaven's Floor");
		addTitle("Can't Let Me Go");
		addTitle("Someone's Daughter");
		addTitle("Sun Of The Rising House");
		addTitle("Holistic Diver");
		addTitle("Plenty Of Love");
		addTitle("Stoning In The Free World");
		addTitle("Jail Rock");
		addTitle("Should I Stay Or Not");
		addTitle("We're Gonna Take It");
		addTitle("I Love To Roll Rocks");
		addTitle("Whiskey In The Car");
		addTitle("Like A Rolling Rock");
		addTitle("Brothers In Cars");
		addTitle("We Will Stone You");
		addTitle("Voodoo Kid");
		addTitle("Crouch");
		addTitle("The Boys Are Out Of Town");
		addTitle("Welcome To The Savannah");
		addTitle("God Shave The Queen");
		addTitle("Black Wedding");
		addTitle("Candy For The Devil");
		addTitle("Can I Play With Mattress");
		addTitle("Shout At The Moon");
		addTitle("Today");
		addTitle("Walk With Me In Well");
		addTitle("Before I Remember");
		addTitle("Holy Cars");
		addTitle("Trabant, Bloody Trabant");
		addTitle("For Whom The Bill Told");
		addTitle("Fast As A Snail");
		addTitle("Symphony Of Construction");
		addTitle("Hangar 17");
		addTitle("Knot in the Bark");
		addTitle("Wall To The Balls");
		addTitle("The Four Horses");
		addTitle("The First In Line");
		addTitle("Am I Good");
		addTitle("Diamonds And Lust");
		addTitle("All We Were");
		addTitle("Crazy Rain");
		addTitle("Iron Van");
		addTitle("Black Submarine");
		addTitle("You Can't Bring Me Up");
		addTitle("Tainted Dove");
		addTitle("I Want In");
		addTitle("(Don't Hear) The Weaper");
		addTitle("Dumb");
		addTitle("Crystal Mount");
		addTitle("Johnny Be Bad");
		addTitle("All Milk Is Gone");
		addTitle("Carry On Wayward Boy");
		addTitle("I Wanna Be Nobody");
		addTitle("17 And Life");
		addTitle("When Someone Loves Someone");
		addTitle("Hell And Heaven");
		addTitle("Battle Song");
		addTitle("Creeping Breath");
		addTitle("Locate & Annihilate");
		addTitle("Crematory Gates");
		addTitle("Pull The Slug");
		addTitle("Enter Milkman");
		addTitle("Black Amethyst");
		addTitle("Ice King");
		addTitle("Cooks Of The World United");
		addTitle("Through The Ice And Snow");
		addTitle("Crystal Swords");
		addTitle("Demo");
		addTitle("Only For The Steak");
		addTitle("The Pursuit Of Kings");
		addTitle("We Will Descent");
		addTitle("Make This Knife");
		addTitle("Evershort");
		addTitle("Black Is Black");
		addTitle("Whole Lotta Dove");
		addTitle("Walking With The Devil");
		addTitle("Come On See This Nose");
		addTitle("Rebel Well");
		addTitle("Dr. Feelbad");
		addTitle("Rock And Roll All Morning");
		addTitle("You Could Be In A Mine");
		addTitle("File Of Icarus");
		addTitle("Run This Way");
		addTitle("School's Over");
		addTitle("Hot For Beacher");
		addTitle("Pie Sells");
		addTitle("From The Outside");
		addTitle("Tape Me");
		addTitle("Inside");
		addTitle("It's So Difficult");
		addTitle("Pretty Man");
		addTitle("Everybody Hunts");
		addTitle("Bring Me A Knife");
		addTitle("I Appear");
		addTitle("So Damn Electric");
		addTitle("Chop And Sue");
		addTitle("Talk");
		addTitle("Under The Wall");
		addTitle("Perfect Aggressor");
		addTitle("Black Knight");
		addTitle("Neon Nights");
		addTitle("Die Old");
		addTitle("Fishing Well");
		addTitle("Live Skin Mask");
		addTitle("Boots Muddy Boots");
		addTitle("Wasted Beers");
		addTitle("East Of Heaven");
		addTitle("West Of Heaven");
		addTitle("Breaking The Lawn");
		addTitle("Hunting Fast And Slow");
		addTitle("Daughters Of Northern Brightness");
		addTitle("Two By Two");
		addTitle("Water Song");
		addTitle("Fillers");
		addTitle("Don't Talk To Stranglers");
		addTitle("By Lemons Be Driven");
		addTitle("Warrior Of Steel");
		addTitle("Magic Swords And Dragons");
		addTitle("War");
		addTitle("Total Destruction");
		addTitle("Individuality");
		addTitle("Wheels Of Iron");
		addTitle("Destructible");
		addTitle("Angels Do Kill");
		addTitle("Bad Times Good Times");
		addTitle("Robots Of Nebulon");
		addTitle("Panzer War");
		addTitle("Mystery Man");
		addTitle("Everliving");
		addTitle("Shine On You");
		addTitle("Take The Rower Back");
		addTitle("Said To Jest");
		addTitle("This Is The Car");
		addTitle("Morning Palace");
		addTitle("Right Hand Path");
		addTitle("March Of Tim");
		addTitle("Baby");
		addTitle("November Pain");
		addTitle("Loving You To Death");
		addTitle("Beast Is Free");
		addTitle("Towers Of Mars");
		addTitle("Error In Space");
		addTitle("Death In Space");
		addTitle("Before Time");
		addTitle("Bloody Sunday");
		addTitle("Horror");
		addTitle("Gimme What I Want");
		addTitle("Gasoline");
		addTitle("Sad To The Bone");
		addTitle("Zombies");
		addTitle("Cryogenic Stasis");
		addTitle("Molten Lava");
		addTitle("Death Awaits");
		addTitle("Seeds Of Hatred");
		addTitle("Machine Of Hate");
		addTitle("Having Fun All Night");
		addTitle("Send It Like Sender");
		addTitle("Suck The Police");
		addTitle("Love Machine");
		addTitle("Man Who Borrows");
		addTitle("I Hate Rock 'N Roll");
		addTitle("Beat That");
		addTitle("Rock You Like A Typhoon");
		addTitle("For Those About To Choke");
		addTitle("There Is My Mind");
		addTitle("Rock 'N Roll Kids");
		addTitle("The Art Of Bar");
		addTitle("Am I Lemon");
		addTitle("House Of Doom");
		addTitle("Forever Alone");
		addTitle("Never Gonna Give You A Cup");
		addTitle("Purple Face");
		addTitle("Rain And Fire");
		addTitle("Indonesian Wood");
		addTitle("The Beginning");
		addTitle("Bridge Over Muddy Water");
		addTitle("Light My Cigarette");
		addTitle("My Veneration");
		addTitle("Fish, You Were Here");
		addTitle("Tomorrow");
		addTitle("The End Of Footache");
		addTitle("Nothing Right");
		addTitle("Blueneck");
		addTitle("Youth Gone Lame");
		addTitle("Freak In A Lift");
		addTitle("Somethingium");
		addTitle("The Letter Affinity");
		addTitle("Tears Of The Dog");
		addTitle("Cake Is A Lie");
		addTitle("Get Out From Here");
		addTitle("I Sure Render");
		addTitle("St. Ranger");
		addTitle("Tears Don't Call");
		addTitle("Prayer Of The Referee");
		addTitle("Rain");
		addTitle("Bring Me To Death");
		addTitle("Zero");
		addTitle("A Man Who Makes Science");
		addTitle("Toxic City");
		addTitle("Face-Smashed Hammer");
		addTitle("American Stupid");
		addTitle("Some Small Things");
		addTitle("Somewhat Beautiful Day");
		addTitle("Stop Waiting And Bleeding");
		addTitle("Violent Evolution");
		addTitle("Not For Teacher");
		addTitle("Up To The Sky");
		addTitle("Irrational Gaze");
		addTitle("Beforelife");
		addTitle("Pure Hat, Red");
		addTitle("There To Stay");
		addTitle("Chilling Fields");
		addTitle("Sills Born");
		addTitle("Killed By Breath");
		addTitle("Horns Of Chaos");
		addTitle("Dove?");
		addTitle("The Wickest Man");
		addTitle("Beer Dance");
		addTitle("Gates Of Darkness");
		addTitle("Technical Analysis");
		addTitle("Some Cool Latin Phrase");
		addTitle("Everlasting Coldness");
		addTitle("Baby You Can Drive My Bike");
		addTitle("Box Of Wonders");
		addTitle("Crumbling Walls");
		addTitle("Before The Sunrise");
		addTitle("Sentences");
		addTitle("Apes And Monkeys");
		addTitle("Monkey Stench");
		addTitle("These Cakes Are Made For Eating");
		addTitle("The Sun");
		addTitle("Fire Free");
		addTitle("Caged Bird");
		addTitle("Metal Army");
		addTitle("Brave Android");
		addTitle("Piranha");
		addTitle("Waterlung");
		addTitle("Afghanistan Woman");
		addTitle("She Likes You");
		addTitle("Blue Rain");
		addTitle("Track & Fields Forever");
		addTitle("Rocket Woman");
		addTitle("Dull Dressed Man");
		addTitle("Boring Birds");
		addTitle("Hello Jude");
		addTitle("Dream");
		addTitle("Gears In Heaven");
		addTitle("I Wanna Be Seated");
		addTitle("Mild Thing");
		addTitle("Street Of Broken Seats");
		addTitle("Staying Dead");
		addTitle("Summer Of '99");
		addTitle("Good Moon Rising");
		addTitle("Suspicious Wifes");
		addTitle("Difficult Living");
		addTitle("Mother Don't Preach");
		addTitle("Ring Of Water");
		addTitle("Her Doll In The Fog");
		addTitle("Playing 24/7");
		addTitle("Alive By Dawn");
		addTitle("Holographic Projector");
		addTitle("The One-Dimensional Shadow");
		addTitle("Master Of Buckets");
		addTitle("Kick My Heart");
		addTitle("Song Of Snow");
		addTitle("While My Broom Gently Sweeps");
		addTitle("Blueberry Fields Never");
		addTitle("Luke in the Sky With Coal");
		addTitle("I Saw Him Sitting There");
		addTitle("Eleanor the Rugby Player");
		addTitle("Fairies Wear Sandals");
		addTitle("Dialogue With The Black Holes");
		addTitle("Slaying Alive");
		addTitle("I Love Rock But Not Roll");
		addTitle("She's a Little Runway");
		addTitle("I Shot The Deputy");
		addTitle("Grand Piano Man");
		addTitle("The Boys Of Winter");
		addTitle("Sour Emotion");
		addTitle("Can't Help Falling");
		addTitle("Huge Dancer");
		addTitle("Hit the Road, Jacques");
		addTitle("Tame Horses");
		addTitle("We Might Rock You");
		addTitle("Don't Let Me Be Understood");
		addTitle("Heart of Fool's Gold");
		addTitle("Rocket Cat");
		addTitle("Would I Stay or Would I Go");
		addTitle("Please Please You");
		addTitle("Dancing King");
		addTitle("Bavarian Rhapsody");
		addTitle("Humble Mary");
		addTitle("A Hard Night's Day");
		addTitle("Ladylike Fox");
		addTitle("White Walls");
		addTitle("Cold Stuff");
		addTitle("Voodoo Granny");
		addTitle("Unfortunate Son");
		addTitle("Great Squares of Fire");
		addTitle("Trench Warfare Bop");
		addTitle("Mr Man Tambourine");
		addTitle("Every Bread You Take");
		addTitle("Moonshine of your Love");
		addTitle("Yelp!");
		addTitle("I Want to Hold Your Kidney");
		addTitle("Damage Undone");
		addTitle("High Ropes");
		addTitle("Rock And Roll All Morning");
		addTitle("Laughter of the Soul");
		addTitle("Eyes With a Face");
		addTitle("War Pigeons");
		addTitle("Asteroid Caravan");
		addTitle("Starwoman");
		addTitle("Over The Hills And Pretty Close");
		addTitle("Box of Pain");
		addTitle("Piece of My Liver");
		addTitle("Cigarette Road");
		addTitle("Mega Colossal");
		addTitle("Coma of Soups");
		addTitle("The Bad Son");
		addTitle("The Sweeping Song");
		addTitle("Whitewater Park");
		addTitle("Do Stop Me Now");
		addTitle("Smack My Witch Down");
		addTitle("Animals Are Strange");
		addTitle("Cows from Hell");
		addTitle("That'll be the Midday");
		addTitle("Rake on Me");
		addTitle("Under the Rainbow");
		addTitle("Do Speak");
		addTitle("My Cart Will Go On");
		addTitle("American Tart");
		addTitle("I Want That This Way");
		addTitle("Thirty Little Birds");
		addTitle("Sue Peggy Sue");
		addTitle("Mr. Robinson");
		addTitle("Supernovaman");
		addTitle("Stranglers in the Night");
		addTitle("Baby Two More Times");
		addTitle("Enjoy the Noise");
		addTitle("I Run the Line");
		addTitle("Billie's Jeans");
		addTitle("You Should Be Prancing");
		addTitle("Swallowed Be Thy Shame");
		addTitle("Seek & Build");
		addTitle("Happy But True");
		addTitle("Social Psycho");
		addTitle("The Sun Yet Again Rises");
		addTitle("I'm Unbroken");
		addTitle("Right Hand Path");
		addTitle("My Friend's Girlfriend's Friend");
		addTitle("Future Greet Machine");
		addTitle("The Rope Show");
		addTitle("Box-Shaped Heart");
		addTitle("Zeus Build My Hotrod");
		addTitle("The Ugly People");
		addTitle("Kings of Petal");
		addTitle("Down With the Healthiness");
		addTitle("The Unforgiven XXI");
		addTitle("You've Got Another Thing Going");
		addTitle("Detroit Pop City");
		addTitle("Bulls in Paradise");
		addTitle("Hamster's Paradise");
		addTitle("Immigrant John");
		addTitle("The Sound of Pestilence");
		addTitle("Rock Around the Block");
		addTitle("Behind Blue Ice");
		addTitle("Ace Oddity");
		addTitle("You're Gonna Hiss Me");
		addTitle("She's So Old");
		addTitle("My Generator");
		addTitle("Cross-Legged Mary");
		addTitle("Model City Zen");
		addTitle("If 9 Was 6");
		addTitle("Mild Thing");
		addTitle("Kitty Woman");
		addTitle("Across the Multiverse");
		addTitle("Bronzefinger");
		addTitle("I Put a Shell on You");
		addTitle("Whole Black Sun");
		addTitle("In the Year 2626");
		addTitle("Filler");
		// Row-major loops: row 0 gets ids 0 to 6 for columns 0 to 6, row 1 gets ids 7 to 13, and
		// so on up to id 34 at row 4, column 6.
		tiles=new com.badlogic.gdx.utils.Array();
		for (int i=0;i<5;i++)
			for (int i2=0;i2<7;i2++)
				addTile(i,i2);
		// Runs last, after the pool and the titles exist, so the derived lists are ready before
		// the first draw.
		reshuffle();
	}
	/**
	 * The slot+1 value passed to saveState here must match the one loadSlot passes to readBandId
	 * and loadState, or saved states would not be read back.
	 */
	public String serializeSlot(int slot){
		// Borrowed from the textCache pool and handed back at the end of this method; it holds the
		// tile state strings until they are written.
		com.badlogic.gdx.utils.Array cache=game.textCache.obtain();
		for (int i=0;i<tiles.size;i++){
			// States are collected in the current tiles order, which is random; loadSlot does not
			// rely on this order and matches each state by the id read from its text.
			cache.add(((Band)tiles.get(i)).saveState(slot+1));
		}
		// keys 0-4 hold the generator state, tile states start at key 100
		game.prefs.start(slot);
		game.prefs.putInt(0,nameIndex);
		game.prefs.putInt(1,nameRound);
		game.prefs.putInt(2,seedSecondary);
		game.prefs.putInt(3,cursor);
		game.prefs.putInt(4,seedPrimary);
		for (int i=0;i<cache.size;i++)
			game.prefs.putString(i+100,(String)cache.get(i));
		game.textCache.free(cache);
		// The result is whatever prefs.finish produces for the puts made since start; every put
		// must come between those two calls.
		return game.prefs.finish();
	}
	/**
	 * Starts a fresh sequence: the next title is the first entry with no suffix, and because
	 * nextItem increments cursor before reading, its first call returns index 1.
	 */
	public void reshuffle(){
		nameIndex=0;
		nameRound=1;
		cursor=0;
		// Both seeds are saved by serializeSlot, so the same lists can be rebuilt on load without
		// storing them.
		seedPrimary=game.random.nextInt(1,1000);
		// Emptied before fillRotated receives it, so the list is built only from the new seed.
		secondaryItems.clear();
		GameUtil.fillRotated(primaryItems,secondaryItems,seedPrimary);
		seedSecondary=game.random.nextInt(1, 1000);
		shuffledTitles.clear();
		GameUtil.fillRotatedStrings(titles,shuffledTitles,seedSecondary);
	}
	/**
	 * Builds a Band with the next sequential id and the given grid position; the id, not the list
	 * position, is what save and load use to identify the tile.
	 */
	public void addTile(int row,int column){
		Band mt=new Band(nextTileId,row,column,game);
		nextTileId++;
		// An empty list is handled on its own because the index range 0 to size-1 is empty when
		// size is 0. Later tiles go to an index no higher than size-1, so a new tile never lands
		// after the current last one.
		if (tiles.size==0)
			tiles.add(mt);
		else tiles.insert(game.random.nextInt(0, tiles.size-1), mt);
	}
	/**
	 * The upper bound here is size, not size-1, so the item may be appended at the end; on an
	 * empty list the index is 0.
	 */
	public void insertRandomItem(BandRecord item){
		int t=game.random.nextInt(0, primaryItems.size);
		primaryItems.insert(t,item);
	}
	public void addTitle(String s){
		titles.add(s);
	}
	/**
	 * Restores a slot written by serializeSlot. The shuffled lists are not stored; they are
	 * rebuilt from the two saved seeds, so a restore matches the save only while fillRotated and
	 * fillRotatedStrings give the same output for the same seed and the same primaryItems and titles
	 * contents and order.
	 */
	public void loadSlot(String fileName,int slot){
		// Borrowed from the pool and freed once the tile states are applied.
		com.badlogic.gdx.utils.Array cache=game.textCache.obtain();
		game.prefs.open(fileName,slot);
		// Defaults apply when a key is absent: index 0 and round 1 for names, 1 for both seeds,
		// and 1 for cursor, where reshuffle uses 0.
		nameIndex=game.prefs.getInt(0,0);
		nameRound=game.prefs.getInt(1,1);
		seedSecondary=game.prefs.getInt(2,1);
		cursor=game.prefs.getInt(3,1);
		seedPrimary=game.prefs.getInt(4,1);
		// Exactly tiles.size state keys are read, starting at key 100; a missing key yields null,
		// and the loop below skips it.
		for (int i=0;i<tiles.size;i++)
			cache.add(game.prefs.getString(i+100,null));
		// All reads finish before the store is closed; the loop below works on the cached strings.
		game.prefs.close();
		String text;
		Band tile;
		for (int i=0;i<cache.size;i++){
			text=(String)cache.get(i);
			if (text!=null){
				// The tile is found by the id stored inside the text, so the order of the keys
				// does not matter. A state whose id matches no tile is ignored, and any tile with
				// no state keeps its current values.
				tile=findTileById(Band.readBandId(text, slot+1, game));
				if (tile!=null){
					tile.loadState(text, slot+1);
				}
			}
		}
		game.textCache.free(cache);
		// Rebuilds the derived lists from the seeds just restored; this has to follow the seed
		// reads above.
		secondaryItems.clear();
		GameUtil.fillRotated(primaryItems,secondaryItems,seedPrimary);
		shuffledTitles.clear();
		GameUtil.fillRotatedStrings(titles,shuffledTitles,seedSecondary);
	}
	/**
	 * Linear scan over tiles; it returns null when no tile has the id, so callers must check, as
	 * loadSlot does.
	 */
	public Band findTileById(int i){
		for (Object item:tiles){
			Band tile=(Band)item;
			if (tile.id==i)
				return tile;
		}
		return null;
	}
	/**
	 * Returns the title at nameIndex from titles in insertion order, then advances. Example: in
	 * round 2 with nameIndex 7, it returns "Two 2" and moves to index 8.
	 */
	public String nextTitle(){
		String s=(String)titles.get(nameIndex);
		// In round 1 a title comes back unchanged; from round 2 on, a space and the round number
		// are appended, so repeated passes give different names.
		if (nameRound>1)
			s=s+" "+Integer.toString(nameRound);
		nameIndex++;
		// The wrap happens when nameIndex reaches titles.size.
		if (nameIndex>=titles.size){
			nameIndex=0;
			// Each full pass raises the suffix by one, so after two passes the names end in " 3".
			nameRound++;
		}
		return s;
	}
	/**
	 * Draws from primaryItems, not the shuffled list, and leaves cursor untouched, so it does not
	 * disturb the nextItem sequence.
	 */
	public BandRecord pickRandomItem(){
		return (BandRecord)primaryItems.get(game.random.nextInt(0, primaryItems.size-1));
	}
	/**
	 * Returns the first unsigned tile of the given genre met in a walk over tiles. The walk starts
	 * at a random index, so when several tiles qualify, different calls can return different ones.
	 */
	public Band findFreeTile(int genre) {
		boolean found=false;
		int mark=game.random.nextInt(0,tiles.size-1);
		Band tile=null;
		// walk from a random start, wrapping around, until an unsigned tile of the genre turns up
		while (!found){
			tile=(Band)tiles.get(mark);
			if ((!tile.signed) && (tile.genre==genre))
				found=true;
			// mark still advances after a hit; the loop then stops, and tile already holds the
			// match that is returned.
			mark++;
			// Wraps past the end. For example, with 35 tiles, mark goes from 34 to 35, which is
			// over 34, so it resets to 0.
			if (mark>tiles.size-1)
				mark=0;
		}
		return tile;
	}
	/**
	 * Pre-increments cursor, then reads secondaryItems. Example with 36 records: when cursor is 35
	 * it becomes 36, which is over 35, so it wraps to 0 and the record at index 0 is returned.
	 */
	public BandRecord nextItem() {
		cursor++;
		if (cursor>primaryItems.size-1)
			cursor=0;
		return (BandRecord)secondaryItems.get(cursor);
	}
	/**
	 * Fills primaryItems with one instance of each record type, each inserted at a random
	 * position. JudoPriestBand is added twice, so it fills two of the 36 slots. This must run before
	 * reshuffle, which shuffles primaryItems into secondaryItems.
	 */
	public void initItems() {
		// Both arrays are created here, replacing any earlier ones, so reshuffle and loadSlot can
		// clear secondaryItems without a null check.
		primaryItems=new com.badlogic.gdx.utils.Array();
		secondaryItems=new com.badlogic.gdx.utils.Array();
		// The order built here is not saved; loadSlot rebuilds secondaryItems from whatever order
		// this instance holds.
		insertRandomItem(new com.sellero.tycoon.bands.JudoPriestBand());
		insertRandomItem(new com.sellero.tycoon.bands.BornBand());
		insertRandomItem(new com.sellero.tycoon.bands.BatRegionBand());
		insertRandomItem(new com.sellero.tycoon.bands.AbcdBand());
		insertRandomItem(new com.sellero.tycoon.bands.BeaglesBand());
		insertRandomItem(new com.sellero.tycoon.bands.BreathBand());
		insertRandomItem(new com.sellero.tycoon.bands.CrashBand());
		insertRandomItem(new com.sellero.tycoon.bands.DeepBurbleBand());
		insertRandomItem(new com.sellero.tycoon.bands.HanoiSucksBand());
		insertRandomItem(new com.sellero.tycoon.bands.InThamesBand());
		insertRandomItem(new com.sellero.tycoon.bands.IranVanBand());
		insertRandomItem(new com.sellero.tycoon.bands.IronicMaidenBand());
		insertRandomItem(new com.sellero.tycoon.bands.JudoPriestBand());
		insertRandomItem(new com.sellero.tycoon.bands.LambBazkatBand());
		insertRandomItem(new com.sellero.tycoon.bands.MaronesBand());
		insertRandomItem(new com.sellero.tycoon.bands.MegahugshBand());
		insertRandomItem(new com.sellero.tycoon.bands.MetallicCatsBand());
		insertRandomItem(new com.sellero.tycoon.bands.MissBand());
		insertRandomItem(new com.sellero.tycoon.bands.MotorneckBand());
		insertRandomItem(new com.sellero.tycoon.bands.NunsNNosesBand());
		insertRandomItem(new com.sellero.tycoon.bands.PanthersBand());
		insertRandomItem(new com.sellero.tycoon.bands.PedroBullBand());
		insertRandomItem(new com.sellero.tycoon.bands.PinkFlourBand());
		insertRandomItem(new com.sellero.tycoon.bands.PixelsBand());
		insertRandomItem(new com.sellero.tycoon.bands.RadiumheadBand());
		insertRandomItem(new com.sellero.tycoon.bands.RamBand());
		insertRandomItem(new com.sellero.tycoon.bands.RammrockBand());
		insertRandomItem(new com.sellero.tycoon.bands.SaxPistonsBand());
		insertRandomItem(new com.sellero.tycoon.bands.SayerBand());
		insertRandomItem(new com.sellero.tycoon.bands.SlipperyKnotBand());
		insertRandomItem(new com.sellero.tycoon.bands.RejectBand());
		insertRandomItem(new com.sellero.tycoon.bands.StoningRollsBand());
		insertRandomItem(new com.sellero.tycoon.bands.TrafficJamBand());
		insertRandomItem(new com.sellero.tycoon.bands.TwistedMisterBand());
		insertRandomItem(new com.sellero.tycoon.bands.VeryBigDeathBand());
		insertRandomItem(new com.sellero.tycoon.bands.WhiteSabbathBand());
	}

}
