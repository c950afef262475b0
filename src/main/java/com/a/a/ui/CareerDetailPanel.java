/*
 * Shows one hall-of-fame table of up to eight ranked entries for a fixed difficulty and career
 * type. The constructor builds a header backdrop, eight CareerRow children, two column dividers
 * and a heading row. refresh places them on a grid and passes each row the heading labels' x and
 * width so the columns line up. layoutChildren copies the achievements list into the rows.
 */
package com.a.a.ui;

import com.sellero.tycoon.SavedEntry;
import com.sellero.tycoon.GameUtil;
import com.a.a.widget.Group;
import com.a.a.widget.ImageWidget;
import com.a.a.widget.Margins;
import com.a.a.widget.ScrollingLabel;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

class CareerDetailPanel extends Group {
    /**
     * Zero selects the longest-careers title and passes true as the list flag in layoutChildren;
     * any other value selects fastest revenges and passes false.
     */
    int careerType;
    int difficulty;
    ImageWidget header;
    Array rows;
    final HallOfFameScreen owner;
    ImageWidget leftDivider;
    ImageWidget rightDivider;
    ScrollingLabel titleLabel;
    ScrollingLabel valueLabel;

    public CareerDetailPanel(HallOfFameScreen owner, int difficulty2, int careerType2) {
        this.owner = owner;
        setImage(owner.game);
        difficulty = difficulty2;
        careerType = careerType2;
        header = new ImageWidget(owner.game, owner.game.assets.panelBackground, owner.game.assets.highlightColor);
        header.setAlpha(0.25f);
        drawables.add(header);
        rows = new Array();
        for (int i = 0; i < 8; i++) {
            CareerRow row = new CareerRow(owner, i);
            rows.add(row);
            drawables.add(row);
        }
        leftDivider = new ImageWidget(owner.game, owner.game.assets.dividerTexture, owner.game.assets.textColor);
        rightDivider = new ImageWidget(owner.game, owner.game.assets.dividerTexture, owner.game.assets.textColor);
        drawables.add(leftDivider);
        drawables.add(rightDivider);
        titleLabel = new ScrollingLabel(owner.game, owner.game.fontCache.headerFont, owner.game.assets.textColor, 0, 0.5f, 1, 0);
        valueLabel = new ScrollingLabel(owner.game, owner.game.fontCache.headerFont, owner.game.assets.textColor, 0, 0.5f, 1, 0);
        if (careerType == 0) {
            ScrollingLabel scrollingLabel = titleLabel;
            scrollingLabel.setText(String.format("LONGEST CAREERS, %s DIFFICULTY", owner.game.strings.difficultyName(difficulty)));
        } else {
            ScrollingLabel scrollingLabel2 = titleLabel;
            scrollingLabel2.setText(String.format("FASTEST REVENGES, %s DIFFICULTY", owner.game.strings.difficultyName(difficulty)));
        }
        ScrollingLabel scrollingLabel3 = valueLabel;
        scrollingLabel3.setText("YEARS");
        drawables.add(titleLabel);
        drawables.add(valueLabel);
    }

    @Override
    public void refresh(boolean force) {
        super.refresh(force);
        // The grid has one column and rows.size + 1 cells: the first cell holds the heading
        // labels, and row i sits one step below that for each index, at startY - (i + 1) * stepY.
        Margins mt = GameUtil.layoutGrid(image.width, image.height, image.x, image.y, 1, rows.size + 1, image.height * 0.025f, 0.0f, image.height * 0.015f, 0.0f, true, false, 0.0f, 0.0f);
        // The value column is the smaller of four cell heights and a quarter of the cell width,
        // and the title column gets what is left after that width is reserved twice, once for the
        // value and once for the rank number. For a 400 by 30 cell: min(120, 100) = 100, title
        // width 400 - 100 - 100 = 200, value at startX + 300, title at startX + 100.
        float valueTextSize = Math.min(mt.cellHeight * 4.0f, mt.cellWidth * 0.25f);
        float labelTextSize = (mt.cellWidth - valueTextSize) - valueTextSize;
        // The heading labels are offset from the grid's first cell by a tenth of a cell height.
        float verticalPadding = mt.cellHeight * 0.1f;
        valueLabel.setBounds((mt.startX + mt.cellWidth) - valueTextSize, mt.startY - verticalPadding, valueTextSize, mt.cellHeight, width, height, mt.cellHeight * 0.2f);
        titleLabel.setBounds(valueLabel.x - labelTextSize, mt.startY - verticalPadding, labelTextSize, mt.cellHeight, width, height, 0.2f * mt.cellHeight);
        for (int i = 0; i < rows.size; i++) {
            ((CareerRow) rows.get(i)).layoutRow(mt.startX, mt.startY - (((float) (i + 1)) * mt.stepY), mt.cellWidth, mt.cellHeight, width, height, valueLabel.x, valueLabel.width, titleLabel.x, titleLabel.width);
        }
        // Each divider is a bar as wide as a tenth of a cell height and 95% of the panel height,
        // centred on the left edge of the title or value column so it separates rank, name and
        // value.
        float dividerWidth = mt.cellHeight * 0.1f;
        float h = image.height * 0.95f;
        float dividerY = image.getCenterY() - (h / 2.0f);
        leftDivider.layout(titleLabel.x - (dividerWidth / 2.0f), dividerY, dividerWidth, h, width, height, textureScale);
        rightDivider.layout(valueLabel.x - (dividerWidth / 2.0f), dividerY, dividerWidth, h, width, height, textureScale);
        // The header backdrop covers the central 90% of the panel in each direction.
        header.setSizeAndPosition(image.getCenterX(), image.getCenterY(), image.width * 0.9f, image.height * 0.9f);
    }

    @Override
    public void update(float dt) {
        image.update(dt);
        Iterator<CareerRow> it = rows.iterator();
        while (it.hasNext()) {
            it.next().updateAnimation(dt);
        }
        valueLabel.update(dt);
        titleLabel.update(dt);
        header.update(dt);
        rightDivider.update(dt);
        leftDivider.update(dt);
    }

    @Override
    public void layoutChildren() {
        // Rows past the end of the list, including every row when the list is empty, receive null
        // and show dashes; entries after the eighth are not shown.
        Array list = owner.game.achievements.getList(difficulty, careerType == 0);
        for (int i = 0; i < rows.size; i++) {
            if (i < list.size) {
                ((CareerRow) rows.get(i)).setCareerData((SavedEntry) list.get(i));
            } else {
                ((CareerRow) rows.get(i)).setCareerData((SavedEntry) null);
            }
        }
    }
}
