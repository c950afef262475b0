/*
 * Supplies names for generated content from two pools built in the constructor. The first holds
 * 370 song titles, handed out one after another in a fixed shuffled order, with a round number
 * added after the pool runs out. The second holds 35 label bands, five at each bonus level from 0
 * to 6; getLabelBand picks one that has no contract. addSong and addLabelBand put each new entry
 * at the index that H.getRandomInt returns, so the stored order is not the listing order. The
 * object is Serializable but gameThread is transient, so after loading, setGameThread and then
 * fixOldVersionAfterLoad must run before bands are used or created.
 */
package com.renbezo;

import java.io.Serializable;
import java.util.Vector;

public class NameSystem implements Serializable
{
	/**
	 * Java serialization compares this value when reading a stored object, so changing it makes
	 * earlier saved NameSystem objects fail to load.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Marked transient, so it is not written when serialized and is null after deserialization
     * until setGameThread runs. Each LabelBand created by addLabelBand is handed whatever this
     * holds at that moment.
     */
    transient  GameThread gameThread;	
	
	/**
	 * Its order is set by the insertion index in addLabelBand. getLabelBand scans it with
	 * wrap-around, so the order affects which free band of a given bonus is returned first.
	 */
	private Vector<LabelBand> label_bands;
	/**
	 * Position of the title that the next getSongName call returns. It stays within 0 to
	 * songs.size()-1 because getSongName resets it to 0 when it reaches the size.
	 */
	private int songNameIndex=0;
	/**
	 * Filled only by addSong in the constructor and never reordered afterwards, so the order fixed
	 * here is the order getSongName hands titles out in, round after round.
	 */
	private Vector<String> songs;
	/**
	 * One more than the number of complete passes through songs. It starts at 1 so that titles
	 * from the first pass carry no number; from the second pass on the number is appended.
	 */
	private int round=1;

