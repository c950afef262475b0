package com.renbezo;

import com.renbezo.events.BasicText;
import com.renbezo.events.LabelBandBonusOptions;
import com.renbezo.events.LabelBandReadyToRecord;

import java.io.Serializable;

/**
 * A band the player can sign to the label. Each day it is making a record, being produced after
 * the player funds it, or idle, while sales of its last album run alongside.
 */
public class LabelBand implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public int bonus; // Bonus code of this band
	public boolean contract; // Has band a contract with our record company
	public int mood; // Current mood of band 1: quite down 5: really glad
	public int mood_value; // Mood points behind the mood level, capped at 500
	public boolean making_record; // Is the band now making a new record
	public int record_making_time; // Time needed to make a record
	public int record_making_time_done; // How much the record is ready
	public boolean producing_record; // Does the band has an album that has been sold to produced by the player
	public int producing_time_left; // How many days there are left for producing album
	public int profit_percentage; // What kind of deal the player made with the band
	public int record_cost; // How much it costs to produce a new record
	public int level; // Which level the band has
	public int record_expected_sales; // How much sales the current record is expected to do
	public int record_selling_time_left; // How many days there are left for selling
	public int profitperday; // How much player is receiving per day from profit percentage of current record
	public int record_sales_type; // Was this latest record better or worse that usual
	public boolean has_had_contract; // Has this band had a contract with our company
	public int latest_record_production_cost; // Cost of producing the latests select record
	public int latest_record_cumulative_profit; // How much has the latest record sold
	public int time_really_unhappy;
	public int exp; // How many experience points this band has
	public int required_skillpoints; // How many skill points are needed for band skill studies
	public int required_pluspoints;

	/**
	 * At level 1 the plus-point requirement is 1 (1/2 rounds to 0 and is raised to 1) and the
	 * skill requirement is 50.
	 */
	public LabelBand(String band_name, int band_bonus, GameThread game) {

		name = band_name;
		bonus = band_bonus;
		contract = false; // They're not signed yet
		mood_value = 250; // Medium mood
		making_record = false;
		level = 1;
		has_had_contract = false;
		exp = 0;
		mood = 3;
		time_really_unhappy = 0;
		required_pluspoints = level / 2;
		if (required_pluspoints < 1) required_pluspoints = 1;
		required_skillpoints = level * 50;
	}

	/**
	 * Only a band leaving on its own, with by_player false, shows a notice.
	 */
	public void resign(boolean by_player, GameThread game) {
		contract = false;
		if (by_player == false) {
			game.questionBox.addEvent(new BasicText(name + " have had enough of you and the way you are running your record label company. They have decided to leave.", "BAND RESIGNS"));
		}
		game.band.removeThisBand(this);
	}

	/**
	 * Signing resets mood to the medium level 3 and starts the first record at once.
	 */
	public void choose(GameThread game) {
		contract = true;
		has_had_contract = true;
		startMakingNewRecord(game);
		profitperday = 0;
		mood_value = 250;
		mood = 3;
		time_really_unhappy = 0;
		game.band.addBand(this);
	}

	public void startMakingNewRecord(GameThread game) {

		making_record = true;
		// For bonus 0 the making time shrinks by 10% per level, so at level 3 a roll of 350 days
		// becomes 245.
		record_making_time = H.getRandomInt(300, 400);
		producing_record = false;
		if (bonus == 0) {
			record_making_time = ((100 - getBonusAmountInt(game)) * record_making_time) / 100; // Record making band lets company make albums fast
			if (record_making_time < 2) record_making_time = 2; // Keep at least one selling day after the record is made
		}
		record_making_time_done = 0;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Check the leves of band's mood
	 * --
	 * --------------------------------
	 */
	public void checkMoodLevel(GameThread game) {
		// Only the upper bound is clamped, so mood_value may go negative.
		if (mood_value > 500) mood_value = 500;
		int start_mood = mood;
		if (mood_value >= 400) mood = 5;
		else if (mood_value >= 300) mood = 4;
		else if (mood_value >= 200) mood = 3;
		else if (mood_value >= 100) mood = 2;
		else mood = 1;
		// addMood also calls this method, so time_really_unhappy counts calls at mood 1 and one
		// day can add more than one. After 100 such calls, each further call resigns the band when
		// H.getRandomInt(0, 99) returns below 2.
		if (mood == 1) {
			time_really_unhappy++;
			if (time_really_unhappy > 100) {
				if (H.getRandomInt(0, 99) < 2) {
					resign(false, game);
				}
			}
		}
		else time_really_unhappy = 0;
		// The warning fires only on the step down into mood 1, not on every day spent there.
		if (mood == 1 && start_mood > 1 && mood_value > -50) {
			game.questionBox.addEvent(new BasicText("The mood of " + name + " is dangerously low. They are very unhappy with the way you've been handling them, and are thinking about changing to a different record label company. " +
					"You should try to improve things before it's too late. They won't get any experience while they are this unhappy.", "MOOD LOW"));
		}
	}

	/*
	 * --------------------------------
	 * --
	 * -- Check the leves of band's experience
	 * --
	 * --------------------------------
	 */
	public void checkExpLevel(GameThread game) {
		int level_first = level;
		if (exp >= 11000) level = 10;
		else if (exp >= 9000) level = 9;
		else if (exp >= 7000) level = 8;
		else if (exp >= 5500) level = 7;
		else if (exp >= 4000) level = 6;
		else if (exp >= 3600) level = 5;
		else if (exp >= 2500) level = 4;
		else if (exp >= 1500) level = 3;
		else if (exp >= 650) level = 2;
		else level = 1;
		// The notice shows only when the level rises, but the requirements below are recomputed on
		// every call. Level 5 needs 2 plus points and 250 skill points.
		if (level_first < level) {
			game.questionBox.addEvent(new BasicText(name + " has now reached level " + level + ". It will now make better selling records, but it will also be more expensive to produce them. It's special ability has also improved.", "BAND LEVEL UP"));
		}
		required_pluspoints = level / 2;
		if (required_pluspoints < 1) required_pluspoints = 1;
		required_skillpoints = level * 50;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Things that should be done every day
	 * --
	 * --------------------------------
	 */
	public void updateNewDay(GameThread game) {
		// Moods above 3 decay when the roll is below 35.
		if (mood > 3 && H.getRandomInt(0, 99) < 35) addMood(-1, game);
		if (making_record) {
			// Mood 1 earns no experience, matching the low-mood warning.
			if (mood == 5) exp += 4; // Bands in best mood gain most exp
			else if (mood == 4) exp += 3;
			else if (mood == 3) exp += 2;
			else if (mood == 2) exp += 1;
			record_making_time_done++;
			if (record_making_time_done == record_making_time) {
				making_record = false;
				if (level == 1) record_cost = 100000;
				else if (level == 2) record_cost = 150000;
				else if (level == 3) record_cost = 250000;
				else if (level == 4) record_cost = 500000;
				else if (level == 5) record_cost = 1000000;
				else if (level == 6) record_cost = 2000000;
				else if (level == 7) record_cost = 3000000;
				else if (level == 8) record_cost = 5000000;
				else if (level == 9) record_cost = 7500000;
				else if (level == 10) record_cost = 10000000;
				latest_record_production_cost = record_cost;
				// Expected sales are 3 to 5 times the cost. At level 1 a roll of 40 gives 10000 *
				// 40 = 400000.
				record_expected_sales = (record_cost / 10) * H.getRandomInt(30, 50);
				int rando = H.getRandomInt(0, 99);
				// Rolls below 8 mark the record worse, 8 to 19 better, and the rest normal. The
				// change to sales is applied when production ends.
				if (rando < 8) record_sales_type = 1; // worse
				else if (rando < 20) record_sales_type = 2; // better
				else record_sales_type = 0; // same
				game.questionBox.addEvent(new LabelBandReadyToRecord(this, game));
			}
		}
		else if (producing_record) {
			if (mood == 5) exp += 4; // Bands in best mood gain most exp
			else if (mood == 4) exp += 3;
			else if (mood == 3) exp += 2;
			else if (mood == 2) exp += 1;
			producing_time_left--;
			if (producing_time_left <= 0) {
				// This must run before record_selling_time_left is set, because it rerolls
				// record_making_time. Sales then end the day before the next record is ready.
				startMakingNewRecord(game);
				if (record_sales_type == 1) {
					record_expected_sales = (record_expected_sales * H.getRandomInt(50, 80)) / 100;
				}
				else if (record_sales_type == 2) {
					record_expected_sales = (record_expected_sales * H.getRandomInt(125, 180)) / 100;
				}
				producing_record = false;
				record_selling_time_left = record_making_time - 1;
				// The division happens before the share, so the remainder is dropped. For example,
				// 400000 over 349 days is 1146 per day, and 40% of that is 458.
				profitperday = ((record_expected_sales / record_selling_time_left) * profit_percentage) / 100;
				String temp = "The new album by " + name + " has been produced, and it's now hitting the shelves around the world. ";
				if (record_sales_type == 1) temp = temp.concat("Unfortunately it seems that demand for the record is not as high as hoped, and the first sale figures have been quite poor.");
				else if (record_sales_type == 2) temp = temp.concat("The record seems to be a bigger hit than expected, and the first sale figures are much higher than estimated.");
				else temp = temp.concat("According to the first sale figures, the record is selling as expected.");
				temp = temp.concat(" You are receiving " + G.numFormatterForMoney(profitperday) + " $ per day.");
				game.questionBox.addEvent(new BasicText(temp, "ALBUM PRODUCED"));
			}
		}
		else { // Not making or producing a record
			int mood_reduction = -1;
			addMood(mood_reduction, game);
		}
		// Handling for latest record sales
		if (record_selling_time_left > 0) {
			record_selling_time_left--;
			game.band.addMoney(profitperday);
			latest_record_cumulative_profit += profitperday;
			if (record_selling_time_left == 0) { // The record has ended it's run
				profitperday = 0;
				String total_profit_s;
				// For a loss the magnitude is formatted and a minus sign is put in front.
				int total_profit = latest_record_cumulative_profit - latest_record_production_cost;
				if (total_profit >= 0) {
					total_profit_s = G.numFormatterForMoney(total_profit);
				}
				else {
					total_profit_s = "-" + G.numFormatterForMoney(-total_profit);
				}
				game.questionBox.addEvent(new BasicText("The previous album from " + name + " is now off the market. Your total profit, including the cost of production, was " + total_profit_s + " $.", "ALBUM SALES END"));
				latest_record_cumulative_profit = 0;
			}
		}
		checkMoodLevel(game);
		checkExpLevel(game);
	}

	/*
	 * --------------------------------
	 * --
	 * -- When band is funded for making a new album, player selects certain profit percentage
	 * --
	 * --------------------------------
	 */
	public void fundAlbum(int profit, GameThread game) {
		profit_percentage = profit;
		if (profit == 50) { // Player takes 50% of the sales
			addMood(-200, game);
		}
		else if (profit == 40) { // Player takes 40% of the sales
			addMood(-100, game);
		}
		else if (profit == 30) { // Player takes 30% of the sales
			// addMood turns a zero change into -1, so a 30% deal still costs a little mood.
			addMood(0, game);
		}
		else { // Any smaller share pleases the band
			addMood(100, game);
		}
		checkMoodLevel(game);
		producing_record = true;
		// Production takes 30 days plus the roll.
		producing_time_left = H.getRandomInt(0, 30) + 30;
	}

	/*
	 * --------------------------------
	 * --
	 * -- When player gives band new skills that cost skillpoint
	 * --
	 * --------------------------------
	 */
	public void giveBonusSkills(GameThread game) {
		addMood(100, game);
		checkMoodLevel(game);
	}

	/*
	 * --------------------------------
	 * --
	 * -- Change the mood value of the band
	 * --
	 * --------------------------------
	 */
	public void addMood(int amount, GameThread game) {
		int mood_bonus = game.band.getLabelBandBonus(1);
		// With a mood bonus of 9, +100 becomes +109 and -200 becomes -182.
		if (amount > 0) amount = ((mood_bonus + 100) * amount) / 100; // Mood bonus makes gains bigger
		else amount = ((100 - mood_bonus) * amount) / 100; // Mood bonus makes losses smaller
		// Integer division can also round a small loss to 0, for example -1 with bonus 9, and that
		// also ends up as -1.
		if (amount == 0) amount = -1; // A zero change becomes -1
		mood_value += amount;
		checkMoodLevel(game);
	}

	/*
	 * --------------------------------
	 * --
	 * -- When player gives band new skills that cost pluspoints
	 * --
	 * --------------------------------
	 */
	public void giveBonusPluspoints(GameThread game) {
		addMood(100, game);
		checkMoodLevel(game);
	}

	/*
	 * --------------------------------
	 * --
	 * -- Can the player afford skill reqsuirement for this band
	 * --
	 * --------------------------------
	 */
	public boolean playerCanAffordSkillReq(GameThread game) {
		if (game.band.skillpoints >= required_skillpoints) return true;
		else return false;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Can the player afford plus point requirement for this band
	 * --
	 * --------------------------------
	 */
	public boolean playerCanAffordPlusReq(GameThread game) {
		if (game.band.getLeveluppoints() >= required_pluspoints) return true;
		else return false;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Can the player afford plus or skill point requirement
	 * --
	 * --------------------------------
	 */
	public boolean playerCanAffordReq(GameThread game) {
		// Either kind of point is enough.
		if (playerCanAffordPlusReq(game) || playerCanAffordSkillReq(game)) return true;
		else return false;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Can the player afford record that lebel band is making
	 * --
	 * --------------------------------
	 */
	public boolean playerCanAffordAlbum(GameThread game) {
		if (game.band.getMoney() >= record_cost) return true;
		else return false;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Text for band's special bonus
	 * --
	 * --------------------------------
	 */
	public String getBonusText(GameThread game) {
		// bonus indexes the ability name array directly.
		return G.label_band_ability_names[bonus];
	}

	/*
	 * --------------------------------
	 * --
	 * -- Amount of band's special bonus as integer value
	 * --
	 * --------------------------------
	 */
	public int getBonusAmountInt(GameThread game) {
		int bonus_amount = 0;
		// Bonus 0 gives 10% per level, bonuses 1 to 6 give 3% per level, and any other value gives
		// 0. At level 4 that is 40% or 12%.
		switch (bonus) {
		case 0:
			bonus_amount = 10 * level;
			break;
		case 1:
			bonus_amount = 3 * level;
			break;
		case 2:
			bonus_amount = 3 * level;
			break;
		case 3:
			bonus_amount = 3 * level;
			break;
		case 4:
			bonus_amount = 3 * level;
			break;
		case 5:
			bonus_amount = 3 * level;
			break;
		case 6:
			bonus_amount = 3 * level;
			break;
		}
		return bonus_amount;
	}

	/*
	 * --------------------------------
	 * --
	 * -- Amount of band's special bonus as text
	 * --
	 * --------------------------------
	 */
	public String getBonusAmount(GameThread game) {
		return getBonusAmountInt(game) + "%";
	}

	/*
	 * --------------------------------
	 * --
	 * -- Show the bonus options for this band
	 * --
	 * --------------------------------
	 */
	public void showBonusOptions(GameThread game) {
		game.questionBox.addEvent(new LabelBandBonusOptions(this, game));
	}
}
