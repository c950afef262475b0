/*
 * Builds and lays out a recruitment screen whose controls all act on the shared game.recruitment
 * state. The arrow buttons and horizontal drags step that state through the artists and then call
 * refreshArtist, which copies the current artist, the role header and the cost into the widgets.
 * The centre button asks recruitment to hire the current artist. pointerMoved derives every bound
 * from the app size and from panels laid out earlier in the same call, so its steps must keep
 * their order. reset re-reads band availability before refreshing, and updateActors passes the
 * screen fade to every widget.
 */
package com.a.a.ui;

import com.game.core.widget.Achievement;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.ScrollingLabel;
import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;

/**
 * Screen for browsing the artists available for hire. Shows the current
 * artist's panel, the hiring cost, an "available artists" header, and buttons
 * to move to the previous or next artist or to hire the current one.
 */
public class HireScreen extends FadingScreen {
	Card prevButton;
	ComposedWidget titlePanel;
	Achievement artistView;
	BarWidget costNumber;
	ComposedWidget listPanel;
	Card hireButton;
	ComposedWidget bgPanel;
	ScrollingLabel refuseLabel;
	Card nextButton;
	ScrollingLabel availableLabel;
	/**
	 * Availability seen at the last reset; it starts false, so the first reset with the band
	 * available forces a layout pass.
	 */
	boolean wasAvailable;

