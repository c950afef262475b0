/*
 * Shows one guideline in a modal card with its name, description and preview image, and either a
 * select button or a status word taken from the band state. setGuideline fills the texts and picks
 * the status, and pointerMoved lays the widgets out inside a centred panel. drawChildren paints a
 * turning additive glow under the preview and labels. Pressing the select card reaches
 * dismissIfAllowed through GuidelineDialogListener, which sets the guideline's cooldown, commits
 * the band state and refreshes the HUD. The glow angles are advanced in update and read in
 * drawChildren, and setGuideline and pointerMoved both end in getRight, so the preview is resized
 * after a new index or a new layout.
 */
package com.a.a.ui;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

public class GuidelineDialog extends FadingScreen {
	
	/**
	 * Index into bandState.cooldowns for the shown guideline; set by setGuideline, which has to
	 * run before dismissIfAllowed writes to that slot.
	 */
	int guidelineIndex;
	
	/**
	 * Rotation angles for the two glow passes, advanced each update at the speeds below and
	 * wrapped with GameUtil.normalizeAngle.
	 */
	float wobbleX, wobbleY;
	
	/**
	 * Opposite signs make the two glow copies turn in opposite directions: after one second of
	 * delta, wobbleX has moved +20 and wobbleY -10.
	 */
	final float wobbleSpeedX = 20;
	final float wobbleSpeedY = -10;
	
	/**
	 * Drawn in the select button's place, with the same bounds, when the guideline is active,
	 * cooling down or unavailable.
	 */
	ScrollingLabel statusLabel;
	ImageWidget icon;
	ComposedWidget topPanel;
	ComposedWidget mainPanel;
	/**
	 * Box for the preview image: laid out over the description area in pointerMoved and read by
	 * getRight to size previewImage.
	 */
	ComposedWidget bottomPanel;
	ScrollingLabel nameLabel;
	ScrollingLabel descriptionLabel;
	ScrollingLabel costLabel;
	Card selectButton;
	ImageWidget previewImage;
	
	public GuidelineDialog (Game game) {
		this.game = game;
		active = true;
		
		statusLabel = new ScrollingLabel(game, game.fontCache.body, game.assets.blank, 0, 0.5f, 1, 0);
		
		dismissable = true;
		icon = new ImageWidget(game, game.assets.arrowIcon, game.assets.blank);
		topPanel = new ComposedWidget(19, game);
		topPanel.setTint(game.assets.panelColor);
		topPanel.applyFlags(true, false);
		mainPanel = new ComposedWidget(10, game);
		bottomPanel = new ComposedWidget(1, game);
		nameLabel = new ScrollingLabel(game, game.fontCache.header, game.assets.blank, 19, 0.60f, 1, 0);
		nameLabel.frame.setTint(game.assets.panelColor);
		descriptionLabel = new ScrollingLabel(game, game.fontCache.header, game.assets.panelColor, 19, 0.07f, 1, 2);
		descriptionLabel.frame.setAlpha(0.5f);
		descriptionLabel.setMultiline(true);
		descriptionLabel.setAutoHeight(true);
		costLabel = new ScrollingLabel(game, game.fontCache.caption, game.assets.panelColor, 19, 0.2f, 1, 0);
		costLabel.setAlpha(0.5f);
		costLabel.frame.setAlpha(0.25f);		
		selectButton = new Card(14, game.audioMixer, game);
		selectButton.setLabel("SELECT");
		// The listener holds this dialog and calls dismissIfAllowed when the card fires.
		selectButton.setActionListener(new GuidelineDialogListener(this));
		inputListeners.add(selectButton);
		
		previewImage = new ImageWidget(game, game.assets.cardRegion, game.assets.blank);
		
		setFrame(true);
	}
	
	/**
	 * Reached from GuidelineDialogListener when the select card fires. Writes the cooldown for the
	 * current guidelineIndex and commits the band state, then calls load(). After that it
	 * refreshes the HUD so the new cooldown shows there before the confirmation label appears.
	 */
	final void dismissIfAllowed() {
		// the chosen guideline stays active for 365 days
		game.bandState.cooldowns[guidelineIndex] = 365;
		game.bandState.commit();
		load();
		game.hud.refresh();
		game.hud.effects.showLabel("Guideline active!", 5, game.assets.accentColor, 0, -1);
	}
	
