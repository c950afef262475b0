/*
 * Builds one information row for AlbumReleaseScreen, showing a record contract (mode 0), a studio
 * (mode 1) or a promotion (mode 2), with the row picked by index. The constructor creates the
 * caption labels and value bars, decides by mode which of them are drawn and which join widgets,
 * and fills in text that stays fixed from the game's string and song tables. refresh sizes every
 * child from the background image and writes the row's offsets and sizes back into fields of the
 * screen. layoutChildren rewrites the values that are not fixed at construction, and in mode 0 it
 * switches between the value rows and the fame requirement.
 */
package com.a.a.ui;

import com.sellero.tycoon.GameUtil;
import com.a.a.widget.BarWidget;
import com.a.a.widget.ComposedWidget;
import com.a.a.widget.Group;
import com.a.a.widget.ScrollingLabel;

// Displays information about a record contract, studio or promotion option.
class ContractInfoPanel extends Group
{
    final AlbumReleaseScreen studio;

    /**
     * 0 is a record contract, 1 a studio and 2 a promotion; any other value keeps only the shared
     * widgets, with no text set, and refresh uses the two-row layout for it.
     */
    int mode;
    /**
     * Row into the per-mode tables (captions, subheadings or headlines, plus the song-state
     * arrays) and the argument passed to the songState queries in layoutChildren.
     */
    int index;
    ScrollingLabel headerRow;
    ScrollingLabel costRow;
    ScrollingLabel secondRow;
    ScrollingLabel thirdRow;
    /**
     * These bars sit to the right of costRow, secondRow and thirdRow. royaltyValue shows the time
     * in mode 1 and the fan sales in mode 2, despite its name.
     */
    BarWidget costValue;
    BarWidget royaltyValue;
    BarWidget bonusValue;
    /**
     * Used only in mode 0, where layoutChildren draws it instead of the cost and royalty rows
     * while the label is unavailable.
     */
    ScrollingLabel requirementRow;

