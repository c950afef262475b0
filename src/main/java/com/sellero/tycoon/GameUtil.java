/*
 * Static helpers shared across the game: angle and distance math, sprite sizing and flipping, grid
 * layout, number formatting, save-file paths and list filling. Several helpers read the Game
 * passed to setGame, so setGame must run before any of them, and some return objects owned by that
 * Game (tmpPoint, touchCoords) that the next call overwrites. Angles follow one convention: 0
 * degrees points along +y and 90 along +x, as angleTo and polarToVector both show. getRangeFactor
 * turns a distance into a multiplier that band mood and settings then scale.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.Gdx;
import com.sellero.tycoon.bands.BandRecord;
import com.a.a.widget.Margins;

public class GameUtil {
	
	/**
	 * Set by setGame; getRangeFactor, computeCellSize, fillFromArray and polarToVector dereference
	 * it and throw NullPointerException while it is null.
	 */
	private static Game game;
	public static boolean paused = false;
	public static boolean showFps = false;
	public static boolean vsync = true;
	public static boolean hasDemo = false;
	public static boolean hideHud = false;
	
	public static float sizeScale;
	/**
	 * worldWidth and screenWidth are the layout width under the names some callers use; they hold
	 * the same value as sizeScale (the layout height is 100) and are set together with it.
	 */
	public static float worldWidth;
	public static float screenWidth;
	/** Set while the screen is taller than wide. */
	public static boolean portrait = false;
	/** Set on small screens, where gauges and panels are drawn tighter. */
	public static boolean compactLayout = false;
	/** Set when moving panels are drawn again over the cached layer each frame. */
	public static boolean redrawPanels = false;
	/**
	 * Distances scaled by screen density, filled in by initScale; they stay 0 until it runs.
	 */
	public static float smallDist = 0.0f;
	public static float mediumDist = 0.0f;
	public static float largeDist = 0.0f;
	public static float hugeDist = 0.0f;
	
	/**
	 * computeCellSize takes its own limits as parameters, and those parameters shadow these fields
	 * inside it.
	 */
	public static float maxCellWidth = 100.0f;
	public static float maxCellHeight = 100.0f;
	
	/**
	 * Java's % keeps the sign of the dividend, so adding 360 and taking % again maps any input
	 * into [0, 360): -30 gives -30, then 330, and 720 gives 0.
	 */
	public static float normalizeAngle(float angle) {
		return ((angle % 360) + 360) % 360;
	}
	
	public static float distance(float start_x, float start_y, float end_x, float end_y) {
		return (float)Math.sqrt(Math.pow(start_x - end_x, 2) + Math.pow(start_y - end_y, 2));
	}
	
	/**
	 * Builds a base factor from distance, then scales it by the band's mood level. Below 60 it
	 * falls linearly from 55 at distance 0 to 25 at 60; from 60 to 150 it falls from 25 to min (1,
	 * or 10 for secondary); beyond that it is 1. Secondary factors are then halved. Example:
	 * primary at 105 gives 1 + 45 / 90 * 24 = 13, and secondary at 105 gives 17.5, halved to 8.75.
	 */
	public static float getRangeFactor(float distance, boolean secondary) {
		int dB = game.bandState.getMoodLevel();
		float min = secondary ? 10 : 1;
		float factor;
		if (distance < 60) factor = (60 - distance) / (60 - 0) * (55 - 25) + 25;
		else if (distance < 150) factor = min + (150 - distance) / (150 - 60) * (25 - min);
		else factor = 1;
		if (factor < 1) factor = 1;
		if (secondary) factor = factor * 0.5f;
		// In boost mode high mood (5, 4) raises the factor and low mood (2, 1) lowers it;
		// otherwise, unless neutralMode is set, the same multipliers are swapped. Mood 3 or any
		// other level leaves the factor unchanged.
		if (game.settings.boostMode) {
			switch (dB) {
				case 5: {
					factor = factor * 1.3f;
					break;
				}
				case 4: {
					factor = factor * 1.15f;
					break;
				}
				case 2: {
					factor = factor * 0.85f;
					break;
				}
				case 1: {
					factor = factor * 0.7f;
					break;
				}
			}
		} else if (!game.settings.neutralMode) {
			switch (dB) {
				case 5: {
					factor = factor * 0.7f;
					break;
				}
				case 4: {
					factor = factor * 0.85f;
					break;
				}
				case 2: {
					factor = factor * 1.15f;
					break;
				}
				case 1: {
					factor = factor * 1.3f;
					break;
				}
			}
		}
		// Clamped again because the halving and the 0.7 or 0.85 multipliers can push a factor
		// below 1, e.g. a secondary target beyond 150 gives 0.5.
		if (factor < 1) factor = 1;
		return factor;
	}

	/**
	 * True when turning toward increasing angles reaches target over less arc than turning the
	 * other way. Example: actual 350, target 10 gives left 20 and right 340, so true. Exactly
	 * opposite angles give equal arcs and return false.
	 */
	public static boolean isShorterTurn(float actual, float target) {
		actual = normalizeAngle(actual);
		target = normalizeAngle(target);
		float left = target > actual ? target - actual : 360 - (actual - target);
		float right = target > actual ? 360 - (target - actual) : actual - target;
		return left < right;
	}
	
	/**
	 * Keeps the sprite's aspect: a 200x100 sprite asked for height 50 gets width 100. A zero
	 * height returns 0 instead of dividing by it.
	 */
	public static float widthForHeight(Sprite region, float height) {
		if (region.getHeight() == 0) return 0;
		return (region.getWidth() / region.getHeight()) * height;
	}
	
	public static float heightForWidth(Sprite region, float width) {
		if (region.getWidth() == 0) return 0;
		return (region.getHeight() / region.getWidth()) * width;
	}
	
	/**
	 * Dividing by width over height is the same as multiplying by height over width: a 200x100
	 * sprite turns 50 into 25. Only width is checked for zero.
	 */
	public static float aspectAdjust(Sprite region, float value) {
		if (region.getWidth() == 0) return 0;
		return value / (region.getWidth() / region.getHeight());
	}
	
	/**
	 * Allocates a new layout on each call; layoutGridInto fills one the caller already has.
	 */
	public static Margins layoutGrid(float areaWidth, float areaHeight, float anchorX, float anchorY, int columns,
	        int rows, float edgePadding, float gapX, float gapY, float aspectRatio, boolean centerX,
	        boolean centerY, float cellMaxWidth, float cellMaxHeight) {
	    return layoutGridInto(new Margins(), areaWidth, areaHeight, anchorX, anchorY, columns, rows,
	            edgePadding, gapX, gapY, aspectRatio, centerX, centerY, cellMaxWidth, cellMaxHeight);
	}
	
	public static Margins gridLayout(float areaWidth, float areaHeight, float anchorX, float anchorY, int columns,
	        int rows, float edgePadding, float gapX, float gapY, float aspectRatio, boolean centerX,
	        boolean centerY, float cellMaxWidth, float cellMaxHeight) {
	    return layoutGrid(areaWidth, areaHeight, anchorX, anchorY, columns, rows,
	            edgePadding, gapX, gapY, aspectRatio, centerX, centerY, cellMaxWidth, cellMaxHeight);
	}
	
	public static Margins layoutGridInto(Margins outLayout, float areaWidth, float areaHeight,
	        float anchorX, float anchorY, int columns, int rows, float edgePadding,
	        float gapX, float gapY, float aspectRatio, boolean centerX, boolean centerY,
	        float cellLimitWidth, float cellLimitHeight) {
	    // computeCellSize returns game.tmpPoint, so its x and y are copied into locals straight
	    // away.
	    com.badlogic.gdx.math.Vector2 cellSize = computeCellSize(areaWidth, areaHeight,
	            columns, rows, edgePadding, gapX, gapY, aspectRatio, cellLimitWidth, cellLimitHeight);
	    float cellWidth = cellSize.x;
	    float cellHeight = cellSize.y;
	
	    // The gap is the space left after padding and cells, shared evenly between columns, then
	    // capped at gapX when gapX is positive; one column gives no gap. Example: width 100,
	    // padding 5 and two 40-wide cells leave (100 - 10 - 80) / 1 = 10.
	    float horizontalGap = columns > 1
	            ? (areaWidth - 2 * edgePadding - columns * cellWidth) / (columns - 1) : 0;
	    float verticalGap = rows > 1
	            ? (areaHeight - 2 * edgePadding - rows * cellHeight) / (rows - 1) : 0;
	    horizontalGap = gapX > 0 && horizontalGap > gapX ? gapX : horizontalGap;
	    verticalGap = gapY > 0 && verticalGap > gapY ? gapY : verticalGap;
	
	    float cellTotalHeight = cellHeight + verticalGap;
	    // Centered, the start is half the block (cells plus gaps) before the area's middle; e.g.
	    // width 100 at anchor 0 with cells 40 and gap 10 gives 50 - 45 = 5. Otherwise it starts at
	    // the padding, and on y that is the bottom edge of the top row, anchorY + areaHeight -
	    // padding - cellHeight.
	    float marginStartX = centerX
	            ? anchorX + areaWidth / 2 - (columns * cellWidth + (columns - 1) * horizontalGap) / 2
	            : anchorX + edgePadding;
	    float marginStartY = centerY
	            ? anchorY + areaHeight / 2 - (rows * cellHeight + (rows - 1) * verticalGap) / 2
	            : anchorY + areaHeight - edgePadding - cellHeight;
	
	    // Several fields receive the same values under different names: every step field is cell
	    // size plus gap, and every start field is the start position computed above.
	    outLayout.width = horizontalGap + cellWidth;
	    outLayout.height = cellTotalHeight;
	    outLayout.left = cellWidth;
	    outLayout.bottom = cellHeight;
	    outLayout.right = marginStartX;
	    outLayout.top = marginStartY;
	    outLayout.cellWidth = cellWidth;
	    outLayout.cellHeight = cellHeight;
	    outLayout.startX = outLayout.x = outLayout.originX = marginStartX;
	    outLayout.startY = outLayout.y = outLayout.originY = marginStartY;
	    outLayout.stepX = outLayout.step = outLayout.columnStep = outLayout.stride = horizontalGap + cellWidth;
	    outLayout.stepY = outLayout.rowStep = outLayout.rowStride = cellTotalHeight;
	    return outLayout;
	}
	
	/**
	 * Fits cells into the area and returns them in the shared game.tmpPoint, so a caller keeping
	 * the result sees it change on the next call. Each estimate is the area minus padding and
	 * gaps, split by the cell count and capped by the max when the max is positive. A nonzero
	 * aspectRatio (width over height) shrinks the cell to the largest box of that ratio inside the
	 * estimate: a 40x40 estimate gives 40x20 for ratio 2 and 20x40 for ratio 0.5.
	 */
	public static com.badlogic.gdx.math.Vector2 computeCellSize(float areaWidth, float areaHeight, int columns, int rows,
	        float edgePadding, float gapX, float gapY, float aspectRatio,
	        float maxCellWidth, float maxCellHeight) {
	    float estimatedHeight = (areaHeight - 2 * edgePadding - (rows - 1) * gapY) / rows;
	    float estimatedWidth = (areaWidth - 2 * edgePadding - (columns - 1) * gapX) / columns;
	    float height = maxCellHeight > 0 && estimatedHeight > maxCellHeight
	            ? maxCellHeight : estimatedHeight;
	    float width = maxCellWidth > 0 && estimatedWidth > maxCellWidth
	            ? maxCellWidth : estimatedWidth;
	    if (aspectRatio != 0) {
	        float adjustedWidth = width;
	        if (height * aspectRatio > width) {
	            height = width / aspectRatio;
	            adjustedWidth = height * aspectRatio;
	        }
	        width = height * aspectRatio;
	        width = adjustedWidth > width ? width : adjustedWidth;
	    }
	    game.tmpPoint.x = width;
	    game.tmpPoint.y = height;
	    return game.tmpPoint;
	}

	/**
	 * Skips null; otherwise returns scale, rotation and both flips to their defaults.
	 */
	public static void resetZoom(Sprite region) {
		if (region != null) {
			region.setScale(1); 
			region.setRotation(0);
			setFlipXY(region, false, false);
		}
	}

	/**
	 * flip() toggles, so each axis is flipped only when its state differs from the one wanted;
	 * flipping without the check would undo an existing flip.
	 */
	public static void setFlipXY(Sprite region, boolean flipX, boolean flipY) {
		if (region.isFlipX() != flipX) region.flip(true, false);  
		if (region.isFlipY() != flipY) region.flip(false, true);  
	}

	/**
	 * Builds savePrefix + slot + "A" for a full save or "M" otherwise, then ".sav", on external
	 * storage: slot 2, full, gives savePrefix + "2A.sav".
	 */
	public static FileHandle getSaveFile(int slot, boolean full, Game game) {
		String path = game.strings.savePrefix + slot;
		if (full) path += "A"; else path += "M";
		path += ".sav";
		return Gdx.files.external(path);
	}
	
	public static FileHandle getBackupFile(Game game) {
		return Gdx.files.external(game.strings.backupFileName);
	}
	
	public static FileHandle getLogFile(Game game) {
		return Gdx.files.external(game.strings.logFileName);
	}
	
	/**
	 * Treats the input as hundredths and shows one truncated decimal: 57 gives "0.5", and 1234
	 * gives "12.3".
	 */
	public static String formatTenths(int tenths) {
		String left = "0";
		int right;
		if (tenths < 100) right = tenths;
		else {
			left = Integer.toString(tenths / 100);
			right = tenths - ((tenths / 100) * 100);
		}
		right = right / 10;
		return left.concat(".").concat(Integer.toString(right));
	}
	
	/**
	 * Commas are inserted at positions counted from the original length, rightmost first, so each
	 * insert leaves the earlier positions unchanged. Example: 1234567 has length 7, so inserting
	 * at 4 gives "1234,567" and then at 1 gives "1,234,567". Inputs of a billion or more loop over
	 * every third digit.
	 */
	public static String addThousandsSeparators(long input) {
		String output;
		if (input < 1000) output = Long.toString(input);
		else if (input < 1000000) {
			String inputText = Long.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			outputText.insert(inputText.length() - 3, ","); 
			output = outputText.toString();
		} else if (input < 1000000000) {
			String inputText = Long.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			outputText.insert(inputText.length() - 3, ","); 
			outputText.insert(inputText.length() - 6, ","); 
			output = outputText.toString();
		}
		else {
			String inputText = Long.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			for (int i = 3; i < inputText.length(); i += 3)
				outputText.insert(inputText.length() - i, ","); 
			output = outputText.toString();
		}
		return output;
	}
	
	public static String formatAmount(long amount) {
		return addThousandsSeparators(amount);
	}
	
	/**
	 * Int counterpart of addThousandsSeparators; an int of a billion or more has exactly ten
	 * digits, so three fixed insertions cover it.
	 */
	public static String addThousandsSeparatorsInt(int input) {
		String output;
		if (input < 1000) output = Integer.toString(input);
		else if (input < 1000000) {
			String inputText = Integer.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			outputText.insert(inputText.length() - 3, ","); 
			output = outputText.toString();
		} else if (input < 1000000000) {
			String inputText = Integer.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			outputText.insert(inputText.length() - 3, ","); 
			outputText.insert(inputText.length() - 6, ","); 
			output = outputText.toString();
		}
		else {
			String inputText = Integer.toString(input);
			StringBuffer outputText = new StringBuffer(inputText);
			outputText.insert(inputText.length() - 3, ","); 
			outputText.insert(inputText.length() - 6, ","); 
			outputText.insert(inputText.length() - 9, ","); 
			output = outputText.toString();
		}
		return output;
	}
	
	/**
	 * Multiplies fixed distances by the density libGDX reports: density 2 gives 4, 20, 300 and
	 * 3000.
	 */
	public static void initScale() {
		float density = Gdx.graphics.getDensity();
		float xCDPI = 160f / density / 2.54f;
		float yBDPI = Gdx.graphics.getPpiX() / 160f / 2.54f;
		smallDist = 2.0f * density;
		mediumDist = 10.0f * density;
		largeDist = 150.0f * density;
		hugeDist = density * 1500.0f;
	}

	public static void setGame(Game value) {
		game = value;
	}

	/**
	 * Clears list first, so it ends up holding exactly the entries of content, in an order drawn
	 * from game.random.
	 */
	public static void fillFromArray(com.badlogic.gdx.utils.Array list, String[] content) {
		list.clear();
		for (int i = 0; i < content.length; i++)
			// each entry is inserted at a random position
			list.insert(game.random.nextInt(0, list.size), content[i]); 
	}

	/**
	 * The first record is appended. Each later one goes to (offset + pos) % target.size, with pos
	 * counting from 1, so the final order depends on offset.
	 */
	public static void fillRotated(com.badlogic.gdx.utils.Array source, com.badlogic.gdx.utils.Array target, int offset) {
		target.clear();  
		// pos is already 2 when the second record is inserted. Example with offset 0 and A, B, C,
		// D: [A], then B at 2 % 1 = 0 gives [B, A], C at 3 % 2 = 1 gives [B, C, A], and D at 4 % 3
		// = 1 gives [B, D, C, A]. Elements are cast to BandRecord, so any other type throws
		// ClassCastException.
		int pos = 1;
		for (BandRecord record : (Iterable<BandRecord>) source) {
			if (target.size == 0) target.add(record);
			else target.insert((offset + pos) % target.size, record);
			pos += 1;
		}
	}

	/**
	 * Same placement as fillRotated, for String elements.
	 */
	public static void fillRotatedStrings(com.badlogic.gdx.utils.Array source, com.badlogic.gdx.utils.Array target, int offset) {
		target.clear();
		int pos = 1;
		for (String record : (Iterable<String>) source) {
			if (target.size == 0) target.add(record);
			else target.insert((offset + pos) % target.size, record);
			pos += 1;
		}
	}

	/**
	 * Multiplies by 5 with a floor of 4: a gap of 0.3 gives 4, and a gap of 2 gives 10.
	 */
	public static float scaleMinFour(float value) {
		value = value * 5;
		if (value < 4) value = 4;
		return value;
	}
	
	/**
	 * approachRate and easeStep are scaleMinFour under the names some callers use: the speed at
	 * which a shown value closes the remaining gap.
	 */
	public static float approachRate(float gap) {
		return scaleMinFour(gap);
	}
	
	public static float easeStep(float gap) {
		return scaleMinFour(gap);
	}
	
	/**
	 * Moves actual toward target by rotationSpeed * deltaTime along the shorter arc and returns
	 * either an angle in [0, 360) or target itself. When the step passes target, the shorter
	 * direction flips and the result snaps to target: actual 10, target 20 and a step of 18 reach
	 * 28, from which increasing is no longer shorter, so 20 is returned.
	 */
	public static float approachAngle(float actual, float target, float rotationSpeed, float deltaTime) {

		if (actual == target) return target;
		float phase1 = 0;
        if (isShorterTurn(actual, target)) {
        	phase1 = actual + rotationSpeed * deltaTime;
    		phase1 = normalizeAngle(phase1);
        	if (!isShorterTurn(phase1, target)) {
        		phase1 = target;
	    	}
        } else {
        	phase1 = actual - rotationSpeed * deltaTime;
        	phase1 = normalizeAngle(phase1);
        	if (isShorterTurn(phase1, target)) {
	    		phase1 = target;
	    	}
        }
		return phase1;
	}
	
	/**
	 * Returns the smaller arc, 0 to 180: 350 and 10 give 20.
	 */
	public static float angleDifference(float actual, float target) {
		actual = normalizeAngle(actual);
		target = normalizeAngle(target);
		float left = target > actual ? target - actual : 360 - (actual - target);
		float right = target > actual ? 360 - (target - actual) : actual - target;
        return left < right ? left : right;
	}
	
	/**
	 * atan(dx / dy) measures from +y toward +x, and adding 180 when the end lies below the start
	 * covers the half that atan alone cannot tell apart. Example: (0,0) to (1,1) gives 45, to
	 * (1,-1) gives -45 + 180 = 135, and to (-1,1) gives -45, normalized to 315. A zero dy is
	 * handled apart as 90 or 270.
	 */
	public static float angleTo(float start_x, float start_y, float end_x, float end_y) {
		float box_x = end_x - start_x;
		float box_y = end_y - start_y;
		float angle;
		if (box_y == 0) {
			if (box_x >= 0) angle = 90;
			else angle = 270;
		} else angle = (float)Math.toDegrees((float)Math.atan(box_x / box_y));
		if (end_y < start_y) angle += 180;
		return normalizeAngle(angle);
	}
	
	/**
	 * Matches angleTo's convention, with x from sin and y from cos. The returned array is
	 * game.touchCoords, which every call reuses.
	 */
	public static float[] polarToVector(float h, float degrees) {
		game.touchCoords[0] = (float)Math.sin(Math.toRadians(degrees)) * h;
		game.touchCoords[1] = (float)Math.cos(Math.toRadians(degrees)) * h;
		return game.touchCoords;
	}	
	
	/**
	 * Shifts each x by -sin * h and each y by +cos * h into result, which needs at least the even
	 * part of points' length; with an odd length the last value is not written. Example: 90
	 * degrees and h 10 move x by -10 and y by about 0.
	 */
	public static void offsetByAngle(float[] result, float[] points, float h, float degrees) {
		float posDegrees = degrees % 360;
		if (posDegrees < 0) posDegrees += 360;
		int length = points.length / 2;
		float sinDiff = (float)Math.sin(Math.toRadians(posDegrees)) * h;
		float cosDiff = (float)Math.cos(Math.toRadians(posDegrees)) * h;
		float sinDiffInv = -sinDiff;
		for (int i = 0; i < length * 2; i++) {
			if (i % 2 == 0) result[i] = points[i] + sinDiffInv;
			else result[i] = points[i] + cosDiff;
		}
	}

}
