/*
 * Builds and fills one genre card on the loadout screen. The constructor creates every child
 * widget once, with fixed colors, alphas and texts, and registers them in the group's lists.
 * refresh recomputes all of their bounds from the image rectangle. layoutChildren sets their
 * texts, icons, colors and visibility from the genre field, so refreshGenre must run before it,
 * because layoutChildren dereferences genre. A press on the action button reaches the screen
 * through GenreListener, and onScaleChange pulses the genre icon while this card shows the current
 * genre.
 */
package com.a.a.ui;

import com.badlogic.gdx.utils.Array;
import com.sellero.tycoon.Trait;
import com.a.a.widget.BarWidget;
import com.a.a.widget.Card;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.ScrollingLabel;

class GenrePanel extends Group {

    final LoadoutScreen screen;
    /**
     * Stays null until refreshGenre runs; layoutChildren reads its category, stats, flags and
     * effects.
     */
    Trait genre;

    ImageWidget background;
    ImageWidget genreIcon;
    ScrollingLabel foundedNote;

    ComposedWidget headerPanel;
    BarWidget developButton;
    BarWidget switchButton;
    BarWidget levelBadge;
    ComposedWidget infoPanel;
    ScrollingLabel foundedByYouLabel;
    ScrollingLabel switchLabel;

    ImageWidget genreImage;
    ImageWidget trendIcon;
    ComposedWidget backgroundPanel;
    ImageWidget typeBadge;
    ScrollingLabel nameLabel;
    Card actionButton;

    ScrollingLabel typeLabel;
    ScrollingLabel popularityValue;
    ScrollingLabel popularityTitle;
    ComposedWidget popularityInfo;
    ScrollingLabel levelValue;
    ScrollingLabel levelTitle;
    ComposedWidget levelInfo;
    ScrollingLabel firstTag;
    ScrollingLabel secondTag;

    /**
     * Holds the same array object as assets.highlightColor, so a change made through either
     * reference shows in both.
     */
    float[] highlightColor;
    /**
     * Used by refreshGenre to look up the genre, and used once in the constructor to pick the
     * faint background icon.
     */
    int genreIndex;

    public GenrePanel(LoadoutScreen screen, int genreIndex) {
        this.screen = screen;
        this.highlightColor = screen.game.assets.highlightColor;
        this.genreIndex = genreIndex;

        // The list is emptied first so that it holds only the children added below.
        drawables.clear();

        image = new ComposedWidget(10, screen.game);
        image.applyFlags(true, true);
        image.applyFlags(false, true);

        // This faint icon is fixed from genreIndex at construction and is never updated, unlike
        // genreImage, which layoutChildren sets from genre.category.
        genreIcon = new ImageWidget(screen.game, Trait.getIconRegion(screen.game, Trait.getCategory(genreIndex)), screen.game.assets.primaryColor);
        genreIcon.setAlpha(0.35f);
        background = new ImageWidget(screen.game, screen.game.assets.panelBackground, screen.game.assets.primaryColor);
        background.setAlpha(0.25f);
        foundedNote = new ScrollingLabel(screen.game, screen.game.fonts.titleFont, screen.game.assets.primaryColor, 0, 0.4f, 1, 0);

        headerPanel = new ComposedWidget(21, screen.game);
        headerPanel.setFillColor(screen.game.assets.primaryColor);
        headerPanel.body.setAlpha(0.75f);
        headerPanel.secondaryPart.setAlpha(0.8f);
        headerPanel.setBorderColor(screen.game.assets.secondaryColor);
        developButton = new BarWidget(screen.game, 6);
        switchButton = new BarWidget(screen.game, 6);
        developButton.setIcon(screen.game.assets.developIcon);
        switchButton.setIcon(screen.game.assets.switchIcon);
        developButton.setBackgroundColor(screen.game.assets.secondaryColor);
        switchButton.setBackgroundColor(screen.game.assets.secondaryColor);
        developButton.overlayIcon.setScale(0.5f);
        switchButton.overlayIcon.setScale(0.5f);
        switchButton.markDone();
        developButton.markDone();
        levelBadge = new BarWidget(screen.game, 6);
        levelBadge.setBackgroundColor(screen.game.assets.secondaryColor);
        levelBadge.markDone();
        levelBadge.setIcon(screen.game.assets.levelIcon);
        infoPanel = new ComposedWidget(21, screen.game);
        infoPanel.setFillColor(screen.game.assets.primaryColor);
        infoPanel.body.setAlpha(0.25f);
        infoPanel.secondaryPart.setAlpha(0.8f);
        infoPanel.setBorderColor(screen.game.assets.secondaryColor);

        levelBadge.overlayIcon.setScale(0.5f);
        foundedByYouLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.secondaryColor, 19, 0.7f, 1, 0);
        foundedByYouLabel.setText("Founded by you");
        foundedByYouLabel.frame.setScale(0.5f);

        switchLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.primaryColor, 0, 0.4f, 1, 0);
        genreImage = new ImageWidget(screen.game, screen.game.assets.placeholderIcon, screen.game.assets.primaryColor);
        trendIcon = new ImageWidget(screen.game, screen.game.assets.placeholderIcon, screen.game.assets.primaryColor);

        backgroundPanel = new ComposedWidget(20, screen.game);
        backgroundPanel.setBorderColor(screen.game.assets.primaryColor);
        backgroundPanel.secondaryPart.setAlpha(0.5f);
        backgroundPanel.applyFlags(true, true);
        backgroundPanel.applyFlags(false, true);
        typeBadge = new ImageWidget(screen.game, screen.game.assets.badgeEmpty, screen.game.assets.secondaryColor);
        typeBadge.setAlpha(0.35f);
        nameLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.primaryColor, 19, 0.65f, 1, 0);
        nameLabel.frame.setColor(screen.game.assets.secondaryColor);
        nameLabel.setFitText(true);
        actionButton = new Card(14, screen.game.buttonSkin, screen.game);
        actionButton.setEnabled(true);
        // The listener keeps a reference to this panel so that a press can reach
        // screen.removeSelected.
        actionButton.setActionListener(new GenreListener(this));

        typeLabel = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.primaryColor, 19, 0.8f, 1, 0);
        typeLabel.frame.setColor(screen.game.assets.secondaryColor);
        typeLabel.setAlignment(1);
        typeLabel.setFitText(true);
        typeLabel.frame.setScale(0.75f);

        popularityValue = new ScrollingLabel(screen.game, screen.game.fonts.titleFont,
                screen.game.assets.secondaryColor, 0, 0.95f, 1, 0);

        popularityTitle = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.secondaryColor, 0, 0.6f, 1, 0);
        popularityTitle.setAlignment(1);
        popularityTitle.setText("POPULARITY");

        popularityInfo = new ComposedWidget(19, screen.game);
        popularityInfo.setScale(0.5f);
        popularityInfo.setFillColor(screen.game.assets.primaryColor);
        // This is only the starting text; layoutChildren replaces it with this same text or the
        // not-founded text, depending on genre.isActive.
        popularityInfo.setInfo("GENRE POPULARITY", "The more popular your active genre is, the bigger album sales you can expect and the more easily your fame will increase. However, popular genres make gaining new fans difficult, since the most devoted fans dislike mainstream music. Popularities shift throughout the game, both automatically and by your actions.", screen.game, false, true);

        levelValue = new ScrollingLabel(screen.game, screen.game.fonts.titleFont, screen.game.assets.secondaryColor, 0, 0.95f, 1, 0);
        levelTitle = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.secondaryColor, 0, 0.6f, 1, 0);
        levelTitle.setAlignment(1);
        levelTitle.setText("LEVEL");

        levelInfo = new ComposedWidget(19, screen.game);
        levelInfo.setScale(0.5f);
        levelInfo.setFillColor(screen.game.assets.primaryColor);

        levelInfo.setInfo("GENRE LEVEL", "Genre level determines what kind of albums you can make. You gain experience for your current genre by making songs, releasing singles and performing successfully on tours. You get one perk point for each level up. Maximum level is 5.", screen.game, false, true);

        firstTag = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.secondaryColor, 19, 0.23f, 1, 0);
        firstTag.frame.setColor(screen.game.assets.secondaryColor);
        firstTag.frame.setScale(0.5f);
        firstTag.setAlignment(1);
        secondTag = new ScrollingLabel(screen.game, screen.game.fonts.bodyFont,
                screen.game.assets.secondaryColor, 19, 0.23f, 1, 0);
        secondTag.frame.setColor(screen.game.assets.secondaryColor);
        secondTag.frame.setScale(0.5f);
        secondTag.setAlignment(1);

        // Every child except genreImage goes into drawables; genreImage is added only to overlays.
        drawables.add(backgroundPanel);
        drawables.add(genreIcon);
        drawables.add(background);
        drawables.add(headerPanel);
        drawables.add(switchLabel);
        drawables.add(actionButton);
        drawables.add(typeBadge);
        drawables.add(nameLabel);
        drawables.add(developButton);
        drawables.add(switchButton);
        drawables.add(infoPanel);
        drawables.add(levelInfo);
        drawables.add(levelTitle);
        drawables.add(levelValue);
        drawables.add(levelBadge);
        drawables.add(typeLabel);
        drawables.add(firstTag);
        drawables.add(secondTag);
        drawables.add(popularityInfo);
        drawables.add(popularityTitle);
        drawables.add(popularityValue);
        drawables.add(trendIcon);
        drawables.add(foundedNote);

        overlays.add(genreImage);

        // Only these four are registered as widgets: the three given info texts and the action
        // button with its listener.
        widgets.add(popularityInfo);
        widgets.add(typeLabel);
        widgets.add(actionButton);
        widgets.add(levelInfo);

        drawables.add(foundedByYouLabel);
    }

    @Override
    public void onScaleChange(float intensity) {
        // only the player's current genre pulses
        if (genre == screen.game.genres.getCurrentGenre()) {
            // The screen's pulse value scales both axes. Any other genre is reset to 1, so a card
            // that stops being current loses its pulse.
            genreImage.setScale(screen.pulse, screen.pulse);
        } else {
            genreImage.setScale(1, 1);
        }
    }

    @Override
    public void refresh(boolean drawables) {
        super.refresh(drawables);

        // All the bounds below are fractions of image's size. For example, with image.height 1000
        // the name band is 80 high with a 10 inset, and the genre icon is 170 square.
        float cornerRadius = image.getValue() * 0.53f;

        backgroundPanel.layout(image.x, image.y, image.width, image.height, width, height, cornerRadius);
        background.setLayout(image.x, image.y, image.width, image.height, width, height, cornerRadius);

        genreIcon.setSizeAndPosition(image.centerX(), image.centerY(), image.width * 0.7f, image.height * 0.7f);

        float newNameOffset = image.height * 0.01f;
        float newNameHeight = image.height * 0.08f;
        float newNameWidth = backgroundPanel.width - 2.0f * newNameOffset;

        nameLabel.setBounds(backgroundPanel.centerX() - newNameWidth / 2.0f,
                backgroundPanel.top() - newNameOffset - newNameHeight, newNameWidth,
                newNameHeight, width, height, 0.22f * newNameHeight);

        // genre icon sits centered just below the name
        float newImageOffset = image.height * 0.17f;
        float centerX = image.centerX();
        // iconY is the centre of the icon. It sits below the bottom of the name label by the name
        // inset plus half the icon size, which is 10 + 85 at height 1000.
        float iconY = nameLabel.y - newNameOffset - newImageOffset / 2.0f;

        genreImage.width = newImageOffset;
        genreImage.height = newImageOffset;
        genreImage.setCenter(centerX, iconY);

        float spacing = image.height * 0.015f;
        // The type label is 70% of the name width minus two insets. With a name width of 500 and
        // an inset of 10, it is (500 - 20) * 0.7 = 336 wide.
        float newTypeWidth = (newNameWidth - 2.0f * newNameOffset) * 0.7f;
        float newTypeHeight = image.height * 0.06f;

        typeLabel.setBounds(image.centerX() - newTypeWidth / 2.0f,
                iconY - newImageOffset / 2.0f - newTypeHeight - newNameOffset, newTypeWidth,
                newTypeHeight, width, height, spacing);

        // The badge square covers the icon plus two type-label heights, which is 170 + 2 * 60 =
        // 290 at height 1000, so it frames both the icon and the type label.
        float badgeSize = newImageOffset + 2.0f * newTypeHeight;

        typeBadge.setLayout(centerX - badgeSize / 2.0f, iconY - badgeSize / 2.0f,
                badgeSize, badgeSize, width, height, spacing);

        float infoSpacingH = image.height * 0.03f;
        float infoSpacingV = image.height * 0.03f;
        float minHeight = image.height * 0.07f;
        float barOffset = image.height * 0.015f;
        float barHeight = image.height * 0.1f;

        // The button width is the smaller of ten bar heights and 92% of the image width. The
        // header adds one barOffset on each side of it.
        float minWidth = Math.min(10.0f * barHeight, image.width * 0.92f);
        float panelWidth = minWidth + 2.0f * barOffset;

        // At height 1000 the header is 100 + 70 + 3 * 15 = 215 high. From the bottom up it holds
        // an offset, the action bar, an offset, the row of small buttons, and a final offset.
        headerPanel.layout(image.centerX() - panelWidth / 2.0f,
                image.y + newNameOffset, panelWidth, barHeight + minHeight + 3.0f * barOffset,
                width, height, infoSpacingH);

        actionButton.layout(image.centerX() - minWidth / 2.0f, headerPanel.y + barOffset, minWidth, barHeight,
                width, height, barHeight * 0.15f);
        // switchLabel takes the button row across the full image width. layoutChildren shows it
        // only when the action button is hidden.
        switchLabel.setBounds(image.x, image.y + newNameOffset,
                image.width, barHeight, width, height, spacing);

        // Two bars and three offsets exactly fill the header: 2 * barWidth + 3 * barOffset equals
        // headerPanel.width.
        float barWidth = (headerPanel.width - 3.0f * barOffset) / 2.0f;

        switchButton.setLayout(headerPanel.x + barOffset, actionButton.top() + barOffset,
                barWidth, minHeight,
                width, height, infoSpacingH);
        developButton.setLayout(switchButton.right() + barOffset, actionButton.top() + barOffset,
                barWidth, minHeight,
                width, height, infoSpacingH);

        // levelBadge uses the same row as the switch and develop bars but spans the full button
        // width. layoutChildren shows either the badge or the pair of bars.
        levelBadge.setLayout(image.centerX() - minWidth / 2.0f, actionButton.top() + barOffset, minWidth, minHeight,
                width, height, spacing);

        // This label exactly overlays levelBadge.
        foundedByYouLabel.setBounds(levelBadge.x, levelBadge.y, levelBadge.width, levelBadge.height,
                width, height, spacing);

        // The info panel fills the space between the header top and the type label bottom, keeping
        // an infoSpacingV margin at each end. Its y therefore works out to headerPanel.top() +
        // infoSpacingV.
        float remainingHeight = typeLabel.y - headerPanel.top() - 2.0f * infoSpacingV;
        float infoLabelWidth = image.width * 0.9f;

        infoPanel.layout(image.centerX() - infoLabelWidth / 2.0f, typeLabel.y - remainingHeight - infoSpacingV,
                infoLabelWidth, remainingHeight,
                width, height, infoSpacingH);

        float tagHeight = infoPanel.height * 0.4f;
        // Two tags of 0.4h each leave 0.2h of the panel height, which is split into three equal
        // gaps of about 0.067h: above, between and below the tags.
        float tagGap = (infoPanel.height - 2.0f * tagHeight) / 3.0f;
        float tagWidth = infoPanel.width - 2.0f * tagGap;

        firstTag.setBounds(image.centerX() - tagWidth / 2.0f,
                infoPanel.top() - tagHeight - tagGap, tagWidth, tagHeight,
                width, height, infoSpacingH);
        secondTag.setBounds(image.centerX() - tagWidth / 2.0f,
                firstTag.y - tagHeight - tagGap, tagWidth, tagHeight,
                width, height, infoSpacingH);

        // popularity and level boxes sit to the left and right of the genre icon
        float popularityWidth = (image.width - newImageOffset) * 0.35f;
        // Placing the box centre at centerX - statOffset works out to (image.x + typeBadge.x) / 2.
        // This puts the box halfway between the image's left edge and the badge.
        float statOffset = (typeBadge.x - image.x) * 0.5f + (centerX - typeBadge.x);
        // The box is 70% of the vertical span between the top of the type label and the bottom of
        // the name label.
        float popularityHeight = (nameLabel.y - this.typeLabel.top()) * 0.7f;

        popularityInfo.layout(centerX - statOffset - popularityWidth / 2.0f, iconY - popularityHeight / 2.0f,
                popularityWidth, popularityHeight, width, height, infoSpacingH);

        // For a box height h, the title is 0.35h, the value is 0.55h, and the remaining 0.1h is
        // split into three gaps of about 0.033h each.
        float titleHeight = popularityInfo.height * 0.35f;
        float valueHeight = popularityInfo.height * 0.55f;
        float infoOffset = (popularityInfo.height - titleHeight - valueHeight) / 3.0f;
        float textWidth = popularityInfo.width - 2.0f * infoOffset;

        this.popularityTitle.setBounds(popularityInfo.centerX() - textWidth / 2.0f,
                popularityInfo.top() - titleHeight - infoOffset, textWidth,
                titleHeight, width, height, spacing);

        this.popularityValue.setBounds(popularityTitle.x, popularityTitle.y - valueHeight - infoOffset,
                textWidth, valueHeight, width, height, spacing);

        // foundedNote covers the whole popularity box; layoutChildren shows it in place of the
        // popularity title and value when the genre is not active.
        foundedNote.setBounds(popularityInfo.x, popularityInfo.y,
                popularityInfo.width, popularityInfo.height, width, height, spacing);

        float trendIconSize = popularityValue.height;

        // The trend icon is a square whose side equals the value's height, with its left edge 1.1
        // value-heights to the right of the value's centre.
        trendIcon.setLayout(popularityValue.centerX() + popularityValue.height * 1.1f, popularityValue.centerY() - trendIconSize / 2.0f,
                trendIconSize, trendIconSize, width, height, 0);

        // The level box mirrors the popularity box on the right-hand side, at centerX +
        // statOffset.
        levelInfo.layout(centerX + statOffset - popularityWidth / 2.0f, iconY - popularityHeight / 2.0f,
                popularityWidth, popularityHeight, width, height, infoSpacingH);

        // textWidth, titleHeight and infoOffset, computed from popularityInfo, are reused here.
        // This holds because both boxes are given the same width and height.
        this.levelTitle.setBounds(levelInfo.centerX() - textWidth / 2.0f, levelInfo.top() - titleHeight - infoOffset,
                textWidth, titleHeight, width, height, spacing);
        this.levelValue.setBounds(levelTitle.x, levelTitle.y - valueHeight - infoOffset,
                textWidth, valueHeight, width, height, spacing);
    }

    @Override
    public void layoutChildren() {
        int category = genre.category;

        // The card's fill color comes from the genre's category.
        backgroundPanel.setFillColor(Trait.getPositionArray(category, screen.game));

        nameLabel.setText(genre.getDescription());
        nameLabel.drawn = true;
        // Alpha is reset to full before it may be halved, because a card can be filled again for a
        // different genre.
        genreImage.setAlpha(1.0f);
        genreImage.setRegion(Trait.getIconRegion(screen.game, category));

        if (!genre.isActive)
            genreImage.setAlpha(0.5f);

        // stat3 picks the badge: exactly 5 shows badgeMax, 1 to 4 shows badgeLevel, and 0 or below
        // shows the faint empty badge.
        if (genre.stat3 == 5) {
            typeBadge.setRegion(screen.game.assets.badgeMax);
            typeBadge.setColor(screen.game.assets.primaryColor);
            typeBadge.setAlpha(1.0f);
        }
        else if (genre.stat3 >= 1) {
            typeBadge.setRegion(screen.game.assets.badgeLevel);
            typeBadge.setColor(screen.game.assets.primaryColor);
            typeBadge.setAlpha(1.0f);
        }
        else {
            typeBadge.setRegion(screen.game.assets.badgeEmpty);
            typeBadge.setColor(screen.game.assets.secondaryColor);
            typeBadge.setAlpha(0.35f);
        }

        if (genre.isActive) {
            this.popularityInfo.setInfo("GENRE POPULARITY",
                    "The more popular your active genre is, the bigger album sales you can expect and the more easily your fame will increase. However, popular genres make gaining new fans difficult, since the most devoted fans dislike mainstream music. Popularities shift throughout the game, both automatically and by your actions.",
                    screen.game, false, true);
        } else {
            this.popularityInfo.setInfo("NOT FOUNDED",
                    "This genre has begun to emerge, but it hasn't been officially discovered yet. If you develop this genre and publish a studio album before anyone else, you will become the founder of it and gain many loyal fans.",
                    screen.game, false, true);
        }

        typeLabel.setText(screen.game.texts.genreTypeName(category));
        // Category 2 maps to emotional and category 1 to aggressive. Every other value, including
        // 0, falls through to technical.
        if (genre.category == 2)
            typeLabel.setInfo("GENRE TYPE: EMOTIONAL",
                    "Emotional genres are happy, joyful, bright and sentimental. Fans of emotional genres prefer bands with good reputation.",
                    screen.game, false, true);
        else if (genre.category == 1)
           typeLabel.setInfo("GENRE TYPE: AGGRESSIVE",
                   "Aggressive genres are violent, scary and dark. Fans of aggressive genres prefer bands with bad reputation.",
                   screen.game, false, true);
        else
           typeLabel.setInfo("GENRE TYPE: TECHNICAL",
                   "Technical genres are psychedelic, abstract and scientific. Fans of technical genres don't care about your band's reputation.",
                   screen.game, false, true);

        levelValue.setText(genre.stat3 + "");
        levelValue.drawn = true;

        // These three start hidden, then exactly one of the two branches below shows its part: the
        // not-founded note, or the popularity title and value.
        popularityValue.drawn = false;
        popularityTitle.drawn = false;
        foundedNote.drawn = false;

        if (!genre.isActive) {
            foundedNote.drawn = true;
            foundedNote.setText("Not officially founded yet");
            foundedNote.setColor(screen.game.assets.negativeColor);
        } else {
            popularityValue.setText(genre.stat2 + "%");
            popularityTitle.drawn = true;
            popularityValue.drawn = true;
        }

        if (screen.game.genres.showTrends && genre.isActive) {
            // The up arrow needs a positive delta and stat2 below 100. So at 100% a positive delta
            // shows no icon, because the second test (delta < 0) also fails.
            if (screen.game.genres.getPopularityDelta(genre) > 0 && genre.stat2 < 100) {
                trendIcon.setRegion(screen.game.assets.trendUpIcon);
                trendIcon.setColor(screen.game.assets.positiveColor);
                trendIcon.drawn = true;
            } else if (screen.game.genres.getPopularityDelta(genre) < 0) {
                trendIcon.setRegion(screen.game.assets.trendDownIcon);
                trendIcon.setColor(screen.game.assets.negativeColor);
                trendIcon.drawn = true;
            } else {
                trendIcon.drawn = false;
            }
        } else {
            trendIcon.drawn = false;
        }

        // Effects are cast to String. Only the first two are shown, and an empty array leaves both
        // tags hidden.
        Array tags = genre.effects;

        firstTag.drawn = false;
        secondTag.drawn = false;

        if (tags.size > 0) {
            firstTag.drawn = true;
            firstTag.setText((String) tags.get(0));
        }

        if (tags.size > 1) {
            secondTag.drawn = true;
            secondTag.setText((String) tags.get(1));
        }

        // Highlighting needs both conditions: this must be the current genre and no transition may
        // be under way. Otherwise the tags and panel drop back to their plain look.
        if (genre == screen.game.genres.currentGenre && !screen.game.genres.isTransitioning()) {
            firstTag.setColor(highlightColor);
            secondTag.setColor(highlightColor);
            infoPanel.body.setAlpha(0.35f);
        } else {
            firstTag.setColor(screen.game.assets.primaryColor);
            secondTag.setColor(screen.game.assets.primaryColor);
            infoPanel.body.setAlpha(0.25f);
        }

        // Everything in the action area is hidden and disabled first, so that visibility left over
        // from an earlier genre does not carry over.
        this.headerPanel.drawn = false;
        this.actionButton.drawn = false;
        this.actionButton.setEnabled(false);
        this.levelBadge.drawn = false;
        developButton.drawn = false;
        switchButton.drawn = false;
        switchLabel.drawn = false;
        boolean canSwitch = true;

        // The fan cost is shown on levelBadge. The develop bar shows the required perks and the
        // switch bar shows the fan loss.
        int level = screen.game.genres.getFanCost(genre);
        levelBadge.setText("" + level);
        developButton.setText("" + screen.game.genres.getRequiredPerks());
        switchButton.setText("" + screen.game.genres.getFanLoss(genre));

        // Switching needs an idle session and canSelect to accept the genre; either check failing
        // blocks it.
        if (!screen.game.session.isIdle()) canSwitch = false;
        if (!screen.game.genres.canSelect(genre))
            canSwitch = false;
        if (canSwitch) {
            this.actionButton.setEnabled(canSwitch);
            this.actionButton.drawn = true;

            // A hidden genre offers to develop and shows the develop and switch bars. A visible
            // genre offers to switch and shows levelBadge instead.
            if (genre.isHidden)
                this.actionButton.setText("DEVELOP THIS GENRE");
            else
                this.actionButton.setText("SWITCH TO THIS GENRE");

            headerPanel.drawn = true;
            if (genre.isHidden) {
                developButton.drawn = true;
                switchButton.drawn = true;
            } else {
                levelBadge.drawn = true;
            }
        } else {
            // explain why the genre can't be switched to
            this.switchLabel.drawn = true;
            // Reasons are tried in order: current genre, then an album in progress, then a
            // transition under way. Only when none of these applies does the card blame cost and
            // show the cost bars.
            if (screen.game.genres.getCurrentGenre() == genre) {
                if (screen.game.genres.isTransitioning())
                    this.switchLabel.setText("You are switching to this genre");
                else
                    this.switchLabel.setText("This is your current genre");
            } else if (screen.game.studio.albumInProgress)
                switchLabel.setText("You can't switch genre while making an album");
            else if (screen.game.genres.isTransitioning())
                this.switchLabel.setText("You are already switching genre");
            else {
                this.switchLabel.setText("You can't afford to develop this genre");
                developButton.drawn = true;
                switchButton.drawn = true;
            }
        }

        // This runs after both branches, so a fan cost of 0 hides levelBadge even when the switch
        // branch has just shown it.
        if (level == 0)
            this.levelBadge.drawn = false;

        this.foundedByYouLabel.drawn = false;
        // isUpgraded takes priority. The prompt to make an album appears only for the current
        // genre when it is disabled and not yet active.
        if (genre.isUpgraded) {
            this.foundedByYouLabel.drawn = true;
            this.foundedByYouLabel.setText("Founded by you");
        } else if (screen.game.genres.getCurrentGenre() == genre
                && genre.isDisabled
                && !genre.isActive){
            this.foundedByYouLabel.drawn = true;
            this.foundedByYouLabel.setText("Make a studio album to found");
        }

        // Called so the new genre's pulse scale takes effect immediately, rather than waiting for
        // the next scale change.
        this.onScaleChange(0);
    }

    /**
     * Must run before layoutChildren; until then genre is null and layoutChildren would fail on
     * genre.category.
     */
    public void refreshGenre() {
        this.genre = screen.game.genres.findGenre(genreIndex);
    }
}