    public ContractInfoPanel (AlbumReleaseScreen studio, int mode, int index)
    {
        super();
        this.studio = studio;
        // The background image is the reference for every size and position in refresh; its
        // background is set up here but left disabled.
        this.image = new ComposedWidget(32, studio.game);
        image.setBackground(true, true, true, 0.13f, studio.game.assets.accentColor);
        image.setBackgroundEnabled(false);

        this.mode = mode;
        this.index = index;
        float[] tint = studio.game.assets.defaultColor;

        headerRow = new ScrollingLabel(studio.game, studio.game.fontCache.headerFont, studio.game.assets.accentColor, 19, 0.2f, 1, 0);
        headerRow.frame.setAlpha(0.55f);
        headerRow.frame.setTint(tint);

        // The three caption rows share a font, colours and the screen's lowerRatio; which of them
        // are drawn or receive a description is decided per mode below.
        costRow = new ScrollingLabel(studio.game, studio.game.fontCache.bodyFont, tint, 19, studio.lowerRatio, 1, 0);
        costRow.frame.setTint(studio.game.assets.accentColor);
        costRow.frame.applyFlags(true, false);
        secondRow = new ScrollingLabel(studio.game, studio.game.fontCache.bodyFont, tint, 19, studio.lowerRatio, 1, 0);
        secondRow.frame.setTint(studio.game.assets.accentColor);
        secondRow.frame.applyFlags(true, false);
        thirdRow = new ScrollingLabel(studio.game, studio.game.fontCache.bodyFont, tint, 19, studio.lowerRatio, 1, 0);
        thirdRow.frame.setTint(studio.game.assets.accentColor);
        thirdRow.frame.applyFlags(true, false);
        costValue = new BarWidget(studio.game, 6);
        costValue.setTextColors(studio.game.assets.accentColor);
        costValue.overlayIcon.setTint(tint);

        royaltyValue = new BarWidget(studio.game, 6);
        royaltyValue.setTextColors(studio.game.assets.accentColor);
        royaltyValue.overlayIcon.setTint(tint);
        bonusValue = new BarWidget(studio.game, 6);
        bonusValue.setTextColors(studio.game.assets.accentColor);
        bonusValue.overlayIcon.setTint(tint);
        if (GameUtil.hideHud)
        {
            costValue.setInnerAlpha(0.6f);
            royaltyValue.setInnerAlpha(0.6f);
            bonusValue.setInnerAlpha(0.6f);
        }
        // The overlay icons take the screen's upperRatio as their alpha, so all three bars match.
        costValue.overlayIcon.setAlpha(studio.upperRatio);
        royaltyValue.overlayIcon.setAlpha(studio.upperRatio);
        bonusValue.overlayIcon.setAlpha(studio.upperRatio);

        requirementRow = new ScrollingLabel(studio.game, studio.game.fontCache.headerFont, studio.game.assets.highlightColor, 5, 0.5f, 1, 0);
        requirementRow.frame.setTint(studio.game.assets.accentColor);

        // drawables is rebuilt so only these six widgets plus the per-mode additions are drawn;
        // thirdRow and bonusValue are added only in mode 1, and requirementRow only in mode 0.
        drawables.clear();
        drawables.add(image);
        drawables.add(headerRow);
        drawables.add(costRow);
        drawables.add(secondRow);
        drawables.add(costValue);
        drawables.add(royaltyValue);

        // Promotion info.
        if (mode == 2)
        {
            costValue.setIconRegion(studio.game.assets.moneyIcon);
            royaltyValue.setIconRegion(studio.game.assets.rewardIcon);

            costRow.setText("COST");
            secondRow.setText("PUBLICITY");
            // In this mode only secondRow gets an explanatory text and is added to widgets;
            // royaltyValue's text is left for layoutChildren to fill with fan sales.
            secondRow.init(null, "No matter how bad your album is, you can always increase its sales by making it more known to the public. Album's starting publicity depends on your band's fame and the amount of advertising you have bought. You can increase album's publicity by releasing singles, making an album tour, performing PR actions and by winning awards.", studio.game, false, true);
            widgets.add(secondRow);

            headerRow.setText(studio.game.strings.headlines[index]);

            // fanLimits gives the promotion cost. Zero is shown as it is, and any other value gets
            // a leading minus, so a cost of 2500 appears as "-" followed by 2500 with thousands
            // separators.
            int cost = studio.game.songState.fanLimits[index];
            String cashText = GameUtil.addThousandsSeparatorsInt(cost);
            if (cost == 0) costValue.setPrimaryText(cashText);
            else costValue.setPrimaryText("-" + cashText);
        }

        // Studio info.
        else if (mode == 1)
        {
            costRow.setText("COST");
            secondRow.setText("TIME");
            // Only the studio mode uses the third caption, and only that caption receives a
            // description and joins widgets here.
            thirdRow.setText("BONUS");
            thirdRow.init(null, "Ths is how much this studio will increase your artists' chances to produce recordpoints.", studio.game, false, true);
            widgets.add(thirdRow);

            costValue.setIconRegion(studio.game.assets.moneyIcon);
            royaltyValue.setIconRegion(studio.game.assets.fameIcon);
            bonusValue.setIconRegion(studio.game.assets.bonusIcon);

            headerRow.setText(studio.game.strings.subheadings[index]);

            drawables.add(bonusValue);
            drawables.add(thirdRow);

            // sellPrice is the studio's cost, shown with the same zero-or-minus rule as the
            // promotion cost, and durations supplies the time value.
            int cost = studio.game.songState.sellPrice[index];
            String cashText = GameUtil.addThousandsSeparatorsInt(cost);
            if (cost == 0) costValue.setPrimaryText(cashText);
            else costValue.setPrimaryText("-" + cashText);

            // For any index other than 4 the bonus text comes from PRICE_LABELS; for index 4 the
            // percentage is also rewritten in layoutChildren, so later changes to bonusPercent
            // show up.
            royaltyValue.setPrimaryText("" + studio.game.songState.durations[index]);

            // Index 4 shows the band's bonus percentage.
            if (index == 4) bonusValue.setPrimaryText("+" + studio.game.bandState.bonusPercent + "%");
            else bonusValue.setPrimaryText(studio.game.songState.PRICE_LABELS[index]);
        }

        // Record contract info.
        else if (mode == 0)
        {
            // Contract rows start with no values: the advance and the royalty are filled in by
            // layoutChildren, and only after isLabelAvailable returns true.
            headerRow.setText(studio.game.strings.captions[index]);

            drawables.add(requirementRow);

            costRow.setText("FOR EXPENSES");
            secondRow.setText("ROYALTY");

            costValue.setIconRegion(studio.game.assets.moneyIcon);
            royaltyValue.setIconRegion(studio.game.assets.moneyIcon);
            // themeLimits gives the fame level the label needs; a value of 3 reads "REQUIRES FAME
            // LEVEL 3".
            requirementRow.setText(String.format("REQUIRES FAME LEVEL %d", Integer.valueOf(studio.game.songState.themeLimits[index])));

            // The last option represents the band's own label.
            if (index == 6)
            {
                // For the band's own label the captions set just above are replaced with COST and
                // PROFIT, and the cost row explains self-production instead of a label advance.
                costRow.init(null, "This is how much it will cost to produce the album by yourself. The cost depends on your fame and fans level.", studio.game, false, true);
                costRow.setText("COST");
                secondRow.setText("PROFIT");
            }
            else
            {
                costRow.init(null, "The amount of money this record label will give you for recording and advertising. Any extra costs will have to come out of your pocket.", studio.game, false, true);
                costRow.setText("FOR EXPENSES");
                secondRow.setText("ROYALTY");
            }
            // Both caption rows join widgets in every contract row, whatever the index.
            secondRow.init(null, "The amount of money you will receive for each sold copy of this record.", studio.game, false, true);
            widgets.add(costRow);
            widgets.add(secondRow);
        }
    }