	/**
	 * Stores gameThread before any addLabelBand call, because every band built below receives it.
	 * The song pool is filled first, but the two pools do not depend on each other.
	 */
	public NameSystem(GameThread gameThread) 
	{
		this.gameThread = gameThread;
		// The Vector must exist before the first addSong. That first call asks H.getRandomInt for
		// a value between 0 and -1, and Vector.add(int, E) accepts only index 0 on an empty list,
		// so the list only builds if that call yields 0.
		this.songs = new Vector<String>(); 
		this.addSong("Spade Of Aces");
		this.addSong("Speed Ring");
		this.addSong("Rainspiller");
		this.addSong("Demon Of Life");
		this.addSong("Ladders To Heaven");
		this.addSong("Woman In White");
		this.addSong("Fight Water With Water");
		this.addSong("Two");
		this.addSong("Ferro Male");
		this.addSong("Albatros");
		this.addSong("If I Could Cry");
		this.addSong("Another Spit On The Wall");
		this.addSong("Fighter");
		this.addSong("I'm A King");
		this.addSong("Who Are You?");
		this.addSong("Damned");
		this.addSong("Gates of Hell");
		this.addSong("Eternal Tears");
		this.addSong("It's My Wife");
		this.addSong("End Of All");
		this.addSong("The Blooper");
		this.addSong("Faces Sigh");
		this.addSong("Mandarin Homicide");
		this.addSong("Chilling In The Name");
		this.addSong("Piano Woman");
		this.addSong("Motel California");
		this.addSong("Fear Of The Bark");
		this.addSong("All Along The Ivory Tower");
		this.addSong("Go As You Are");
		this.addSong("Wintertime");
		this.addSong("The Man Who Told The World");
		this.addSong("You Know My Game");
		this.addSong("Drivers On The Storm");
		this.addSong("Material Boy");
		this.addSong("End Me Down");
		this.addSong("Somebody To Shove");
		this.addSong("Have You Ever Seen The Pain");
		this.addSong("Undreamer");
		this.addSong("Run To The Mountains");
		this.addSong("The First Countdown");
		this.addSong("Beautiful Midday");
		this.addSong("Exit Sandman");
		this.addSong("Hold The Lie");
		this.addSong("Forever Old");
		this.addSong("Paint It White");
		this.addSong("Sail And Chill");
		this.addSong("Die And Let Live");
		this.addSong("Here Comes The Fun");
		this.addSong("Sultans Of Nothing");
		this.addSong("Eight Nation Army");
		this.addSong("Another One Bites The Rust");
		this.addSong("Electric Ice");
		this.addSong("Breaking The Jaw");
		this.addSong("Living After Midday");
		this.addSong("Keeper Of The Eight Keys");
		this.addSong("Smells Like Spirit");
		this.addSong("I Was Mad For Loving You");
		this.addSong("Run");
		this.addSong("So Damn Hostile");
		this.addSong("The Winter Takes It All");
		this.addSong("Here With You");
		this.addSong("Raining Water");
		this.addSong("North Of Heaven");
		this.addSong("20 Minutes To Midday");
		this.addSong("The Evil That Horses Do");
		this.addSong("Overfill");
		this.addSong("Kill 'em, Al");
		this.addSong("Bat Out Of Well");
		this.addSong("1978");
		this.addSong("When We Stand Alone");
		this.addSong("No One Flows");
		this.addSong("Mourning Place");
		this.addSong("War Ducks");
		this.addSong("Low Hopes");
		this.addSong("Shout And Twist");
		this.addSong("I Shook You All Night Long");
		this.addSong("Rush");
		this.addSong("Hell's Cells");
		this.addSong("I Wanna Sock");
		this.addSong("Smoke On The Waiter");
		this.addSong("Rhapsodian Bohemy");
		this.addSong("Everything Else Matters");
		this.addSong("Walkway To Hell");
		this.addSong("Black In Back");
		this.addSong("Paradise Town");
		this.addSong("Sweet Child In Mine");
		this.addSong("There I Come Again");
		this.addSong("Nothing For Money");
		this.addSong("Starway High");
		this.addSong("Born To Be Tame");
		this.addSong("The Forgiven");
		this.addSong("The Forgiven II");
		this.addSong("Firewall");
		this.addSong("Hazy");
		this.addSong("Born In The UK");
		this.addSong("Poisonous");
		this.addSong("Statistical Faction");
		this.addSong("Struck By Thunder");
		this.addSong("Currency");
		this.addSong("Living On A Payer");
		this.addSong("Eye Of The Lamb");
		this.addSong("Strange Perfector");
		this.addSong("Confortably Dumb");
		this.addSong("Knocking At Your Frontdoor");
		this.addSong("Hello Joe");
		this.addSong("Walking On Heaven's Floor");
		this.addSong("Can't Let Me Go");
		this.addSong("Someone's Daughter");
		this.addSong("Sun Of The Rising House");
		this.addSong("Holistic Diver");
		this.addSong("Plenty Of Love");
		this.addSong("Stoning In The Free World");
		this.addSong("Jail Rock");
		this.addSong("Should I Stay Or Not");
		this.addSong("We're Gonna Take It");
		this.addSong("I Love To Roll Rocks");
		this.addSong("Whiskey In The Car");
		this.addSong("Like A Rolling Rock");
		this.addSong("Brothers In Cars");
		this.addSong("We Will Stone You");
		this.addSong("Voodoo Kid");
		this.addSong("Crouch");
		this.addSong("The Boys Are Out Of Town");
		this.addSong("Welcome To The Kitchen");
		this.addSong("God Shave The Queen");
		this.addSong("Black Wedding");
		this.addSong("Candy For The Devil");
		this.addSong("Can I Play With Mattress");
		this.addSong("Shout At The Moon");
		this.addSong("Today");
		this.addSong("Walk With Me In Well");
		this.addSong("Before I Remember");
		this.addSong("Holy Cars");
		this.addSong("Trabant, Bloody Trabant");
		this.addSong("For Whom The Cell Belongs");
		this.addSong("Fast As A Snail");
		this.addSong("Symphony Of Construction");
		this.addSong("Hangar 17");
		this.addSong("Bow In The Dark");
		this.addSong("Wall To The Balls");
		this.addSong("The Four Horses");
		this.addSong("The First In Line");
		this.addSong("Am I Good");
		this.addSong("Diamonds And Lust");
		this.addSong("All We Were");
		this.addSong("Crazy Rain");
		this.addSong("Iron Van");
		this.addSong("Black Submarine");
		this.addSong("You Can't Bring Me Up");
		this.addSong("Tainted Dove");
		this.addSong("I Want In");
		this.addSong("(Don't Hear) The Weaper");
		this.addSong("Dumb");
		this.addSong("Crystal Mount");
		this.addSong("Johnny Be Good");
		this.addSong("All Milk Is Gone");
		this.addSong("Carry On Wayward Boy");
		this.addSong("I Wanna Be Nobody");
		this.addSong("17 And Life");
		this.addSong("Love Of Your Sunshine");
		this.addSong("Hell And Heaven");
		this.addSong("Battle Song");
		this.addSong("Creeping Breath");
		this.addSong("Locate & Annihilate");
		this.addSong("Gates Of Cemetery");
		this.addSong("Pull The Slug");
		this.addSong("Enter Milkman");
		this.addSong("Black Amethyst");
		this.addSong("Ice King");
		this.addSong("Cooks Of The World United");
		this.addSong("Through The Ice And Snow");
		this.addSong("Crystal Swords");
		this.addSong("Demo");
		this.addSong("Only For The Steak");
		this.addSong("The Pursuit Of Kings");
		this.addSong("We Will Descent");
		this.addSong("Make This Knife");
		this.addSong("Evershort");
		this.addSong("Black Is Black");
		this.addSong("Whole Lotta Dove");
		this.addSong("Walking With The Devil");
		this.addSong("Come On See This Nose");
		this.addSong("Rebels Tell");
		this.addSong("Dr. Feelbad");
		this.addSong("Rock And Roll All Morning");
		this.addSong("You Could Be In A Mine");
		this.addSong("File Of Icarus");
		this.addSong("Run This Way");
		this.addSong("School's Over");
		this.addSong("Hot For Beacher");
		this.addSong("Pie Sells");
		this.addSong("From The Outside");
		this.addSong("Tape Me");
		this.addSong("Inside");
		this.addSong("It's So Difficult");
		this.addSong("Pretty Man");
		this.addSong("Everybody Farts");
		this.addSong("Bring Me A Knife");
		this.addSong("I Appear");
		this.addSong("So Damn Electric");
		this.addSong("Chop And Sue");
		this.addSong("Talk");
		this.addSong("Under The Wall");
		this.addSong("Perfect Aggressor");
		this.addSong("Black Knight");
		this.addSong("Neon Nights");
		this.addSong("Die Old");
		this.addSong("Fishing Well");
		this.addSong("Live Skin Mask");
		this.addSong("Boots Muddy Boots");
		this.addSong("Wasted Beers");
		this.addSong("East Of Heaven");
		this.addSong("West Of Heaven");
		this.addSong("Breaking The Lawn");
		this.addSong("Hunting Fast And Slow");
		this.addSong("Daughters Of Northern Brightness");
		this.addSong("Two By Two");
		this.addSong("Water Song");
		this.addSong("Fillers");
		this.addSong("Don't Talk To Stranglers");
		this.addSong("By Lemons Be Driven");
		this.addSong("Warrior Of Steel");
		this.addSong("Magic Swords And Dragons");
		this.addSong("War");
		this.addSong("Total Destruction");
		this.addSong("Individuality");
		this.addSong("Wheels Of Iron");
		this.addSong("Destructible");
		this.addSong("Angels Do Kill");
		this.addSong("Bad Times Good Times");
		this.addSong("Robots Of Nebulon");
		this.addSong("Panzer War");
		this.addSong("Mystery Man");
		this.addSong("Everliving");
		this.addSong("Shine On You");
		this.addSong("Take The Rower Back");
		this.addSong("Said To Jest");
		this.addSong("This Is The Car");
		this.addSong("Morning Palace");
		this.addSong("Right Hand Path");
		this.addSong("March Of Tim");
		this.addSong("Baby");
		this.addSong("November Pain");
		this.addSong("Loving You To Death");
		this.addSong("Beast Is Free");
		this.addSong("Towers Of Mars");
		this.addSong("Error In Space");
		this.addSong("Death In Space");
		this.addSong("Before Time");
		this.addSong("Bloody Sunday");
		this.addSong("Horror");
		this.addSong("Gimme What I Want");
		this.addSong("Gasoline");
		this.addSong("Sad To The Bone");
		this.addSong("Zombies");
		this.addSong("Cryogenic Stasis");
		this.addSong("Molten Lava");
		this.addSong("Death Awaits");
		this.addSong("Seeds Of Hatred");
		this.addSong("Machine Of Hate");
		this.addSong("Having Fun All Night");
		this.addSong("Send It Like Sender");
		this.addSong("Suck The Police");
		this.addSong("Love Machine");
		this.addSong("Man Who Borrows");
		this.addSong("I Hate Rock 'N Roll");
		this.addSong("Beat That");
		this.addSong("Rock You Like A Typhoon");
		this.addSong("For Those About To Choke");
		this.addSong("There Is My Mind");
		this.addSong("Rock 'N Roll Kids");
		this.addSong("The Art Of Bar");
		this.addSong("Am I Lemon");
		this.addSong("House Of Doom");
		this.addSong("Forever Alone");
		this.addSong("Never Gonna Give You A Cup");
		this.addSong("Purple Face");
		this.addSong("Rain And Fire");
		this.addSong("Indonesian Wood");
		this.addSong("The Beginning");
		this.addSong("Bridge Over Muddy Water");
		this.addSong("Light My Cigarette");
		this.addSong("My Veneration");
		this.addSong("Fish, You Were Here");
		this.addSong("Tomorrow");
		this.addSong("The End Of Footache");
		this.addSong("Nothing Right");
		this.addSong("Blueneck");
		this.addSong("Youth Gone Lame");
		this.addSong("Freak In A Lift");
		this.addSong("Somethingium");
		this.addSong("The Letter Affinity");
		this.addSong("Tears Of The Dog");
		this.addSong("Cake Is A Lie");
		this.addSong("Get Out From Here");
		this.addSong("I Sure Render");
		this.addSong("St. Ranger");
		this.addSong("Tears Don't Call");
		this.addSong("Prayer Of The Referee");
		this.addSong("Rain");
		this.addSong("Bring Me To Kitchen");
		this.addSong("Zero");
		this.addSong("A Man Who Makes Science");
		this.addSong("Toxic City");
		this.addSong("Face-Smashed Hammer");
		this.addSong("American Stupid");
		this.addSong("Some Small Things");
		this.addSong("Somewhat Beautiful Day");
		this.addSong("Stop Waiting And Bleeding");
		this.addSong("Violent Evolution");
		this.addSong("Not For Teacher");
		this.addSong("Up To The Sky");
		this.addSong("Irrational Gaze");
		this.addSong("Beforelife");
		this.addSong("Pure Hat, Red");
		this.addSong("There To Stay");
		this.addSong("Chilling Fields");
		this.addSong("Sills Born");
		this.addSong("Killed By Breath");
		this.addSong("Horns Of Chaos");
		this.addSong("Dove?");
		this.addSong("The Wickest Man");
		this.addSong("Beer Dance");
		this.addSong("Gates Of Darkness");
		this.addSong("Technical Analysis");
		this.addSong("Some Cool Latin Phrase");
		this.addSong("Everlasting Coldness");
		this.addSong("Baby You Can Drive My Bike");
		this.addSong("Box Of Wonders");
		this.addSong("Crumbling Walls");
		this.addSong("Before The Sunrise");
		this.addSong("Sentences");
		this.addSong("Apes And Monkeys");
		this.addSong("Monkey Stench");
		this.addSong("These Cakes Are Made For Eating");
		this.addSong("The Sun");
		this.addSong("Fire Free");
		this.addSong("Caged Bird");
		this.addSong("Metal Army");
		this.addSong("Brave Android");
		this.addSong("Piranha");
		this.addSong("Waterlung");
		this.addSong("Afghanistan Woman");
		this.addSong("She Likes You");
		this.addSong("Blue Rain");
		this.addSong("Track & Fields Forever");
		this.addSong("Rocket Woman");
		this.addSong("Dull Dressed Man");
		this.addSong("Boring Birds");
		this.addSong("Hello Jude");
		this.addSong("Dream");
		this.addSong("Gears In Heaven");
		this.addSong("I Wanna Be Seated");
		this.addSong("Mild Thing");
		this.addSong("Street Of Broken Seats");
		this.addSong("Staying Dead");
		this.addSong("Summer Of '99");
		this.addSong("Good Moon Rising");
		this.addSong("Suspicious Wifes");
		this.addSong("Difficult Living");
		this.addSong("Mother Don't Preach");
		this.addSong("Ring Of Water");
		this.addSong("Her Doll In The Fog");
		this.addSong("Playing 24/7");
		this.addSong("Alive By Dawn");
		this.addSong("Holographic Projector");
		this.addSong("The One-Dimensional Shadow");
		this.addSong("Master Of Syrup");
		this.addSong("Kick My Heart");
		this.addSong("Song Of Snow");
		
        // This list of bands and bonuses is repeated in fixOldVersionAfterLoad. Any change here
        // needs the same change there, or loaded objects will get a different set of bands from
        // new ones.
        this.label_bands = new Vector<LabelBand>(); 
		// Each group of five consecutive calls shares one bonus value, giving tiers 0 to 6.
		// getLabelBand only returns once it finds an uncontracted band of the requested tier.
		int bonus=0;
		this.addLabelBand("The Dirty Door Knobs", bonus);
		this.addLabelBand("Dinosaur Bed Sheets", bonus);
		this.addLabelBand("Bankers with Attitude", bonus);
		this.addLabelBand("Signed Integer", bonus);
		this.addLabelBand("Jack And His Band", bonus);
		
		bonus=1;
		this.addLabelBand("Very Angry People", bonus);
		this.addLabelBand("Evil Pencils", bonus);
		this.addLabelBand("Cannibal Mother", bonus);
		this.addLabelBand("Slave Impaler", bonus);
		this.addLabelBand("Overrated Band", bonus);
		
		bonus=2;
		this.addLabelBand("Manly Mullets", bonus);
		this.addLabelBand("Flying Monkeyheads", bonus);
		this.addLabelBand("Under the Couch", bonus);
		this.addLabelBand("Washing Laundry", bonus);
		this.addLabelBand("Pirates Say YARRR!", bonus);
		
		bonus=3;
		this.addLabelBand("Indians On My Roof", bonus);
		this.addLabelBand("Two Dogs And a Cat", bonus);
		this.addLabelBand("Neuron Interference", bonus);
		this.addLabelBand("Web Page Downtime", bonus);
		this.addLabelBand("Psychic Surgery", bonus);
		
		bonus=4;
		this.addLabelBand("Bronze Age Kings", bonus);
		this.addLabelBand("Lamp of Dog", bonus);
		this.addLabelBand("The Drillers", bonus);
		this.addLabelBand("Alice Barrel Maker", bonus);
		this.addLabelBand("Womanowar", bonus);
		
		bonus=5;
		this.addLabelBand("Greasy Mustache", bonus);
		this.addLabelBand("B.E.E.", bonus);
		this.addLabelBand("Walking Gallstones", bonus);
		this.addLabelBand("Red Crab Cult", bonus);
		this.addLabelBand("Insurance Policy", bonus);
		
		bonus=6;
		this.addLabelBand("Between Her Toes", bonus);
		this.addLabelBand("Lame Pigeon", bonus);
		this.addLabelBand("Bling-Bling Masters", bonus);
		this.addLabelBand("Fat Liza", bonus);
		this.addLabelBand("Knitting Kitties", bonus);
		
	}
	/**
	 * Rebuilds the band pool only when label_bands came back null from deserialization. If a list
	 * was stored it is kept as is, including each band's contract state. Call setGameThread first
	 * so the rebuilt bands get a non-null thread.
	 */
	public void fixOldVersionAfterLoad()
	{
        // A non-null list is left alone, so calling this more than once adds no duplicate bands.
        if (this.label_bands==null)
        {
        	this.label_bands = new Vector<LabelBand>(); 
    		int bonus=0;
    		this.addLabelBand("The Dirty Door Knobs", bonus);
    		this.addLabelBand("Dinosaur Bed Sheets", bonus);
    		this.addLabelBand("Bankers with Attitude", bonus);
    		this.addLabelBand("Signed Integer", bonus);
    		this.addLabelBand("Jack And His Band", bonus);
    		
    		bonus=1;
    		this.addLabelBand("Very Angry People", bonus);
    		this.addLabelBand("Evil Pencils", bonus);
    		this.addLabelBand("Cannibal Mother", bonus);
    		this.addLabelBand("Slave Impaler", bonus);
    		this.addLabelBand("Overrated Band", bonus);
    		
    		bonus=2;
    		this.addLabelBand("Manly Mullets", bonus);
    		this.addLabelBand("Flying Monkeyheads", bonus);
    		this.addLabelBand("Under the Couch", bonus);
    		this.addLabelBand("Washing Laundry", bonus);
    		this.addLabelBand("Pirates Say YARRR!", bonus);
    		
    		bonus=3;
    		this.addLabelBand("Indians On My Roof", bonus);
    		this.addLabelBand("Two Dogs And a Cat", bonus);
    		this.addLabelBand("Neuron Interference", bonus);
    		this.addLabelBand("Web Page Downtime", bonus);
    		this.addLabelBand("Psychic Surgery", bonus);
    		
    		bonus=4;
    		this.addLabelBand("Bronze Age Kings", bonus);
    		this.addLabelBand("Lamp of Dog", bonus);
    		this.addLabelBand("The Drillers", bonus);
    		this.addLabelBand("Alice Barrel Maker", bonus);
    		this.addLabelBand("Womanowar", bonus);
    		
    		bonus=5;
    		this.addLabelBand("Greasy Mustache", bonus);
    		this.addLabelBand("B.E.E.", bonus);
    		this.addLabelBand("Walking Gallstones", bonus);
    		this.addLabelBand("Red Crab Cult", bonus);
    		this.addLabelBand("Insurance Policy", bonus);
    		
    		bonus=6;
    		this.addLabelBand("Between Her Toes", bonus);
    		this.addLabelBand("Lame Pigeon", bonus);
    		this.addLabelBand("Bling-Bling Masters", bonus);
    		this.addLabelBand("Fat Liza", bonus);
    		this.addLabelBand("Knitting Kitties", bonus); 
        }   		
	}		
	/**
	 * Builds the band with the current gameThread and inserts it into label_bands. The first band
	 * goes in directly; each later one goes at an index between 0 and size-1. Inserting at such an
	 * index moves only entries at or after it one place right. So, when the index stays in that
	 * range, the first band added (The Dirty Door Knobs) stays in the last slot. Example: [A],
	 * insert B at 0 → [B, A]; insert C at 0 or 1 → A is still last.
	 */
	public void addLabelBand(String name,int bonus) 
	{
		
		LabelBand neww = new LabelBand(name,bonus,gameThread);
		
		// Handled separately so that H.getRandomInt is never called with the range 0 to -1 for the
		// first band.
		if (this.label_bands.size()==0)
		{
            this.label_bands.add(neww);
		}
		else
		{
			//Insert at a random position in the list
			int location = H.getRandomInt(0, this.label_bands.size()-1);
			this.label_bands.insertElementAt(neww,location);
		}
		
	}
	
