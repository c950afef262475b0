/*
 * Shows a scroll bar for content measured in units, with a thumb whose length is the visible share
 * of the track and whose position is the offset. Offsets change four ways: the end buttons step
 * one unit, a tap on the track beside the thumb moves a whole view, pressing and dragging the
 * thumb sets an offset from where it lands, and a drag over the attached track widget scrolls by
 * pointer distance. Each change is reported through the ValueListener, which must be set before
 * any input. setContent then moves the thumb, and layout must run first so the track limits exist.
 */
package com.a.a.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sellero.tycoon.GameUtil;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.SoundManager;

public class ScrollBar2 extends Widget {
	Game context2;
	boolean dragPending, dragging;
	/**
	 * Offsets and lengths are in content units; the track and thumb fields are in pixels.
	 */
	float dragStartOffset, dragStartX, dragStartY, contentLength, viewLength,
			offset, stepSize, pixelsPerStep, pressX, pressY, grabOffsetX,
			grabOffsetY, trackMinY, trackMaxY, trackLengthY, inset, trackMinX,
			trackMaxX, trackLengthX;
	/**
	 * Enables and tints each end button: the one calling stepBack only when offset is above 0, and
	 * the one calling stepForward only while offset + viewLength is below contentLength.
	 */
	private void updateButtons(float offset) {
		forwardButton.touchable = offset > 0f;
		backButton.touchable = (viewLength + offset) < contentLength;
		if (forwardButton.touchable)
			forwardButton.topGraphic.tint = context2.assets.enabledTint;
		else
			forwardButton.topGraphic.tint = context2.assets.disabledTint;
		if (backButton.touchable)
			backButton.topGraphic.tint = context2.assets.enabledTint;
		else
			backButton.topGraphic.tint = context2.assets.disabledTint;
	}
	/**
	 * Converts pointer travel since the drag began into an offset, taking the attached track's
	 * size as one view. With a track 200 wide and viewLength 50, each content unit is 4 pixels, so
	 * 40 pixels of travel changes the offset by 10. Track is set by attach, and a drag is only
	 * armed while it is non-null.
	 */
	private float offsetFromPointer(float x, float y) {
		float offset;
		if (horizontal) {
			float scale = track.width / viewLength;
			offset = dragStartOffset + (x - dragStartX) / scale;
		} else {
			float px = track.height / viewLength;
			offset = dragStartOffset + (y - dragStartY) / px;
		}
		// Negative offsets become 0. Offsets past the last start snap to
		// contentLength - viewLength.
		if (offset < 0f)
			offset = 0f;
		else if ((offset > (contentLength - viewLength)))
			offset = contentLength - viewLength;
		// This check runs last, so content that fits always yields 0, even after the clamp above.
		if (contentLength <= viewLength)
			offset = 0f;
		return offset;
	}
	/**
	 * Moves the thumb to the pointer minus the grab offset, clamped inside the track, and returns
	 * the offset its position stands for. With a 200-pixel track, contentLength 100 and viewLength
	 * 25, the thumb is 50 wide at 2 pixels per unit. A thumb 30 pixels in then gives 15, and the
	 * furthest position gives 75.
	 */
	private int indexAtPointer(float x, float y) {
		if (horizontal) {
			thumb.x = x - grabOffsetX;
			if (thumb.x < trackMinX)
				thumb.x = trackMinX;
			else if (thumb.x > (trackMaxX - thumb.width))
				thumb.x = trackMaxX - thumb.width;
			thumbGlow.x = thumb.x;
			return Math.round((thumb.x - trackMinX) / pixelsPerStep);
		} else {
			thumb.y = y - grabOffsetY;
			if (thumb.y < trackMinY)
				thumb.y = trackMinY;
			else if (thumb.y > (trackMaxY - thumb.height))
				thumb.y = trackMaxY - thumb.height;
			thumbGlow.y = thumb.y;
			// Vertical offsets are measured down from the top, matching setContent.
			return Math.round((trackMaxY - thumb.y - thumb.height) / stepSize);
		}
	}
	SoundManager skin;
	boolean pressed2;
	boolean horizontal;
	ValueListener listener;
	ComposedWidget track;
	ImageWidget startArrow, endArrow;
	ImageWidget thumb, thumbGlow, background;
	public Card backButton, forwardButton;
	public ComposedWidget trackArea;
	/**
	 * backButton calls stepForward and forwardButton calls stepBack; layout puts backButton at the
	 * right end when horizontal and at the bottom when vertical.
	 */
	public ScrollBar2(boolean horizontal, SoundManager skin, Game game) {
		context2 = game;

		this.horizontal = horizontal;
		this.skin = skin;
		drawn = true;
		background = new ImageWidget(game, game.assets.barRegion, game.assets.barTint);
		backButton = new Card(4, skin, game);
		backButton.setActionListener(new StepForwardListener(this));
		forwardButton = new Card(4, skin, game);
		forwardButton.setActionListener(new StepBackListener(this));
		thumb = new ImageWidget(game, game.assets.thumbRegion, game.assets.enabledTint);
		thumbGlow = new ImageWidget(game, game.assets.barRegion, game.assets.enabledTint);
		thumbGlow.setAlpha(0.5f);
		trackArea = new ComposedWidget(12, game);
		if (horizontal) {
			backButton.setFrontTexture(game.assets.buttonRegionOne, 0.7f, 0.7f,
					false, false, game.assets.enabledTint);
			forwardButton.setFrontTexture(game.assets.buttonRegionTwo, 0.7f, 0.7f,
					false, false, game.assets.enabledTint);
			startArrow = new ImageWidget(game, game.assets.arrowRegionH, game.assets.barTint);
			endArrow = new ImageWidget(game, game.assets.arrowRegionH, game.assets.barTint);
			startArrow.setFlip(false, false);
			endArrow.setFlip(true, false);
		} else {
			backButton.setFrontTexture(game.assets.buttonRegionOneAlt, 0.7f, 0.7f,
					false, false, game.assets.enabledTint);
			forwardButton.setFrontTexture(game.assets.buttonRegionTwoAlt, 0.7f, 0.7f,
					false, false, game.assets.enabledTint);
			startArrow = new ImageWidget(game, game.assets.arrowRegionV, game.assets.barTint);
			endArrow = new ImageWidget(game, game.assets.arrowRegionV, game.assets.barTint);
			startArrow.setFlip(false, false);
			endArrow.setFlip(false, true);
		}
		startArrow.setAlpha(0.3f);
		endArrow.setAlpha(0.3f);
		
	}
	public void layout(float x, float y, float width, float height, float m,
			float r, float outlineWidth) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		background.setLayout(x, y, width, height, m, r, 0f);
		if (horizontal) {
			// Horizontally, padding is 7.5% of the height. Each button is a square as tall as the
			// padded bar, one at each end, and the track fills the space between. A bar 40 high
			// gets padding 3, 34-pixel buttons, and a track 68 pixels shorter than the padded
			// width.
			float padding = height * 0.075f;
			x += padding;
			y += padding;
			width -= padding * 2f;
			height -= padding * 2f;
			backButton.layout(x + width - height, y, height, height, m, r,
					0.25f * height);
			forwardButton.layout(x, y, height, height, m, r, 0.25f * height);
			trackArea.layout(x + height, y, width - 2f * height, height, m, r,
					outlineWidth);
			inset = 0.1f * height;
			trackMinX = trackArea.x + inset;
			trackMaxX = trackArea.x + trackArea.width - inset;
			trackLengthX = trackMaxX - trackMinX;
			// The thumb and its glow start as squares at the track start; setContent below
			// replaces their length and position.
			thumb.setLayout(x + inset, trackArea.y + inset, height - inset * 2,
					height - inset * 2, m, r, outlineWidth);
			thumbGlow.setLayout(x + inset, trackArea.y + inset, height - inset * 2,
					height - inset * 2, m, r, outlineWidth);
			float arrowWidth = trackArea.width * 0.15f;
			startArrow.setLayout(trackArea.x, trackArea.y, arrowWidth,
					trackArea.height, m, r, 0f);
			endArrow.setLayout(trackArea.getRight() - arrowWidth, trackArea.y,
					arrowWidth, trackArea.height, m, r, 0f);
		} else { /***** VERTICAL *****/
			float p = width * 0.075f;
			x += p;
			y += p;
			width -= p * 2f;
			height -= p * 2f;
			backButton.layout(x, y, width, width, m, r, 0.25f * width);
			forwardButton.layout(x, y + height - width, width, width, m, r,
					0.25f * width);
			trackArea.layout(x, y + width, width, height - 2f * width, m, r,
					outlineWidth);
			inset = 0.1f * width;
			trackMinY = trackArea.y + inset;
			trackMaxY = trackArea.y + trackArea.height - inset;
			trackLengthY = trackMaxY - trackMinY;
			thumb.setLayout(x + inset, trackMinY, width - inset * 2,
					width - inset * 2, m, r, outlineWidth);
			thumbGlow.setLayout(x + inset, trackMinY, width - inset * 2, width - inset * 2, m, r, outlineWidth);
			float arrowH = trackArea.height * 0.15f;
			startArrow.setLayout(trackArea.x, trackArea.y, trackArea.width,
					arrowH, m, r, 0f);
			endArrow.setLayout(trackArea.x, trackArea.onActivate() - arrowH,
					trackArea.width, arrowH, m, r, 0f);
		}
		// Re-applies the stored content values so the thumb matches the new track.
		setContent(contentLength, viewLength, offset);
	}
	/**
	 * Thumb length is trackLength * viewLength / contentLength. A 200-pixel track with content 100
	 * and view 25 gives a 50-pixel thumb at 2 pixels per unit, and offset 10 puts it 20 pixels
	 * from the start. The offset is stored as given, without clamping.
	 */
	public void setContent(float contentLength, float viewLength, float offset) {
		this.contentLength = contentLength;
		this.viewLength = viewLength;
		this.offset = offset;
		if (contentLength <= viewLength) {
			touchable = false;
			thumb.tint = context2.assets.disabledTint;
			if (horizontal) {
				// if the content fits, the thumb spans the whole track
				thumb.width = trackLengthX;
				thumb.x = trackMinX;
			} else {
				thumb.height = trackLengthY;
				thumb.y = trackMinY;
			}
		} else {
			touchable = true;
			thumb.tint = context2.assets.enabledTint;
			float trackProportion = contentLength / viewLength;
			if (horizontal) {
				// set proportional size of thumb
				thumb.width = trackLengthX / trackProportion;
				pixelsPerStep = thumb.width / viewLength;
				thumb.x = trackMinX + (offset * pixelsPerStep);
			} else {
				thumb.height = trackLengthY / trackProportion;
				stepSize = thumb.height / viewLength;
				// Vertically, the thumb starts at the top and moves down as the offset grows.
				thumb.y = trackMaxY - thumb.height - (offset * stepSize);
			}
		}
		// The glow copies the thumb rectangle so the two line up when drawn.
		thumbGlow.width = thumb.width;
		thumbGlow.height = thumb.height;
		thumbGlow.x = thumb.x;
		thumbGlow.y = thumb.y;
		updateButtons(offset);
	}
	public void attach(ComposedWidget track, Game game) {
		this.track = track;
		context2 = game;
	}
	public void setListener(ValueListener listener) {
		this.listener = listener;
	}
	@Override
	public boolean mouseDown(float x, float y) {
		return false;
	}

	@Override
	public boolean mouseUp(float x, float y) {
		// Every release clears drag and thumb-press state before anything else is checked.
		dragging = dragPending = pressed2 = false;
		if (backButton.mouseUp(x, y)) {
			return true;
		} else if (forwardButton.mouseUp(x, y)) {
			return true;
		} else if (thumb.tapAt(x, y)) {
			if (touchable) {
				pressed2 = true;
				pressX = x;
				pressY = y;
				grabOffsetX = x - thumb.x;
				grabOffsetY = y - thumb.y;
				thumb.tint = context2.assets.pressedTint;
			}
			return true;
		} else if (trackArea.tapAt(x, y)) {
			// a tap on the track beside the thumb moves one page
			if (horizontal) {
				// A tap after the thumb advances one page and a tap before it goes back one page,
				// each clamped to the content. The listener hears the new offset before the thumb
				// moves, so it must be set.
				if (x > (thumb.x + thumb.width) && (offset + viewLength) < contentLength) {
					offset += viewLength;
					if ((offset + viewLength) > contentLength)
						offset = contentLength - viewLength;
					listener.onValueChange(offset);
					setContent(contentLength, viewLength, offset);
				} else if (x < thumb.x && offset > 0f) {
					offset -= viewLength;
					if (offset < 0f)
						offset = 0f;
					listener.onValueChange(offset);
					setContent(contentLength, viewLength, offset);
				}
			} else {
				// Vertically, below the thumb means later content. Paging by view 25 from offset
				// 60 with content 100 gives 85, which is clamped to 75.
				if (y < thumb.y && (offset + viewLength) < contentLength) {
					offset += viewLength;
					if ((offset + viewLength) > contentLength)
						offset = contentLength - viewLength;
					listener.onValueChange(offset);
					setContent(contentLength, viewLength, offset);
				} else if (y > (thumb.y + thumb.height) && offset > 0f) {
					offset -= viewLength;
					if (offset < 0f)
						offset = 0f;
					listener.onValueChange(offset);
					setContent(contentLength, viewLength, offset);
				}
			}
		} else if (track != null && track.tapAt(x, y)) {
			// remember the press so that a drag on the attached content can scroll it
			dragStartX = x;
			dragStartY = y;
			dragPending = true;
		}
		// Paging and arming a drag both return false.
		return false;
	}

	@Override
	public boolean touchUp(float x, float y, boolean claimed) {
		// The buttons see the release first, and once either claims it the thumb glow is turned
		// off.
		if (backButton.touchUp(x, y, claimed)) {
			claimed = true;
		}
		if (forwardButton.touchUp(x, y, claimed)) {
			claimed = true;
		}
		if (claimed) {
			hovered = false;
			return false;
		} else if (thumb.tapAt(x, y)) {
			if (!hovered && touchable) {
				hovered = true;
			}
			return true;
		} else {
			if (hovered) {
				hovered = false;
			}
			return false;
		}
	}

	@Override
	public boolean hover(float x, float y) {
		// While the thumb is pressed, the listener gets the rounded offset on every move, but the
		// stored offset changes only on release in onTouch.
		if (pressed2) {
			int index = indexAtPointer(x, y);
			listener.onValueChange(index);
			updateButtons(index);
			return true;
		}
		if (dragPending) {
			if (dragging) {
				float newOffset = offsetFromPointer(x, y);
				// During a drag the thumb moves before the listener hears, and only when the
				// offset actually changes.
				if (newOffset != offset) {
					setContent(contentLength, viewLength, newOffset);
					listener.onValueChange(offset);
				}
				return true;
			} else {
				float dX = Math.abs(x - dragStartX);
				float dY = Math.abs(y - dragStartY);
				// A drag starts only after the pointer moves more than GameUtil.smallDist from the
				// press on either axis; until then this returns false.
				if (dX > GameUtil.smallDist || dY > GameUtil.smallDist) {
					dragStartOffset = offset;
					dragging = true;
					context2.disposeScreens();
					return true;
				}
			}
			return false;
		}
		if (backButton.hover(x, y))
			return true;
		if (forwardButton.hover(x, y))
			return true;
		return false;
	}

	@Override
	public boolean onTouch(float x, float y) {
		// Ends a thumb press and commits its final position through setContent.
		if (pressed2) {
			pressed2 = false;
			thumb.tint = context2.assets.idleTint;
			int index = indexAtPointer(x, y);
			setContent(contentLength, viewLength, index);
			return true;
		}
		if (backButton.onTouch(x, y))
			return true;
		if (forwardButton.onTouch(x, y))
			return true;
		return false;
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (drawn) {
			background.draw(batch);
			trackArea.draw(batch);
			thumb.draw(batch);
			startArrow.draw(batch);
			endArrow.draw(batch);
			backButton.draw(batch);
			forwardButton.draw(batch);
			// The glow is drawn last so it sits over the thumb and buttons.
			if (hovered) {
				thumbGlow.draw(batch);
			}
		}
	}

	@Override
	public boolean pointerMoved(float x, float y) {
		return false;
	}
	@Override
	public void setParentAlpha(float parentAlpha) {
		super.setParentAlpha(parentAlpha);
		trackArea.setParentAlpha(this.parentAlpha);
		thumb.setParentAlpha(this.parentAlpha);
		thumbGlow.setParentAlpha(this.parentAlpha);
		backButton.setParentAlpha(this.parentAlpha);
		forwardButton.setParentAlpha(this.parentAlpha);
		background.setParentAlpha(this.parentAlpha);
	}
	@Override
	public void needsRedraw() {
		// Clears press and hover state and resets both buttons.
		pressed2 = false;
		hovered = false;
		backButton.needsRedraw();
		forwardButton.needsRedraw();
	}
	/**
	 * Steps by one content unit; the listener hears the new offset before the thumb moves.
	 */
	public void stepForward() {
		if (canStepForward()) {
			listener.onValueChange(offset + 1f);
			setContent(contentLength, viewLength, offset + 1f);
		}
	}
	public void stepBack() {
		if (canStepBack()) {
			listener.onValueChange(offset - 1f);
			setContent(contentLength, viewLength, offset - 1f);
		}
	}
	public boolean canStepBack() {
		return offset > 0f;
	}
	public boolean canStepForward() {
		return (offset + viewLength) < contentLength;
	}
}
