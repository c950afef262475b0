/*
 * Builds one level of a song power: the constructor picks title, abilityId, description, cost and
 * required level from type and maxLevel, and marks the item gated when a parent is given. Applying
 * it upgrades the band skill for that type and, when gated, copies its texts onto the parent
 * through the overridden copyFrom. A band member takes the power as a job through the
 * three-argument activate, and getLockedReason and getDescription build text from band state.
 */
package com.a.a.skills;

import com.sellero.tycoon.BandMember;
import com.sellero.tycoon.Game;

public class PowerItem extends Ability {

	public int type;

	/**
	 * Item that receives this item's texts in applyEffect; passing a non-null value makes this
	 * item gated.
	 */
	PowerItem parent;

	/**
	 * Read only by getDescription; types 0 and 3 set increasesEgo, types 1, 2 and 5 set
	 * decreasesEgo, and type 4 sets neither, so it gets no ego note.
	 */
	boolean increasesEgo;
	boolean decreasesEgo;

	public PowerItem(int _type, int _maxLevel, PowerItem _parent, Game game) {
		super();

		affectsVocals = false;
		affectsPublicity = false;
		affectsCrowd = false;
		affectsBand = false;

		limited = false;
		hasCost = false;
		this.affectsSong = true;

		costBonus =
				incomeBase = costRate = 0;

		type = _type;
		maxLevel = _maxLevel;

		parent = _parent;

		// Placeholders kept wherever no branch below sets a text.
		title = "ERROR";
		description = "ERROR";

		cost = 30;

		requiredLevel = 1;
		requiredSkill = 5;

		if (parent != null) {
			gated = true;
		}

		if (type == 0) {
			title = "In Flames";

			requiredLevel = 1;

			increasesEgo = true;

			if (maxLevel == 1) {
				abilityId = 29;

				description = "Doubles resources generated during flames";

				cost = 0;
			} else if (maxLevel == 2) {
				abilityId = 30;
				description = "Increased duration";
				cost = 125;
			} else if (maxLevel == 3) {
				abilityId = 31;
				description = "Further Increased duration";

				cost = 250;
			}

			else if (maxLevel == 4) {
				abilityId = 32;
				description = "Triples points generated during flames";

				cost = 300;
				// visible lets copyFrom pass this description on to the parent.
				visible = true;
				
			}
			 

		} else if (type == 5) {

			needsRehearsalRoom = true;

			title = "I wanna Rock!";
			requiredLevel = 1;

			decreasesEgo = true;

			if (maxLevel == 1) {

				abilityId = 79;
				description = "Automatically produces rock letters. Activate power to collect";
				cost = 50;
			} else {
				// Levels 2 to 4 share this text; a maxLevel above 4 also gets it, but keeps cost
				// 30.
				description = "Letters appear more often";

				if (maxLevel == 2) {

					abilityId = 80;
					cost = 50;
				} else if (maxLevel == 3) {

					abilityId = 81;
					cost = 50;
				} else if (maxLevel == 4) {

					abilityId = 82;
					cost = 50;

				}
			}


		} else if (type == 1) {
			title = "No time to sleep!";
			requiredLevel = 2;

			decreasesEgo = true;

			if (maxLevel == 1) {

				abilityId = 85;
				description = "Restores 20% of energy to all artists. Can be used while sleeping";

				visible = true;
				cost = 125;
			} else if (maxLevel == 2) {

				abilityId = 86;
				description = "Restores 35% of energy to all artists. Can be used while sleeping";

				visible = true;
				cost = 100;
			} else if (maxLevel == 3) {

				abilityId = 87;
				description = "Restores 50% of energy to all artists. Can be used while sleeping";

				visible = true;
				cost = 100;
			} else if (maxLevel == 4) {

				abilityId = 88;

				cost = 100;
			}
		} else if (type == 4) {

			title = "Double Or Quits";
			requiredLevel = 5;
			if (maxLevel == 1) {

				abilityId = 95;
				description = "20% chance to double collected resources, 25% chance to lose all";
				cost = 500;
			} else if (maxLevel == 2) {
				abilityId = 96;
				description = "25% chance to double collected resources, 25% chance to lose all";
				cost = 100;
			} else if (maxLevel == 3) {
				abilityId = 97;
				description = "30% chance to double collected resources, 25% chance to lose all";
				cost = 100;
			} else if (maxLevel == 4) {

				abilityId = 98;
				cost = 100;
			}
		} else if (type == 3) {

			title = "Ride the Lightning";
			requiredLevel = 4;
			increasesEgo = true;

			if (maxLevel == 1) {

				abilityId = 90;
				description = "Produces lots of recources, but drains all energy";
				cost = 400;
			} else if (maxLevel == 2) {

				abilityId = 91;
				cost = 100;
			} else if (maxLevel == 3) {

				abilityId = 92;
				cost = 100;
			} else if (maxLevel == 4) {

				abilityId = 93;
				cost = 100;
			}
		} else if (type == 2) {
			title = "Savior";
			requiredLevel = 3;

			decreasesEgo = true;

			if (maxLevel == 1) {

				abilityId = 100;
				description = "Heals all injured artists";
				cost = 250;
			} else if (maxLevel == 2) {

				abilityId = 101;
				description =
						"Heals all injured artists. User is immune to regular accidents";
				cost = 100;
			} else if (maxLevel == 3) {

				abilityId = 102;
				cost = 100;
			} else if (maxLevel == 4) {

				abilityId = 103;
				cost = 100;
			}
		}

		// Example: type 2 with maxLevel 3 and a parent gives "Savior lvl 3"; ungated items keep
		// the bare family name.
		if (gated) {
			title = String.valueOf(title) + " " + "lvl"
					+ " " + String.valueOf(maxLevel);
		}

		loadIcon(game);
	}

	
	/**
	 * Static price table, separate from the constructor's cost; pairs not listed, such as any
	 * level 1 or type 1 level 4, return 1000, so getCost(0, 3) gives 150 but getCost(1, 4) gives
	 * 1000.
	 */
	public static int getCost(int type, int _maxLevel) {
		if (type == 0) { // In Flames
			if (_maxLevel == 2)
				return 50;
			else if (_maxLevel == 3)
				return 150;
			else if (_maxLevel == 4)
				return 300;

		} else if (type == 5) { // I wanna Rock!

			if (_maxLevel == 2)
				return 25;
			else if (_maxLevel == 3)
				return 75;
			else if (_maxLevel == 4)
				return 100;

		} else if (type == 1) { // No time to sleep!
			if (_maxLevel == 2)
				return 50;
			else if (_maxLevel == 3)
				return 150;

		} else if (type == 4) { // Double Or Quits
			if (_maxLevel == 2)
				return 10;
			else if (_maxLevel == 3)
				return 30;
			else if (_maxLevel == 4)
				return 60;
			else if (_maxLevel == 5)
				return 100;

		} else if (type == 3) { // Ride the Lightning
			if (_maxLevel == 2)
				return 50;
			else if (_maxLevel == 3)
				return 150;
			else if (_maxLevel == 4)
				return 300;

		} else if (type == 2) { // Savior
			if (_maxLevel == 2)
				return 10;
			else if (_maxLevel == 3)
				return 30;
			else if (_maxLevel == 4)
				return 30;
			else if (_maxLevel == 5)
				return 50;

		}

		return 1000;
	}