	/**
	 * Picks an uncontracted band of the given bonus. It starts at the index H.getRandomInt
	 * returns, then steps forward one entry at a time and wraps past the end. The loop stops only
	 * on a match, so callers must make sure label_bands is not empty and that a band with contract
	 * false and this bonus exists. The result is never null when the method returns.
	 */
	public LabelBand getLabelBand(int bonus) 
	{
        
		LabelBand band = null;
		Boolean found=false;
		
		//Start from a random position and wrap around until a free band with this bonus is found
		int index = H.getRandomInt(0, this.label_bands.size()-1);
		
		while (found==false)
		{
		   // elementAt throws if the starting index from H.getRandomInt falls outside the list, so
		   // that value must lie between 0 and size-1.
		   band = this.label_bands.elementAt(index);
		   
		   // Reads the LabelBand fields directly. Both conditions must hold, so a free band of
		   // another tier, or a contracted band of this tier, is skipped.
		   if (band.contract==false && band.bonus==bonus)
		   {
			   found=true;
		   }
		   
		   // The index moves on even after a match. This does no harm, because the loop then ends
		   // and band already holds the match.
		   index=index+1;
		   // Wraps to the start. Example with 35 bands: index 34 becomes 35, which is above 34, so
		   // the scan continues at 0.
		   if (index>this.label_bands.size()-1){index=0;}
		}

		return band;
	}	
	