	/**
	 * Sizes previewImage to the bottom panel. Guideline 5 gets 60% and guideline 6 gets 80% of the
	 * panel's width and height, and every other index gets the full box, so a 300×200 panel gives
	 * guideline 5 a 180×120 image. It reads bottomPanel's current bounds, so it runs after
	 * bottomPanel.layout.
	 */
	private void getRight () {
		if (guidelineIndex == 5) {
			previewImage.setSizeAndPosition(bottomPanel.isFocusable(), bottomPanel.getCenterY(), bottomPanel.width * 0.6f, bottomPanel.height * 0.6f);
		} else if (guidelineIndex == 6) {
			previewImage.setSizeAndPosition(bottomPanel.isFocusable(), bottomPanel.getCenterY(), bottomPanel.width * 0.8f, bottomPanel.height * 0.8f);
		} else previewImage.setSizeAndPosition(bottomPanel.isFocusable(), bottomPanel.getCenterY(), bottomPanel.width, bottomPanel.height);
	}

	@Override
	public void keyTyped (char character) {
		
	}

	@Override
	public void update (float delta) {
		super.update(delta);
		
		wobbleX = GameUtil.normalizeAngle(wobbleX + wobbleSpeedX * delta);
		wobbleY = GameUtil.normalizeAngle(wobbleY + wobbleSpeedY * delta);
	}
	
	@Override
	public void pointerMoved (float width, float height) {
		// Example: width 1280 and a 720-high viewport give h = 468 and w = min(1152, 655.2) =
		// 655.2. The panel is then centred horizontally in width and vertically in the viewport.
		final float margin = height * 0.035f;
		float h = game.viewport.height * 0.65f;
		float w = Math.min(width * 0.9f, h * 1.4f);
		
		mainPanel.layout(width / 2 - w / 2, game.viewport.height / 2 - h / 2, w, h, width, height, margin);
		
		// The glow icon is a square as tall as the main panel, offset by half its size so the
		// rotations in drawChildren turn it about the panel's centre.
		icon.width = mainPanel.height;
		icon.height = mainPanel.height;
		icon.setOffset(icon.width / 2, icon.height / 2);
		icon.setCenter(mainPanel.isFocusable(), mainPanel.getCenterY());
		
		// The name label takes mainPanel.onActivate() as its y and 15% of h as its height. It is
		// laid out before topPanel, whose height adds nameLabel.height so the backing panel also
		// covers the name strip.
		nameLabel.setBounds(mainPanel.x, mainPanel.onActivate(), mainPanel.width, h * 0.15f, width, height, margin);
		
		float padding = height * 0.01f;
		topPanel.layout(mainPanel.x - padding, mainPanel.y - padding, mainPanel.width + padding * 2, mainPanel.height + nameLabel.height + padding * 2, width, height, margin);
		
		// padding is reassigned here, from 1% of the screen height to 2.5% of the main panel's
		// height, for the inner widgets.
		padding = mainPanel.height * 0.025f;
		float innerW = mainPanel.width - padding * 2;
		
		// The select button sits along the bottom of mainPanel, innerW wide and 20% of h tall.
		// statusLabel copies its bounds so either one fills the same strip.
		selectButton.layout(mainPanel.isFocusable() - innerW / 2, mainPanel.y + padding, innerW, h * 0.2f, width, height, margin);
		statusLabel.setBounds(selectButton.x, selectButton.y, selectButton.width, selectButton.height, width, height, margin);
		// The description gets the height from the select button's onActivate() plus padding up to
		// mainPanel.onActivate(), less one more padding.
		float y = mainPanel.onActivate() - selectButton.onActivate() - padding * 2;
		descriptionLabel.setBounds(mainPanel.isFocusable() - innerW / 2, selectButton.onActivate() + padding, innerW, y, width, height, margin);
		// bottomPanel reuses the description label's placed y, with onActivate() minus y as its
		// height, so the preview image shares that area.
		y = descriptionLabel.onActivate() - descriptionLabel.y;
		bottomPanel.layout(mainPanel.isFocusable() - innerW / 2, descriptionLabel.y, innerW, y, width, height, margin);
		
		getRight();
		
		layoutBorders(mainPanel, width, height);
	}
	
