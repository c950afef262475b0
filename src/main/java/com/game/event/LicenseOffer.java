/*
 * Offers the player a deal or a dispute about one song, chosen by kind: 0 is a TV commercial, 1 to
 * 3 are film soundtracks, 4 is a claim the band can sue over, and 5 is a claim against the band.
 * The first constructor fixes the song's stat sum and a random court chance, and the second reads
 * the same fields back in the index order saveState writes them. onClose builds title, text and
 * options from those fields, with basePayment behind every amount. onChoice applies money, fan,
 * fame and reputation changes, or schedules a later dispute or court event whose outcome is rolled
 * at choice time.
 */
package com.game.event;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.Gadget;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Placement;
import com.badlogic.gdx.utils.Array;

public class LicenseOffer extends Event {
	
	/**
	 * Song name copied at creation and saved at index 6; the text uses only this copy.
	 */
	public String songTitle;
	/**
	 * kind selects the variant (0 to 5; other values get error text), and baseAmount is the song's
	 * power+stealth+speed sum, the input to basePayment.
	 */
	public int kind, baseAmount;
	/**
	 * Percent chance to win a kind 5 court case, before the lawyer bonus is added.
	 */
	public float proposalChance;
	
	/**
	 * The song's stats are summed once here, so baseAmount is a snapshot. songID, albumID and year
	 * go into the inherited value slots.
	 */
	public LicenseOffer (Game game, int songID, int albumID, int year, int k, Gadget song) {
		eventType = 118;
		firstValue = songID;
		secondValue = albumID;
		thirdValue = year;
		kind = k;
		baseAmount = song.getPower()+song.getStealth()+song.getSpeed();
		songTitle = song.getName();
		// Ten times a roll, e.g. a roll of 4 gives a 40% base chance.
		proposalChance = 10*game.random.range(3, 6);
	}
	
	/**
	 * Each load index must match the one saveState uses, e.g. firstValue at 3 and thirdValue at 1.
	 */
	public LicenseOffer (String name, int slot, Game game) {
		game.prefs.beginLoad(name, slot);
		eventType = game.prefs.loadInt(0,-1);
		thirdValue = game.prefs.loadInt(1,0);
		secondValue = game.prefs.loadInt(2,0);
		firstValue = game.prefs.loadInt(3,0);
		kind = game.prefs.loadInt(4,0);
		baseAmount = game.prefs.loadInt(5,0);
		songTitle = game.prefs.loadString(6,game.strings.ERROR);
		proposalChance = game.prefs.loadFloat(7,0);
		game.prefs.finishLoad();
	}
	
