/*
 * Runs a trivia quiz for a grant. setupQuestion picks one of 55 fixed questions by grantType,
 * building the dialog text and three answer options and recording which index is correct. onChoice
 * compares the player's pick with that index, awarding one or three units of a randomly chosen
 * item on success and showing a result popup either way. saveState writes only the constructor
 * values, grantType and firstContact. The load constructor reads them back in the same slot order
 * and calls setupQuestion again, so the question and options are rebuilt rather than stored.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.badlogic.gdx.utils.Array;

// Grant Quiz
public class GrantQuizEvent extends Event{
	
	/**
	 * Kept so onChoice can reach the random generator; it is set in setupQuestion, which both
	 * constructors call.
	 */
	Game state;
	/**
	 * Index 0 to 2 into the three options, written only by setOptions.
	 */
	int correctIndex;
	/**
	 * Not saved; setIntroText sets it again on load.
	 */
	String questionText;
	/**
	 * Picks the first-contact or repeat-contact opening in setIntroText; it is saved in slot 5.
	 */
	boolean firstContact;
	/**
	 * Question number from 1 to 55 used by the switch in setupQuestion; saved in slot 4.
	 */
	int grantType;
	
	public GrantQuizEvent(int command, int unitIndex, 
			int subCommand, boolean firstTime, int grantType, Game state){
		// Stores the ints in reverse order, as AddictionEvent does: subCommand goes to firstValue
		// and command goes to thirdValue. thirdValue also decides the tense of question 1.
		this.firstValue = subCommand;
		this.secondValue = unitIndex;
		this.thirdValue = command;
		// eventType 104 is written to slot 0 by saveState.
		this.eventType = 104;
		this.firstContact = firstTime;
		// This call must come after thirdValue and firstContact are set, because question 1 reads
		// thirdValue and setIntroText reads firstContact.
		setupQuestion(grantType, state);
	}
	
	// Load constructor
	public GrantQuizEvent(String sectionName, int fileIndex, Game state){
		// Slots 0 to 5 must match saveState. A missing eventType reads as -1, and the other slots
		// default to 0 or false.
		state.prefs.open(sectionName, fileIndex);
		eventType = state.prefs.getInt(0, -1);
		firstValue = state.prefs.getInt(1, 0);
		secondValue = state.prefs.getInt(2, 0);
		thirdValue = state.prefs.getInt(3, 0);
		grantType = state.prefs.getInt(4, 0);
		firstContact = state.prefs.getBoolean(5, false);
		state.prefs.close();
		// Rebuilds text, options and correctIndex from grantType, since none of them are saved.
		setupQuestion(grantType, state);
	}
	
	/**
	 * Sets the shared dialog fields, stores state and grantType, then fills text, options and
	 * correctIndex through the switch. A grantType outside 1 to 55 matches no case, so text,
	 * options and correctIndex keep whatever values they already had.
	 */
	private void setupQuestion(int grantType, Game state){
		this.state = state;
		modal = true;
		closable = true;
		title = "CHANCE FOR A GRANT";
		this.grantType = grantType;
		switch (grantType){
		case 1:
			// thirdValue sets the tense. A value of 1977 gives the future question with the answer
			// at index 0 ("1977"). A value of 1978 or more gives the past question with the answer
			// at index 2 (also "1977").
			if (thirdValue < 1978){
				setIntroText("In what year will Pelvis Prizley die?");
				setOptions("1977", "1978", "1979", 0);
			}
			else{
				setIntroText("In what year did Pelvis Prizley die?");
				setOptions("1975", "1976", "1977", 2);
			}
			break;
		case 2:
			// Each case passes the three answers in display order plus the correct index, so
			// moving an answer means changing that index too; here 0 selects the first name.
			setIntroText("Who is the lead singer and bassist of Motorneck?");
			setOptions("Jenny Kilmistress", "Philip Woodward", "Jane Honda", 0);
			break;
		case 3:
			setIntroText("Where is Metallic Cat's drummer, Larsul Rich from?");
			setOptions("Sweden", "Finland", "Denmark", 2);
			break;
		case 4:
			setIntroText("Which one of these artists had a big hit called \"Corn in the U. S. A.\" ?");
			setOptions("Bruce Autumnsteen", "Bran Adam", "James Hatshield", 0);
			break;
		case 5:
			setIntroText("Which band have the single most sold album of all time?");
			setOptions("The Beagles", "Michael Jackdaughter", "ABCD", 0);
			break;
		case 6:
			setIntroText("Which guitarist asked \"Are you experienced ?\"");
			setOptions("Erik Slapton", "Jimi Hen-Tricks", "Bruce Autumnsteen", 1);
			break;
		case 7:
			setIntroText("Cort Kubain shot himself");
			setOptions("In the chest", "In the leg", "Through the mouth", 2);
			break;
		case 8:
			setIntroText("Who was the lead guitarist of Queer?");
			setOptions("Brian Ray", "Gringo Star", "Eddie Mercury", 0);
			break;
		case 9:
			setIntroText("Which one of these Beagles hits has two different lyrics merged together?");
			setOptions("Black Submarine", "A Week In The Life", "Dollar Lane", 1);
			break;
		case 10:
			setIntroText("Which band had a song \"The Battle of Nevermore\"?");
			setOptions("Queer", "Hush", "Light-Emitting Diode Zeppelin", 2);
			break;
		case 11:
			setIntroText("Who was known as the 'King of Pop'?");
			setOptions("Levis Prizley", "Justine Bieber", "Mike Jackson", 2);
			break;
		case 12:
			setIntroText("Which member of the Miss band showed the longest tongue in rock music history?");
			setOptions("Sene Gimmons", "Staul Panley", "Frace Ehley", 0);
			break;
		case 13:
			setIntroText("Which one of these guitarists was left-handed?");
			setOptions("Jimmy Sage", "Gave Dilmour", "Jimi Hen-Tricks", 2);
			break;
		case 14:
			setIntroText("Which band was Tim Horrison from?");
			setOptions("Ironic Maiden", "White Sabbath", "The Floors", 2);
			break;
		case 15:
			setIntroText("Which one of these is the longest playing rock band?");
			setOptions("The Rolling Rocks", "The Floors", "Deep Turtle", 0);
			break;
		case 16:
			setIntroText("Which one of these guys is a founding member of Ironic Maiden?");
			setOptions("Boss Duckson", "Heve Starris", "Nick Brain", 1);
			break;
		case 17:
			setIntroText("Which Rolling Rocks song has been covered by Brittany Spear?");
			setOptions("Dissatisfaction", "Walking Jack Flash", "Symphony For The Devil", 0);
			break;
		case 18:
			setIntroText("Which one of these fellows is a member of Rage Against The Dish Machine?");
			setOptions("Flash", "James Hatshield", "Tom More Yellow", 2);
			break;
		case 19:
			setIntroText("Which Pink Flour album lasted 741 weeks on Chillboard's top-200 chart?");
			setOptions("Radicals", "Dank Side of the Shoe", "The Call", 1);
			break;
		case 20:
			setIntroText("Which guitarist lost two of his right-hand fingertips in a welding accident at a sheet metal factory?");
			setOptions("Tony Ion", "Bitchie Rackmore", "Dave Murmum", 0);
			break;
		case 21:
			setIntroText("The Guess Why's song, \"Afghanistan Woman\" was re-recorded by which artist?");
			setOptions("Andy Bach", "Ryan Adam", "Jenny Kravitz", 2);
			break;
		case 22:
			setIntroText("Which one of the following bands consisted of only two members?");
			setOptions("Crash", "The Brown Stripes", "Lamb Bazkat", 1);
			break;
		case 23:
			setIntroText("Which rock band was originally called, \"The Rob\"?");
			setOptions("Ironic Maiden", "Kingsryche", "Judo Priest", 1);
			break;
		case 24:
			setIntroText("Which Eight Inch Rail's song was later recorded by Johnny Credit?");
			setOptions("The Upward Spiral", "Mrs. Self Destruct", "Hunt", 2);
			break;
		case 25:
			setIntroText("Where are Minus 41 from?");
			setOptions("Germany", "Canada", "USA", 1);
			break;
		case 26:
			setIntroText("Which body part did the drummer for Deaf Leopard lose in a street-racing accident?");
			setOptions("Left arm", "Right arm", "Right leg", 0);
			break;
		case 27:
			setIntroText("Bone is the lead singer for which band?");
			setOptions("2U", "The Strawberries", "The Potatoess", 0);
			break;
		case 28:
			setIntroText("Which group's original members include Sene, Staul, Frace and Deter?");
			setOptions("Light-Emitting Diode Zeppelin ", "Miss", "Twisted Mister", 1);
			break;
		case 29:
			setIntroText("Which band released an album called \"The Number Of The Yeast\"?");
			setOptions("Metallic Cats", "Ironic Maiden", "ABCD", 1);
			break;
		case 30:
			setIntroText("What animal had Pelvis Prizley's hound dog never caught?");
			setOptions("Rabbit", "Cat", "Fox", 0);
			break;
		case 31:
			setIntroText("What was the theme song for movie Stony 3?");
			setOptions("Eye Of The Panther", "Wormeater", "Chariots Of Water", 0);
			break;
		case 32:
			setIntroText("Which Nevanescence song has the lyrics \"these hounds won't seem to hear, this rain is just too real\"?");
			setOptions("Bring Me To Wife", "My Mortal", "Going Above", 1);
			break;
		case 33:
			setIntroText("Which band was Erik Slapton NOT a member of?");
			setOptions("Dream", "Deaf Leopard", "Some Yardbirds", 1);
			break;
		case 34:
			setIntroText("Where did Brian Hones, a founding member of The Rolling Rocks, die?");
			setOptions("On an airplane", "On a mountain", "In a swimming pool", 2);
			break;
		case 35:
			setIntroText("Where are Light-Emitting Diode Zeppelin from?");
			setOptions("Canada", "Ireland", "England", 2);
			break;
		case 36:
			setIntroText("The best-selling band in history are");
			setOptions("The Rolling Rocks", "The Beagles", "The Grannies", 1);
			break;
		case 37:
			setIntroText("Why did Bruce Autumnsteen gain the nickname \"The Boss\"?");
			setOptions("He handled the payments after gigs", "He liked bossing people around", "He owned a dog with the same name", 0);
			break;
		case 38:
			setIntroText("Which one of these vocalists did NOT sing in Pink Sabbath?");
			setOptions("Roberto Power Plant", "Ronny James Diorama", "Rozzy Rosbourne", 0);
			break;
		case 39:
			setIntroText("Which band hold the world record for the longest heavy metal concert?");
			setOptions("Sayer", "Metallic Cats", "Womanowar", 2);
			break;
		case 40:
			setIntroText("The song \"Where Is My Hind?\" by Pixels was featured in the soundtrack of which movie?");
			setOptions("12 Million Monkeys", "Flight Club", "Cool Leg Luke", 1);
			break;
		case 41:
			setIntroText("Which one of these is a hit song by Steppenfox?");
			setOptions("Born to Be Mild", "Rock You Like a Tornado", "I Was Made for Shoving You", 0);
			break;
		case 42:
			setIntroText("What is the name of the first album released by Ghetto Trull?");
			setOptions("This Is", "This Was", "This Will Be", 0);
			break;
		case 43:
			setIntroText("What did Jimi Hen-Tricks burn on stage?");
			setOptions("A book", "A guitar", "A hat", 1);
			break;
		case 44:
			setIntroText("Who sang about boots that were made for walking?");
			setOptions("Tina Burner", "Donna Midsummer", "Fancy Sunatra", 2);
			break;
		case 45:
			setIntroText("According to Birley Shassey, what are forever?");
			setOptions("Nothing", "Taxes", "Diamonds", 2);
			break;
		case 46:
			setIntroText("Urinal Creep got their name from a fictional character in which book?");
			setOptions("David Ironfield", "Not So Great Expectations", "A Tale of Two Citizens", 0);
			break;
		case 47:
			setIntroText("Which is NOT a Metallic Cat song?");
			setOptions("War Piggies", "Forgiven", "Exit Sandman", 0);
			break;
		case 48:
			setIntroText("Who was known for his windmill style guitar playing?");
			setOptions("Jimmy Sage", "Pete Cityshend", "John Forget", 1);
			break;
		case 49:
			setIntroText("Who was known for wearing a schoolboy-uniform onstage?");
			setOptions("Alex Deathson", "Angst Young", "Keith Poorards", 1);
			break;
		case 50:
			setIntroText("Which one of these albums was made by The What?");
			setOptions("What Do We Think We Are", "What Made What", "What's Next", 2);
			break;
		case 51:
			setIntroText("Skeleton John's song, \"Flamethrower in the Wind\", was a homage to");
			setOptions("Mary Lyn Monrow", "Eliza Beth Tailor", "Audrey Hepfreeze", 0);
			break;
		case 52:
			setIntroText("What band did Bitchie Rackmore form after Painbow was disbanded?");
			setOptions("Rackmore's Morning", "Rackmore's Day", "Rackmore's Night", 2);
			break;
		case 53:
			setIntroText("Where were The Beagles formed?");
			setOptions("London", "Liverpool", "Manchester", 1);
			break;
		case 54:
			setIntroText("What was the given name of Alice Barrel Maker?");
			setOptions("Albert Julius Blackwood", "Vincent Demon Furrie", "Peter Angel Baumann", 1);
			break;
		case 55:
			setIntroText("Which one of these was NOT a founding member of Hush?");
			setOptions("Neil Beard", "Alex Deathson", "Jeff Bones", 0);
			break;
		}
	}
	
	@Override
	public void onChoice(int choice, Game state) {
		// choice is the option index, compared directly with the correctIndex stored by
		// setOptions.
		if (choice == correctIndex){
			state.bandState.grantsAccepted++;
			state.audioMixer.playSound(10);
			// prize is how many times the chosen slot method runs: 1 normally, or 3 when
			// gameConfig.bonusRewards is on, and the message wording follows the same branch.
			int prize = 1;
			String message = "Well done! You have chosen the right answer! The Anonymous Music Grant Association gives you ";
			if (state.gameConfig.bonusRewards){
				message = message.concat("three pieces of ");
				prize = 3;
			}
			else{
				message = message.concat("one ");
			}
			// The draw picks which item slot is used; each case calls its useSlot method prize
			// times and appends the item name. For example, with bonusRewards on and a draw of 2,
			// useSlot2 runs three times and the message ends "three pieces of Mystery Pill."
			switch (this.state.random.nextInt(0, 3)){
			case 0:
				for (int i = 0;i < prize;i++){
					state.settingsState.useSlot0();
				}
				message = message.concat("Coffee.");
				break;
			case 1:
				for (int i = 0;i < prize;i++){
					state.settingsState.useSlot1();
				}
				message = message.concat("Whiskey.");
				break;
			case 2:
				for (int i = 0;i < prize;i++){
					state.settingsState.useSlot2();
				}
				message = message.concat("Mystery Pill.");
				break;
			case 3:
				for (int i = 0;i < prize;i++){
					state.settingsState.useSlot3();
				}
				message = message.concat("Save Game.");
				break;
			}
			// The result appears in a separate MessageEvent popup, so this event's own text stays
			// unchanged.
			state.popupLayer.show(new MessageEvent(message, "CORRECT ANSWER"));
		}
		else{
			// A wrong answer gives no prize and leaves grantsAccepted unchanged.
			state.popupLayer.show(new MessageEvent("Unfortunately your answer was incorrect, and therefore " +
					"you won't get any rewards this time. But don't worry, you will have another chance next year.", 
					"WRONG ANSWER"));
			state.audioMixer.playSound(11);
		}
	}
	
	/**
	 * Overwrites text with the opening chosen by firstContact, adds an empty line, then the
	 * question, and keeps the bare question in questionText.
	 */
	public void setIntroText(String questionText){
		if (firstContact){
			// The first-contact opening explains the condition for help; later contacts use the
			// shorter repeat wording.
			text = "You have been contacted by The Anonymous Music Grant Association. They can help your band, but only if you can prove that you've earned the help by answering correctly this question:";
		}
		else{
			text = "You have been contacted again by The Anonymous Music Grant Association. They will help you if you can answer correctly the following question:";
		}
		text = text.concat("\r\n\r\n").concat(questionText);
		this.questionText = questionText;
	}
	
	/**
	 * Replaces options with exactly the three given answers, so correctIndex must be 0, 1 or 2 to
	 * match one of them.
	 */
	public void setOptions(String a, String b, String c, int correctIndex){
		this.correctIndex = correctIndex;
		options = new Array();
		options.add(a);
		options.add(b);
		options.add(c);
	}

	@Override
	public boolean canTrigger(Game state) {
		return true;
	}
	
	@Override
	public String saveState(int fileIndex, Game state) {
		state.prefs.begin(fileIndex);
		state.prefs.putInt(0, eventType);
		state.prefs.putInt(1, firstValue);
		state.prefs.putInt(2, secondValue);
		state.prefs.putInt(3, thirdValue);
		state.prefs.putInt(4, grantType);
		state.prefs.putBoolean(5, firstContact);
		return state.prefs.finish();
	}
	
	@Override
	public void onClose(Game state) {
		// Increments on close whatever the answer, unlike grantsAccepted, which onChoice raises
		// only for a correct pick.
		state.bandState.grantsReceived++;
	}

}