	/**
	 * Inserts the title at an index between 0 and size-1. The end slot, equal to size, is never
	 * requested, so the first title added (Spade Of Aces) stays last whenever the index is in
	 * range. On an empty list the only index Vector.add accepts is 0; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addSong(String name) 
	{
		int location = H.getRandomInt(0, this.songs.size()-1);
		this.songs.add(location,name);
	}
	
	/**
	 * Returns the title at songNameIndex and then advances the index. After the last title it
	 * wraps to 0 and increments round. With 370 titles, calls 1 to 370 return plain titles. The
	 * 370th call moves round to 2, so call 371 returns the first stored title followed by " 2",
	 * and call 741 adds " 3".
	 */
	public String getSongName()
	{
		String name;
		name = this.songs.elementAt(this.songNameIndex);
		// The suffix is built from round as it was before this call. The call that wraps the pool
		// still returns its title for the current round.
		if (round>1)
		{
			name=name.concat(" ");
			name=name.concat(Integer.toString(round));
		}
		
		// The index is advanced only after the title is read. The wrap check follows, so the index
		// never holds songs.size() between calls.
		this.songNameIndex = this.songNameIndex+1;
		if (this.songNameIndex >= this.songs.size())
		{
			this.songNameIndex=0;
			round++;
		}

		return name;
	}
	
	/**
	 * Restores the transient reference, for example after deserialization. It only changes this
	 * field; bands already in label_bands keep the thread they were given when they were built.
	 */
	public void setGameThread(GameThread thread) 
	{
		this.gameThread = thread;
	}

}