	@Override
	public void onClose(Game game) {
		// Uses a fresh array each time, so a repeated onClose replaces the choices instead of
		// appending to them.
		options = new Array<String>();
		// bonusCounts is indexed by kind, so kind must lie within that array even for kinds 4 and
		// 5, which never use seq.
		int seq = game.songState.bonusCounts[kind];
		
		if (kind == 0) {
			title = "LICENSING PROPOSITION";
			String s1 = "You have received a licensing proposition from an advertising agency. They would like to use your song, \"%s\", in a TV commercial, which advertises %s. They are prepared to pay you %s$ for the rights to use the song. What do you say?";
			text = String.format(s1, songTitle, game.strings.productName(), GameUtil.addThousandsSeparatorsInt(basePayment()));
			options.add(game.strings.YES);
			options.add(game.strings.NO);
		} else if (kind == 1) {
			title = "LICENSING PROPOSITION";
			String s1 = "You have received a licensing proposition from a film studio. They would like to use your song, \"%s\", in a soundtrack for an upcoming film of theirs, %s. They are prepared to pay you %s$ for the rights to use the song. What do you say?";
			String movName = "Ultimate Mayhem and Destruction";
			// The sequel number appears only from 2 up, e.g. seq 3 gives "Ultimate Mayhem and
			// Destruction 3"; seq 0 or 1 leaves the bare title.
			if (seq > 1) movName += " "+seq;
			String film = "a very violent action movie called \"" + movName + "\"";
			text = String.format(s1, songTitle, film, GameUtil.addThousandsSeparatorsInt(basePayment()));
			options.add(game.strings.YES);
			options.add(game.strings.NO);
		} else if (kind == 2) {
			title = "LICENSING PROPOSITION";
			String s1 = "You have received a licensing proposition from a film studio. They would like to use your song, \"%s\", in a soundtrack for an upcoming film of theirs, %s. They are prepared to pay you %s$ for the rights to use the song. What do you say?";
			String movName = "Space Runner Wars in the Stars";
			if (seq > 1) movName += " "+seq;
			String film = "a futuristic sci-fi movie called \"" + movName + "\"";
			text = String.format(s1, songTitle, film, GameUtil.addThousandsSeparatorsInt(basePayment()));
			options.add(game.strings.YES);
			options.add(game.strings.NO);
		} else if (kind == 3) {
			title = "LICENSING PROPOSITION";
			String s1 = "You have received a licensing proposition from a film studio. They would like to use your song, \"%s\", in a soundtrack for an upcoming film of theirs, %s. They are prepared to pay you %s$ for the rights to use the song. What do you say?";
			String movName = "Five Million Shades of Pink";
			if (seq > 1) movName += " "+seq;
			String film = "a romantic comedy movie called \"" + movName + "\"";
			text = String.format(s1, songTitle, film, GameUtil.addThousandsSeparatorsInt(basePayment()));
			options.add(game.strings.YES);
			options.add(game.strings.NO);
		} else if (kind == 4) {
			title = "COPYRIGHT INFRINGEMENT";
			text = "A record company has released a song which sounds a lot like one of your songs, \"" + songTitle + "\". This might be a case of copyright infringement. If you want, you can start a lawsuit against them and demand compensation.";
			// The three demands come from paymentFor: twice, once and half the base. A base of
			// 60000 gives 120000, 60000 and 30000.
			options.add("Sue and demand " + GameUtil.addThousandsSeparatorsInt(paymentFor(0)) + "$");
			options.add("Sue and demand " + GameUtil.addThousandsSeparatorsInt(paymentFor(1)) + "$");
			options.add("Sue and demand " + GameUtil.addThousandsSeparatorsInt(paymentFor(2)) + "$");
			options.add("Let it be");
		} else if (kind == 5) {
			title = "COPYRIGHT INFRINGEMENT";
			// The shown odds add 15 per lawyer level to proposalChance, the same sum onChoice
			// rolls against. For example, 40 with lawyerLevel 2 shows 70.
			text = "Bad news! A record company has accused you of plagiarism, claiming that your new song, \"" + songTitle + "\", is a blatant copy of one of their songs. They demand a compensation of " + GameUtil.addThousandsSeparatorsInt(basePayment()) + "$. If you refuse to pay, they will take you to court. Your lawyer estimates that you have a " + (proposalChance+game.bandState.lawyerLevel*15) + "% chance to win this case. If you lose, you'll have to pay a total sum of " + GameUtil.addThousandsSeparatorsInt(basePayment()*2) + "$ because of the court costs.";
			options.add("Pay up (-" + GameUtil.addThousandsSeparatorsInt(basePayment()) + "$)");
			options.add("Go to court");
		} else {
			text = game.strings.ERROR;
			title = game.strings.ERROR;
		}
		
		closable = true;
		modal = true;
	}
	
	private int basePayment () {
		int payment = baseAmount*1000;
		if (baseAmount >= 25) payment *= 3;
		else if (baseAmount >= 20) payment *= 2;
		// copyright cases are worth triple
		if (kind >= 4) payment *= 3;
		return payment;
	}
	
	/**
	 * Index 2 gives half (integer division, so an odd base rounds down), 1 gives the base, and
	 * every other index, including 0, gives double.
	 */
	private int paymentFor (int index) {
		return (index == 2 ? (basePayment()/2) : (index == 1 ? (basePayment()) : (basePayment()*2)));
	}

	@Override
	public boolean canTrigger(Game game) {
		// A kind 5 claim is held back while the band cannot pay it outright. For example, money
		// 30000 against a 54000 demand returns false.
		if (kind == 5 && game.bandState.getMoney() < basePayment()) return false;
		return true;
	}

	/**
	 * Writes indices 0 to 7 in the order the loading constructor reads them. Title, text and
	 * options are not saved because onClose rebuilds them.
	 */
	@Override
	public String saveState(int slot, Game game) {
		game.prefs.beginSave(slot);
		game.prefs.saveInt(0, eventType);
		game.prefs.saveInt(1, thirdValue);
		game.prefs.saveInt(2, secondValue);
		game.prefs.saveInt(3, firstValue);
		game.prefs.saveInt(4, kind);
		game.prefs.saveInt(5, baseAmount);
		game.prefs.saveString(6, songTitle);
		game.prefs.saveFloat(7, proposalChance);
		return game.prefs.finishSave();
	}