	@Override
	public void loadIcon(Game game) {

		if (type == 5) {
			icon = game.assets.iWannaRockIcon;

		} else if (type == 1) {
			icon = game.assets.noTimeToSleepIcon;
		} else if (type == 4) {
			icon = game.assets.doubleOrQuitsIcon;
		} else if (type == 2) {
			icon = game.assets.saviorIcon;
		} else if (type == 0) {
			icon = game.assets.inFlamesIcon;
		} else if (type == 3) {
			icon = game.assets.rideTheLightningIcon;
		} else {
			// Any type outside 0 to 5 gets the default power icon.
			icon = game.assets.defaultPowerIcon;
		}

	}

	@Override
	public void activate(Game game, int itemCounter) {

	}

	public void activate(Game game, int itemCounter, BandMember member) {

		// Hands this item to the member as its job; member must not be null.
		member.setJob(this);

	}
	
	@Override
	public void applyEffect(Game game, boolean isOriginal) {
		game.bandState.upgradeSkill(type, maxLevel);

		if (gated && parent != null) {
			parent.copyFrom(this);
		}
		
	}
	
	@Override
	public void copyFrom(Ability other) {

		// Copies only title and shortName, plus description when the source is visible; other
		// fields such as cost, abilityId and icon are left as they were.
		title = other.title;
		if (other.visible)
			description = other.description;
		shortName = other.shortName;

	}

	@Override
	public String getLockedReason(Game game) {
	
		// The constructor sets affectsSong, so for items built here gated alone decides; for
		// example, 4 remaining gives "Use this power 4 more times to unlock".
		if(affectsSong && gated){
			int remaining = game.bandState.getSkillRemaining(type);
			return String.format("Use this power %d more times to unlock", remaining);
		}
		else{
			return super.getLockedReason(game);
		}
		 
	}

	
	@Override
	public String getDescription(Game game) {
		
		// The ego note is added only when ego is enabled and the item is not gated; a level-1
		// Savior built without a parent yields "Heals all injured artists. Decreases ego".
		if (game.bandState.egoEnabled() && !gated) {

			if (decreasesEgo) {
				return description + ". Decreases ego";
			} else if (increasesEgo) {
				return description + ". Increases ego";
			}

		}

		return description;
	}

}