	public HireScreen(Game game) {
		this.game = game;
		enabled = false;
		active = true;

		bgPanel = new ComposedWidget(19, game);
		bgPanel.setColor(game.assets.primaryColor);
		bgPanel.applyFlags(true, false);

		titlePanel = new ComposedWidget(10, game);
		artistView = new Achievement(game, 0, false);
		// Only widgets added to inputListeners receive input, which is why the artist view and the
		// three buttons are registered but the labels and panels are not.
		inputListeners.add(artistView);
		listPanel = new ComposedWidget(19, game);
		listPanel.setColor(game.assets.panelColor);
		availableLabel = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.primaryColor, 0, 0.5f, 1, 0);
		availableLabel.setAlpha(0.5f);
		refuseLabel = new ScrollingLabel(game, game.fontCache.labelFont, game.assets.warningColor, 0, 0.5f, 1, 0);
		prevButton = new Card(1, game.audioMixer, game);
		// The left arrow steps back, the right arrow steps forward, and the centre button hires;
		// each listener calls one package-private method below.
		prevButton.setActionListener(new HireActionListener(this));
		prevButton.setFrontTexture(game.assets.prevArrow, 0.5f, 0.5f, true, false, game.assets.accentColor);
		inputListeners.add(prevButton);
		nextButton = new Card(1, game.audioMixer, game);
		nextButton.setActionListener(new SkipActionListener(this));
		nextButton.setFrontTexture(game.assets.nextArrow, 0.5f, 0.5f, false, false, game.assets.accentColor);
		inputListeners.add(nextButton);
		hireButton = new Card(1, game.audioMixer, game);
		hireButton.setActionListener(new RefuseActionListener(this));
		hireButton.setLabel("HIRE");
		hireButton.label.setFont(game.fontCache.labelFont);
		inputListeners.add(hireButton);
		costNumber = new BarWidget(game, 8);
		costNumber.setSecondaryColor(game.assets.panelColor);
		costNumber.setTextColors(game.assets.primaryColor);
		costNumber.setSecondaryText("HIRING COST");
		costNumber.setSplitRatio(0.5f);
		setFrame(true);
	}

	/**
	 * Plays the click, moves recruitment back one artist and then refreshes, so the widgets always
	 * show the artist recruitment now holds.
	 */
	final void showPreviousArtist() {
		game.audioMixer.playClick();
		game.recruitment.showPrevious();
		refreshArtist();
	}

	final void skipArtist() {
		game.audioMixer.playClick();
		game.recruitment.showNext();
		refreshArtist();
	}

	/**
	 * Only asks recruitment to hire the current artist; it plays no click and does not call
	 * refreshArtist.
	 */
	final void refuseArtist() {
		game.recruitment.hireCurrent();
	}

	@Override
	public void keyTyped(char arg0) {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	/**
	 * Lays out the screen from the app size: a centred panel at 90% of the width and 80% of the
	 * height, a frame 1% of the height thick around it, a header across the top 15%, and the
	 * artist panel taking half the height below the header. For a 1000x600 app the panel is
	 * 900x480 at (50, 60), the frame thickness is 6 and the header is 72 high.
	 */
	@Override
	public void pointerMoved(float appWidth, float appHeight) {
		float panelWidth = appWidth * 0.9f;
		float panelHeight = appHeight * 0.8f;
		float panelPadding = appHeight * 0.035f;
		titlePanel.layout((appWidth / 2.0f) - (panelWidth / 2.0f), (appHeight / 2.0f) - (panelHeight / 2.0f), panelWidth, panelHeight, appWidth, appHeight, panelPadding);
		float frameThickness = 0.01f * appHeight;
		bgPanel.layout(titlePanel.x - frameThickness, titlePanel.y - frameThickness, panelWidth + (frameThickness * 2.0f), panelHeight + (2.0f * frameThickness), appWidth, appHeight, panelPadding);
		float listMargin = 0.02f * titlePanel.height;
		float availableHeight = panelHeight * 0.15f;
		availableLabel.setBounds(titlePanel.x, titlePanel.getTop() - availableHeight, titlePanel.width, availableHeight, appWidth, appHeight, availableHeight * 0.2f);
		float artistHeight = titlePanel.height * 0.5f;
		float artistWidth = titlePanel.width - (2.0f * listMargin);
		listPanel.layout(titlePanel.x + listMargin, availableLabel.y - artistHeight, artistWidth, artistHeight, appWidth, appHeight, artistHeight * 0.04f);
		float listMargin2 = artistHeight * 0.02f;
		// Availability is re-read on every layout pass so the artist view stays interactive only
		// while the band can take a new member.
		artistView.interactive = game.bandState.isAvailable();
		artistView.drawPanel(listPanel.x + listMargin2, listPanel.y + listMargin2, artistWidth - (2.0f * listMargin2), artistHeight - (listMargin2 * 2.0f), appWidth, appHeight, panelPadding);
		float bottomHeight = listPanel.y - titlePanel.y;
		float buttonGridPadding = bottomHeight * 0.025f;
		// The space under the artist panel is split into two button rows. For a bottomHeight of
		// 200 the padding is 5, the hire button is (200 - 15) / 2 - 5 = 87.5 high and the cost bar
		// is 43.75 high.
		float hireButtonHeight = ((bottomHeight - (3.0f * buttonGridPadding)) / 2.0f) - buttonGridPadding;
		float hireTextSize = 0.25f * hireButtonHeight;
		float costHeight = hireButtonHeight * 0.5f;
		float costWidth = Math.min(costHeight * 15.0f, titlePanel.width * 0.65f);
		// The arrow buttons span the whole bottom strip but are capped at one eighth of the panel
		// width.
		float hireWidth = Math.min((bottomHeight - (2.0f * buttonGridPadding) - buttonGridPadding) * 1.0f, titlePanel.width * 0.125f);
		prevButton.layout(titlePanel.x + (2.0f * buttonGridPadding), titlePanel.y + (2.0f * buttonGridPadding), hireWidth, bottomHeight - (2.0f * buttonGridPadding) - buttonGridPadding, appWidth, appHeight, hireTextSize);
		nextButton
				.layout(titlePanel.getRight() - (2.0f * buttonGridPadding) - hireWidth, titlePanel.y + (2.0f * buttonGridPadding), hireWidth, bottomHeight - (2.0f * buttonGridPadding) - buttonGridPadding, appWidth, appHeight, hireTextSize);
		// hireWidth is reused here for the centre button, up to five times its height or 60% of
		// the panel width, after the arrows have already taken the earlier value.
		hireWidth = Math.min(5.0f * hireButtonHeight, titlePanel.width * 0.6f);
		hireButton.layout(titlePanel.getCenterX() - (hireWidth / 2.0f), titlePanel.y + (2.0f * buttonGridPadding), hireWidth, hireButtonHeight, appWidth, appHeight, hireTextSize);
		// The cost bar is centred vertically between the artist panel and the top of the hire
		// button, so the hire button must be laid out first.
		costNumber.setLayout(titlePanel.getCenterX() - (costWidth / 2.0f), ((listPanel.y + hireButton.getTop()) / 2.0f) - (costHeight / 2.0f), costWidth, costHeight, appWidth, appHeight, costHeight * 0.35f);
		// costWidth is reused as the gap between the two arrows, so the refusal notice fills the
		// space the arrows leave, centred on the cost bar.
		costWidth = (nextButton.x - prevButton.getRight()) - (2.0f * buttonGridPadding);
		refuseLabel.setBounds(titlePanel.getCenterX() - (costWidth / 2.0f), costNumber.getCenterY() - (hireButtonHeight / 2.0f), costWidth, hireButtonHeight, appWidth, appHeight, hireTextSize);
		layoutBorders(titlePanel, appWidth, appHeight);
	}

	/**
	 * A positive first argument moves to the next artist; zero or a negative value moves to the
	 * previous one.
	 */
	@Override
	public void touchDragged(int arg0, float arg1, float arg2) {
		if (arg0 > 0) {
			skipArtist();
		} else {
			showPreviousArtist();
		}
	}

	/**
	 * Widgets are drawn back to front: frame, panels, artist, then buttons and text on top.
	 */
	@Override
	public void drawChildren(com.badlogic.gdx.graphics.g2d.SpriteBatch sb) {
		bgPanel.draw(sb);
		titlePanel.draw(sb);
		listPanel.draw(sb);
		artistView.draw(sb);
		availableLabel.draw(sb);
		prevButton.draw(sb);
		nextButton.draw(sb);
		hireButton.draw(sb);
		refuseLabel.draw(sb);
		costNumber.draw(sb);
	}

	@Override
	public void keyUp(int arg0) {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Re-reads availability; a change re-runs layout with GameUtil.sizeScale and 100 as the sizes,
	 * and the artist shown is then refreshed.
	 */
	@Override
	public void reset() {
		super.reset();
		boolean nowAvailable = game.bandState.isAvailable();
		artistView.interactive = nowAvailable;
		if (nowAvailable != wasAvailable) {
			wasAvailable = nowAvailable;
			pointerMoved(GameUtil.sizeScale, 100.0f);
		}
		refreshArtist();
	}

	@Override
	public void load() {
		super.load();
	}

	/**
	 * Every widget gets the same parent alpha, so the whole screen fades in and out together.
	 */
	@Override
	public void updateActors() {
		bgPanel.setParentAlpha(fade);
		listPanel.setParentAlpha(fade);
		titlePanel.setParentAlpha(fade);
		artistView.setParentAlpha(fade);
		availableLabel.setParentAlpha(fade);
		prevButton.setParentAlpha(fade);
		nextButton.setParentAlpha(fade);
		hireButton.setParentAlpha(fade);
		refuseLabel.setParentAlpha(fade);
		costNumber.setParentAlpha(fade);
	}

	/**
	 * Shows the current artist and updates the buttons, the header and the
	 * hiring cost. If the artist refuses to join, a notice replaces the cost.
	 */
	public void refreshArtist() {
		// currentArtist is dereferenced below, so recruitment must hold an artist whenever this
		// runs.
		artistView.setArtist(game.recruitment.currentArtist);
		nextButton.setTouchable(true);
		prevButton.setTouchable(true);
		// Both arrows always stay pressable; only the hire button depends on recruitment allowing
		// a hire.
		hireButton.setTouchable(game.recruitment.canHire());
		availableLabel.setText(String.format("Available %ss", game.strings.getRoleName(game.recruitment.currentArtist.getBandIndex())));
		costNumber.setText(GameUtil.addThousandsSeparatorsInt(game.recruitment.currentArtist.getHiringCost()) + "$");
		// The cost is shown by default and hidden only when the refusal notice takes its place.
		refuseLabel.visible = false;
		costNumber.visible = true;
		if (game.recruitment.currentArtist.refusesToJoin) {
			refuseLabel.setText("This artist refuses to join your band");
			refuseLabel.visible = true;
			costNumber.visible = false;
		}
	}
}