	@Override
	public void onChoice(int index, Game game) {
		if (kind == 0) {
			if (index == 0) {
				// Pays the base amount, then lowers fan happiness and raises fame by 25 units
				// scaled by fanScale and fameScale.
				game.bandState.addMoney(basePayment(), 5);
				game.popupLayer.show(new MessageEvent("Some of your fans weren't too pleased when they heard that your song is going to appear on a TV commercial. \"If that is not selling out, then I don't know what is\", said one especially furious individual.", "FANS UNHAPPY"));
				game.bandState.addFanHappiness(game.bandState.fanScale()*-25); //unhappy fans
				game.bandState.addFame(game.bandState.fameScale()*25);
			}
		} else if (kind == 1) {
			if (index == 0) {
				game.bandState.addMoney(basePayment(), 5);
				// The current genre type decides the fans' reaction: 1 pleases, 2 displeases, any
				// other type leaves fans unchanged. Fame and the -2 reputation apply in every
				// case.
				int fG = game.genres.getCurrentGenre().type;
				if (fG == 1) {
					game.popupLayer.show(new MessageEvent("Your fans were pleased after hearing that your music is going to be featured in an action flick. Apparently those kind of movies are popular among the listeners of aggressive music. Who would have guessed?", "FANS HAPPY"));
					game.bandState.addFanHappiness(game.bandState.fanScale()*25); //happy fans
				} else if (fG == 2) {
					game.popupLayer.show(new MessageEvent("Your fans were displeased after hearing that your music is going to be featured in a violent action flick. Apparently those who listen to emotional music don't care too much about that kind of movies.", "FANS UNHAPPY"));
					game.bandState.addFanHappiness(game.bandState.fanScale()*-25); //unhappy fans
				}
				game.bandState.addFame(game.bandState.fameScale()*25);
				game.bandState.addReputation(-2, true);
			}
		} else if (kind == 2) {
			if (index == 0) {
				game.bandState.addMoney(basePayment(), 5);
				// Only genre type 0 reacts here, and only positively; no type lowers happiness for
				// the sci-fi film.
				int fG = game.genres.getCurrentGenre().type;
				if (fG == 0) {
					game.popupLayer.show(new MessageEvent("Your fans were pleased after hearing that your music is going to be featured in a sci-fi flick. Apparently there are lots of sci-fi nerds among the listeners of technical music. Who would have guessed?", "FANS HAPPY"));
					game.bandState.addFanHappiness(game.bandState.fanScale()*25); //happy fans
				}
				game.bandState.addFame(game.bandState.fameScale()*25);
			}
		} else if (kind == 3) {
			if (index == 0) {
				game.bandState.addMoney(basePayment(), 5);
				// The genre types are the reverse of kind 1: type 2 pleases fans and type 1
				// displeases them. Reputation here rises by 2 instead of falling.
				int fG = game.genres.getCurrentGenre().type;
				if (fG == 2) {
					game.popupLayer.show(new MessageEvent("Your fans were pleased after hearing that your music is going to be featured in a romantic flick. Apparently those who listen to emotional music also like romantic movies. Who would have guessed?", "FANS HAPPY"));
					game.bandState.addFanHappiness(game.bandState.fanScale()*25); //happy fans
				} else if (fG == 1) {
					game.popupLayer.show(new MessageEvent("Your fans were displeased after hearing that your music is going to be featured in a romantic flick. Apparently those who listen to aggressive music don't care too much about that kind of movies.", "FANS UNHAPPY"));
					game.bandState.addFanHappiness(game.bandState.fanScale()*-25); //unhappy fans
				}
				game.bandState.addFame(game.bandState.fameScale()*25);
				game.bandState.addReputation(2, true);
			}
		} else if (kind == 4) {
			// The option index sets the win chance in percent: 20 for the double demand, 50 for
			// the base, 80 for half. Index 3 ("Let it be") gives 0 and skips the suit. For
			// example, index 1 with a roll of 37 schedules a won dispute for paymentFor(1).
			int suePay = index == 0 ? 20 : (index == 1 ? 50 : (index == 2 ? 80 : 0));
			if (suePay > 0) {
				game.popupLayer.show(new MessageEvent("Ok. Let's wait for their answer.", "COPYRIGHT INFRINGEMENT"));
				// The answer date is dateAfter(0, 1, a roll from range(0, 15)). The win is decided
				// now and carried by the scheduled event.
				Placement p = game.gameState.dateAfter(0, 1, game.random.range(0, 15));
				CopyrightDisputeEvent cD = new CopyrightDisputeEvent(game, p.first, p.second, p.third, game.random.range(0, 99) < suePay, paymentFor(index));
				game.gameState.schedule(cD);
			}
		} else if (kind == 5) {
			if (index == 0) {
				// Charges the full claim as a negative amount; canTrigger kept this event back
				// until the money covered it.
				game.bandState.addMoney(-basePayment(), 0);
			} else {
				game.popupLayer.show(new MessageEvent("The dispute will now be resolved in court. You will be informed when the court reaches decision. It may take some time.", "COPYRIGHT INFRINGEMENT"));
				// The verdict date uses rolls from range(1, 4) and range(10, 25). The outcome is
				// fixed now with the same odds the text showed, and the event carries
				// basePayment()*2 as the loss sum.
				Placement p = game.gameState.dateAfter(0, game.random.range(1, 4), game.random.range(10, 25));
				boolean win = game.random.range(0, 99) < proposalChance+(game.bandState.lawyerLevel*15);
				CourtResolutionEvent cD = new CourtResolutionEvent(game, p.first, p.second, p.third, true, win, basePayment()*2);
				game.gameState.schedule(cD);
			}
		}
	}
	
}