    @Override
    public void refresh (boolean center)
    {
        // super.refresh runs first so that image already has its new bounds when the sizes below
        // are taken from it.
        super.refresh(center);

        // All spacing scales with the image. For a 500 by 100 image at x 0: padding is 8,
        // leftPadding is 6, the header is 180 wide and 84 high, and gap is 8.4.
        float padding = 0.08f * image.height;
        float leftPadding = 0.06f * image.height;
        float leftWidth = 0.36f * image.width;

        float gap = 0.10f * (image.height - 2 * padding);
        headerRow.setBounds(image.x + padding, image.getCenterY() - (image.height - 2 * padding) / 2, leftWidth, image.height - 2 * padding, textureOffsetX, textureOffsetY, gap);

        float valueHeight = 0.30f * image.height;
        // The details area is what lies to the right of the header, minus two leftPaddings, with
        // 45% going to captions and the rest, minus one leftPadding, to the bars. With the numbers
        // above, the header ends at 188, detailsWidth is 300, the captions are 135 wide and the
        // bars are 159 wide, all 30 high.
        float detailsWidth = image.getRight() - headerRow.getRight() - 2 * leftPadding;
        float detailsPanelWidth = 0.45f * detailsWidth;
        float detailsCardWidth = detailsWidth - detailsPanelWidth - leftPadding;
        gap = 0.25f * valueHeight;
        float xHead = headerRow.getRight() + leftPadding;

        // Studio rows are centred at 5/6, 1/2 and 1/6 of the image height. The other modes centre
        // two rows at 0.7 and 0.3, so in a 100-high image the cost row's bottom is at 55 and the
        // second row's is at 15.
        if (mode == 1)
        {
            // Three rows as compared to two rows.
            costRow.setBounds(xHead, image.y + image.height * 0.8333333f - valueHeight / 2, detailsPanelWidth, valueHeight, width, height, gap);
            costValue.setLayout(costRow.getRight() + leftPadding, costRow.y, detailsCardWidth, costRow.height, width, height, gap);
            secondRow.setBounds(xHead, image.y + image.height / 2 - valueHeight / 2, detailsPanelWidth, valueHeight, width, height, gap);
            royaltyValue.setLayout(secondRow.getRight() + leftPadding, secondRow.y, detailsCardWidth, secondRow.height, width, height, gap);
            thirdRow.setBounds(xHead, image.y + image.height * 0.16666667f - valueHeight / 2, detailsPanelWidth, valueHeight, width, height, gap);
            bonusValue.setLayout(thirdRow.getRight() + leftPadding, thirdRow.y, detailsCardWidth, thirdRow.height, width, height, gap);
        }
        else
        {
            costRow.setBounds(xHead, image.y + image.height * 0.7f - valueHeight / 2, detailsPanelWidth, valueHeight, width, height, gap);
            costValue.setLayout(costRow.getRight() + leftPadding, costRow.y, detailsCardWidth, costRow.height, width, height, gap);
            secondRow.setBounds(xHead, image.y + image.height * 0.3f - valueHeight / 2, detailsPanelWidth, valueHeight, width, height, gap);
            royaltyValue.setLayout(secondRow.getRight() + leftPadding, secondRow.y, detailsCardWidth, secondRow.height, width, height, gap);
        }

        // Push offsets and sizes to the owning screen.
        studio.offsetA = costRow.x - image.x;
        // Each panel's refresh writes the same screen fields, so they hold the last panel
        // refreshed. The x offsets, widths and row height don't depend on mode, so panels of equal
        // size write equal values.
        studio.offsetB = costValue.x - image.x;
        studio.sizeA = costRow.width;
        studio.sizeB = costValue.width;
        studio.rowHeight = costRow.height;

        // The requirement text spans the full inner height of the header and the whole details
        // width, centred on the header so it fills the space the value rows leave empty.
        valueHeight = 1.00f * (image.height - 2 * padding);
        requirementRow.setBounds(headerRow.getRight() + leftPadding, headerRow.getCenterY() - valueHeight / 2, detailsWidth, valueHeight, width, height, gap);
    }