	@Override
	public void keyDown (int keycode) {
		
	}
	
	@Override
	public void touchDragged (int pointer, float screenX, float screenY) {
		
	}
	
	/**
	 * Status precedence is positive cooldown (ACTIVE), then negative cooldown (COOLDOWN), then
	 * unavailable (NOT AVAILABLE), and each of these hides the select button. With cooldown 0, an
	 * available guideline and no free slot, no status shows and the button stays drawn but not
	 * touchable.
	 */
	public void setGuideline (int guidelineIndex, com.badlogic.gdx.graphics.g2d.Sprite textureRegion, String name, String description, String cost) {
		this.guidelineIndex = guidelineIndex;
		previewImage.setRegion(textureRegion);
		nameLabel.setText(name);
		descriptionLabel.setText(description);
		getRight();
		// Touchable needs a free slot and availability. drawn is set separately from the
		// cooldown and may be overridden below.
		selectButton.setTouchable(game.bandState.hasFreeSlot() && game.bandState.isAvailable(guidelineIndex));
		icon.drawn = game.bandState.cooldowns[guidelineIndex] > 0;
		selectButton.drawn = game.bandState.cooldowns[guidelineIndex] == 0;
		costLabel.setText(cost);
		// Hidden by default so a status set for a previously shown guideline does not remain when
		// none of the branches below applies.
		statusLabel.drawn = false;
		
		if (game.bandState.cooldowns[guidelineIndex] > 0) {
			statusLabel.setText("ACTIVE");
			statusLabel.setColor(game.assets.accentColor);
			statusLabel.drawn = true;
			selectButton.drawn = false;
			
		} else if (game.bandState.cooldowns[guidelineIndex] < 0) {
			statusLabel.setText("COOLDOWN");
			statusLabel.setColor(game.assets.dimColor);
			statusLabel.drawn = true;
			selectButton.drawn = false;
			
		} else if (!game.bandState.isAvailable(guidelineIndex)) {
			statusLabel.setText("NOT AVAILABLE");
			statusLabel.setColor(game.assets.dimColor);
			statusLabel.drawn = true;
			selectButton.drawn = false;
		}
	}

	/**
	 * Panels go first, then the glow icon twice at the two wobble angles under additive blending.
	 * The batch's previous blend factors are saved and restored so the preview and labels drawn
	 * last use the earlier blending, above the glow.
	 */
	@Override
	public void drawChildren (com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		topPanel.draw(batch);
		mainPanel.draw(batch);
		
		int sourceFunction = batch.getBlendSrcFunc();
		int destFunction = batch.getBlendDstFunc();
		// additive blending (source alpha, one) for the glow
		batch.setBlendFunction(770, 1);
		icon.setRotation(wobbleX);
		icon.draw(batch);
		icon.setRotation(wobbleY);
		icon.draw(batch);
		batch.setBlendFunction(sourceFunction, destFunction);
		
		previewImage.draw(batch);
		nameLabel.draw(batch);
		selectButton.draw(batch);
		descriptionLabel.draw(batch);
		statusLabel.draw(batch);
	}

	@Override
	public void keyUp (int keycode) {

	}
	
	@Override
	public void dispose () {

	}

	@Override
	public void reset () {
		super.reset();
	}

	@Override
	public void load () {
		super.load();
	}

	/**
	 * Pushes the screen's fade value to each widget as parent alpha so the dialog fades as one.
	 */
	@Override
	public void updateActors () {
		icon.setParentAlpha(fade);
		topPanel.setParentAlpha(fade);
		mainPanel.setParentAlpha(fade);
		costLabel.setParentAlpha(fade);
		nameLabel.setParentAlpha(fade);
		descriptionLabel.setParentAlpha(fade);
		selectButton.setParentAlpha(fade);
		previewImage.setParentAlpha(fade);
		statusLabel.setParentAlpha(fade);
	}
}
