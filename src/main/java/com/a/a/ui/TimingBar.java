/*
 * A vertical drag game inside a BonusScreen: the player drags a slider along a track onto a
 * randomly placed target, which is marked by two side markers. sliderValue and targetValue are
 * fractions of the track height, from 0 at the bottom to 1 at the top, and they match when they
 * differ by at most 0.05. startRound opens a round, and hover moves the slider while it is
 * pressed. resolveRound pays coins either on release inside the window or from update while the
 * slider rests there unpressed. layout must run first, since positionSlider and updateMarkers read
 * the track's laid-out box.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Widget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class TimingBar extends Widget
{
	ComposedWidget background;
	ImageWidget track, slider, zone, leftMarker, rightMarker, sliderHit;

	/**
	 * touchStartY and touchStartValue hold the pointer y and the slider centre y at press time, so
	 * a drag moves the slider by the pointer's offset rather than jumping to it.
	 */
	float pulse, sliderValue, barX, barY, barWidth, barHeight, touchStartY, touchStartValue, targetValue, markerSize, 
	sliderMarkerWidth, sliderMarkerHeight, hitWidth, hitHeight;

	/**
	 * active marks an open round, hit says whether the slider currently sits inside the target
	 * window, and rising gives the pulse's direction.
	 */
	boolean active, hit, rising;

	final BonusScreen owner;

	public TimingBar(BonusScreen owner)
	{
		this.owner = owner;

		background = new ComposedWidget(21, owner.game);
		background.setTint(owner.game.assets.trackTint);
		background.setOutlineTint(owner.game.assets.lightTint);

		track = new ImageWidget(owner.game, owner.game.assets.plainTexture, owner.game.assets.lightTint);
		slider = new ImageWidget(owner.game, owner.game.assets.sliderTexture, owner.game.assets.defaultTint);
		zone = new ImageWidget(owner.game, owner.game.assets.zoneTexture, owner.game.assets.defaultTint);
		zone.alpha = 0.6f;

		leftMarker = new ImageWidget(owner.game, owner.game.assets.markerTexture, owner.game.assets.accentTint);
		rightMarker = new ImageWidget(owner.game, owner.game.assets.markerTexture, owner.game.assets.accentTint);

		rightMarker.setFlip(true, false);

		sliderHit = new ImageWidget(owner.game, owner.game.assets.plainTexture, owner.game.assets.defaultTint);

		// Construction already randomises the slider; it gets its real position once layout sets
		// the bar sizes.
		reset();
	}

	private void updateMarkers()
	{
		// The markers only move while a round is open; otherwise they keep their last place and
		// are not drawn.
		if (active)
		{
			// Both markers are centred on the target height, track.y + track.height * targetValue,
			// flush with the background's left and right edges.
			leftMarker.setLayout(background.x, track.y + track.height * targetValue - markerSize / 2f, markerSize, markerSize, 
				GameUtil.sizeScale, 100f, 0f);
			rightMarker.setLayout(background.getRight() - markerSize, leftMarker.y, markerSize, markerSize, GameUtil.sizeScale,
				100f, 0f);
		}
	}

	private void resolveRound()
	{
		// Clearing active first closes the round, so update and onTouch cannot pay it out again.
		active = false;

		// The coin count comes from random.range(2, 4) and is doubled when the band has trait 0;
		// for example, 3 becomes 6.
		int coins = owner.game.random.range(2, 4);
		if (owner.game.bandState.hasTrait(0))
			coins *= 2;

		owner.game.bandState.addCoins(coins, false);
		owner.game.effectsState.showBurst(slider.getCenterX(), slider.getCenterY());
		owner.game.effectsState.showCoins(coins, slider.getCenterX(), slider.getCenterY());
		owner.game.audioMixer.playSound(14);
	}

	private void positionSlider()
	{
		// The slider image and its hit box are both centred on the bar and on the slider's track
		// height; the hit box spans the full bar width and is 25% taller than the image.
		slider.setLayout(barX + barWidth / 2f - sliderMarkerWidth / 2f, 
			track.y + track.height * sliderValue - sliderMarkerHeight / 2f, 
			sliderMarkerWidth, sliderMarkerHeight, barWidth, barHeight, 0f);
		sliderHit.setLayout(barX + barWidth / 2f - hitWidth / 2f, track.y + track.height * sliderValue - hitHeight / 2f,
			hitWidth, hitHeight, barWidth, barHeight, 0f);
	}

	@Override public void needsRedraw() { }

	public void update(float dt)
	{
		if (active)
		{
			if (rising)
			{
				// The pulse swings between 0 and 0.75 at one unit per second, a full cycle of 1.5
				// seconds, and serves as the alpha of the flashing marker overlay.
				pulse = pulse + 1f * dt;
				if (pulse >= 0.75f)
				{
					pulse = 0.75f;
					rising = false;
				}
			}
			else
			{
				pulse = pulse - 1f * dt;
				if (pulse <= 0f)
				{
					pulse = 0f;
					rising = true;
				}
			}

			// Besides release, this check pays out when the slider rests within 0.05 of the target
			// with no press held.
			if (!pressed && Math.abs(sliderValue - targetValue) <= 0.05f)
				resolveRound();
		}
	}

	public void layout(float x, float y, float width, float height, float viewWidth, float viewHeight)
	{
		barX = x;
		barY = y;
		barWidth = width;
		barHeight = height;

		background.layout(x, y, width, height, viewWidth, viewHeight, width * 0.15f);

		// The track is 10% of the bar width, centred, with 10% of the height inset top and bottom;
		// the zone is a 35%-wide strip along it.
		float trackWidth = width * 0.1f;
		float trackInset = height * 0.1f;
		track.setLayout(width / 2f + x - trackWidth / 2f, y + trackInset, trackWidth, height - trackInset * 2f, viewWidth, viewHeight, 0f);

		float zoneWidth = width * 0.35f;
		zone.setLayout(track.getCenterX() - zoneWidth / 2f, track.y, zoneWidth, track.height, viewWidth, viewHeight, 0f);

		// The slider starts half the bar wide, with its height following the texture's aspect; if
		// that height exceeds 40% of the track it is capped and the width is recomputed, so a 400
		// track caps it at 160.
		sliderMarkerWidth = width * 0.5f;
		sliderMarkerHeight = GameUtil.aspectAdjust(owner.game.assets.sliderTexture, sliderMarkerWidth);

		if (sliderMarkerHeight > track.height * 0.4f)
		{
			sliderMarkerHeight = track.height * 0.4f;
			sliderMarkerWidth = GameUtil.widthForHeight(owner.game.assets.sliderTexture, sliderMarkerHeight);
		}

		hitWidth = width;
		hitHeight = sliderMarkerHeight * 1.25f;
		// Each marker square is 10% of the background height.
		markerSize = background.height * 0.05f * 2f;

		// Both calls read the track just laid out, so they must come after it.
		positionSlider();
		updateMarkers();
	}

	@Override public boolean pointerMoved(float x, float y) { return false; }

	@Override
	public boolean touchUp(float x, float y, boolean withinBounds)
	{
		// A withinBounds call always clears hover; otherwise hover is set and the event reported
		// handled only when the point lies on the slider's hit box.
		boolean handled = false;

		if (withinBounds)
			hovered = false;
		else if (tapAt(x, y))
		{
			if (!hovered)
				hovered = true;

			handled = true;
		}
		else if (hovered)
			hovered = false;

		return handled;
	}

	@Override public boolean mouseDown(float x, float y) { return false; }

	public void startRound()
	{
		// No new round starts while one is open or while the slider is held.
		if (!active && !pressed)
		{
			// Pick a target that is not already under the slider
			for (int i = 0; i < 10; i++)
			{
				// After ten draws that all land within 0.05 of the slider, the loop ends with no
				// round started and active still false.
				targetValue = owner.game.random.nextFloat();

				if (Math.abs(targetValue - sliderValue) > 0.05f)
				{
					active = true;
					hit = false;

					updateMarkers();
					// The tutorial is told only when a round actually opens.
					owner.game.tutorialState.onRoundStarted();
					break;
				}
			}
		}
	}

	@Override public boolean tapAt(float x, float y) { return sliderHit.tapAt(x, y); }

	@Override public float getTop() { return barY + barHeight; }

	@Override
	public void draw(SpriteBatch batch)
	{
		background.draw(batch);
		zone.draw(batch);
		track.draw(batch);

		// Alpha and tint are restored every frame because the same widget is redrawn; when pressed
		// or hovered, a highlight-tinted copy at 0.8 or 0.4 alpha goes over the plain pass.
		slider.setAlpha(1f);
		slider.setTint(owner.game.assets.defaultTint);
		slider.draw(batch);

		if (pressed)
		{
			slider.setAlpha(0.8f);
			slider.setTint(owner.game.assets.highlightTint);
			slider.draw(batch);
		}
		else if (hovered)
		{
			slider.setAlpha(0.4f);
			slider.setTint(owner.game.assets.highlightTint);
			slider.draw(batch);
		}

		if (active)
		{
			leftMarker.setAlpha(1f);
			rightMarker.setAlpha(1f);

			// The markers take the hit or miss tint; while missing, a default-tinted copy at pulse
			// alpha is drawn over them so they flash.
			if (hit)
			{
				leftMarker.setTint(owner.game.assets.hitTint);
				rightMarker.setTint(owner.game.assets.hitTint);
			}
			else
			{
				leftMarker.setTint(owner.game.assets.missTint);
				rightMarker.setTint(owner.game.assets.missTint);
			}

			leftMarker.draw(batch);
			rightMarker.draw(batch);

			if (!hit)
			{
				leftMarker.setAlpha(pulse);
				leftMarker.setTint(owner.game.assets.defaultTint);
				leftMarker.draw(batch);

				rightMarker.setAlpha(pulse);
				rightMarker.setTint(owner.game.assets.defaultTint);
				rightMarker.draw(batch);
			}
		}
	}

	@Override
	public boolean mouseUp(float x, float y)
	{
		boolean handled = true;

		// A press on the hit box starts a drag and records its start points; a press elsewhere
		// drops the pressed state and reports the event unhandled.
		if (tapAt(x, y))
		{
			pressed = true;
			hovered = false;
			touchStartY = y;
			touchStartValue = slider.getCenterY();
		}
		else
		{
			pressed = false;
			handled = false;
		}

		return handled;
	}

	@Override public float getCenterX() { return barX + barWidth / 2f; }

	@Override
	public boolean hover(float x, float y)
	{
		if (pressed)
		{
			// The slider centre follows the pointer's y offset, clamped to the track, then becomes
			// a fraction; for a track from 100 to 500, a position of 300 gives sliderValue 0.5.
			float position = touchStartValue + (y - touchStartY);

			if (position < track.y)
				position = track.y;
			else if (position > track.getTop())
				position = track.getTop();

			sliderValue = (position - track.y) / track.height;
			slider.y = position - slider.height / 2f;

			positionSlider();

			if (active)
				hit = Math.abs(targetValue - sliderValue) <= 0.05f;

			return true;
		}

		return false;
	}

	@Override
	public boolean onTouch(float x, float y)
	{
		if (pressed)
		{
			// Releasing ends the drag; a release within 0.05 of the target pays at once, and
			// otherwise the round stays open.
			pressed = false;

			if (active)
			{
				if (Math.abs(targetValue - sliderValue) <= 0.05f)
					resolveRound();
			}

			return true;
		}

		return false;

	}

	public void reset()
	{
		// Any open round is closed, the slider jumps to a random spot and the pulse restarts at 0.
		active = false;

		randomizeSlider();

		pulse = 0f;
		hit = false;
	}

	public void randomizeSlider()
	{
		// nextFloat gives a value from 0 up to but not including 1, so the slider lands somewhere
		// on the track.
		sliderValue = owner.game.random.nextFloat();
		positionSlider();
	}
}