    @Override public void layoutChildren ()
    {
        // Update values on the fly.
        if (mode == 2)
        {
            // The promotion's fan sales are read again on every call and prefixed with a plus
            // sign.
            royaltyValue.setPrimaryText("+" + studio.game.songState.getFanSales(index));
        }
        else if (mode == 1)
        {
            // Index 4 shows the band's bonus percentage.
            if (index == 4) bonusValue.setPrimaryText("+" + studio.game.bandState.bonusPercent + "%");
        }
        else if (mode == 0)
        {
            // Requirement met.
            if (studio.game.songState.isLabelAvailable(index))
            {
                // With the label available, the requirement is hidden and the four value widgets
                // are shown; the else branch swaps these flags.
                requirementRow.drawn = false;
                costRow.drawn = true;
                secondRow.drawn = true;
                costValue.drawn = true;
                royaltyValue.drawn = true;

                // The sign is added by hand: a negative advance such as -1500 is negated before
                // formatting and given a minus sign, a positive one gets a plus, and zero gets no
                // sign.
                int advance = studio.game.songState.getLabelCost(index);
                if (advance == 0) costValue.setPrimaryText(GameUtil.addThousandsSeparatorsInt(advance));
                else if (advance >= 0)
                    costValue.setPrimaryText("+" + GameUtil.addThousandsSeparatorsInt(advance));
                else costValue.setPrimaryText("-" + GameUtil.addThousandsSeparatorsInt(-advance));

                // The sales figure per copy is formatted to tenths and always shown with a plus
                // sign.
                royaltyValue.setPrimaryText("+" + GameUtil.formatTenths(studio.game.songState.getLabelSales(index)));
            }

            // Need higher fame level for this contract.
            else
            {
                requirementRow.drawn = true;
                costRow.drawn = false;
                secondRow.drawn = false;
                costValue.drawn = false;
                royaltyValue.drawn = false;
            }
        }
    }
}
