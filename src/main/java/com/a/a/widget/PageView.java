/*
 * Shows a set of Group pages one at a time and scrolls between them by dragging, by step codes
 * passed to touchDown, or by calls to scrollToPage and jumpToPage. A float scrollPosition in page
 * units drives the scrolling: applyPosition turns it into per-page offsets, updatePageVisibility
 * marks the two pages it straddles as drawn, and animate eases it toward targetIndex on each
 * update until selectPage settles on one page and notifies the scroll listener. Input runs as a
 * press in mouseUp, drag tracking in hover and a release in touchDown, which snaps to a page and
 * tells the page listener. When caching is on, drawPages renders drawn pages into framebuffer
 * slots and draw blits those textures instead of drawing the pages live; framebuffers are first
 * created by refreshBuffers(true), reached through refresh, activate or restoreBuffers after init.
 */
package com.a.a.widget;

import com.sellero.tycoon.Game;
import com.sellero.tycoon.GameUtil;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * PageView manages a set of pages (Group instances) and animates
 * transitions between them. Supports a horizontal/vertical mode
 * and a render-to-texture cache for the pages.
 */
public class PageView extends Widget {
    /**
     * Pages in index order; the position in this array is the page index used by scrollPosition,
     * cacheSlots and both listeners.
     */
    public Array pages = new Array();
    /**
     * Set by initBuffers and cleared when a framebuffer cannot be created; together with
     * GameUtil.vsync it gates every cache path.
     */
    public boolean cacheEnabled = false;

    /**
     * Told the settled page index each time selectPage runs.
     */
    ActionListener scrollListener;
    Group currentPage;
    com.badlogic.gdx.graphics.g2d.Sprite[] textures;
    com.badlogic.gdx.graphics.glutils.FrameBuffer[] buffers;
    PageListener pageListener;
    /**
     * For each cache slot, the index of the page last rendered into it, or -1 when the slot is
     * free.
     */
    int[] cacheSlots;
    /**
     * Position in page units, so 1.5 is halfway between pages 1 and 2; multiplied by pageSize to
     * get the pixel offset.
     */
    float scrollPosition;
    float pageSize;
    /**
     * Page index the animation heads for; scrollToPage and selectPage set it together with
     * currentIndex.
     */
    float targetIndex;
    /**
     * scrollPosition captured when a drag starts; drag travel is added to it.
     */
    float dragOrigin;
    /**
     * Pointer position at the press, then reset to the point where the drag threshold was crossed.
     */
    float touchX;
    float touchY;
    int bufferHeight;
    int bufferWidth;
    /**
     * Highest valid page index, i.e. the page count minus one as set by addPage.
     */
    int pageCount;
    int currentIndex;
    /**
     * Index last settled on; scrollToPage plays no click when heading back to it.
     */
    int lastIndex;
    int mode;
    int cacheSize;
    float zoom = 1.0f;
    boolean vertical;
    boolean animating;
    boolean dragging;

    public PageView(boolean vertical, Game stage) {
        this.context = stage;
        this.vertical = vertical;
        this.touchable = true;
        this.drawn = true;
        this.active = true;
        // Mode 4 is the only value for which scrollToPage plays the page click sound.
        setMode(4);
    }

    /**
     * Renders a single page into its off-screen cache buffer.
     */
    private void renderPage(int slot, int pi, com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
        // Indexes beyond the pages are skipped, so the slot keeps its old entry.
        if (pi < this.pages.size) {
            this.buffers[slot].begin();
            // Clears the framebuffer first so the page is not drawn over the slot's previous
            // contents.
            com.badlogic.gdx.Gdx.gl.glClear(16640);
            Group page = (Group) this.pages.get(pi);
            camera.viewportWidth = this.width;
            camera.viewportHeight = this.height;
            // The camera follows the page's current offset along the scroll axis, so the page
            // lands at the buffer origin and draw can place the texture at that same offset.
            if (this.vertical) {
                camera.position.set(this.x + (this.width / 2.0f) + page.offsetX, this.y + (this.height / 2.0f), 0.0f);
            } else {
                camera.position.set(this.x + (this.width / 2.0f), this.y + (this.height / 2.0f) + page.offsetY, 0.0f);
            }
            camera.update();
            batch.setProjectionMatrix(camera.combined);
            batch.enableBlending();
            batch.begin();
            page.draw(batch);
            batch.end();
            this.buffers[slot].end();
            // Recorded after rendering so draw and drawPages find this page in the slot.
            this.cacheSlots[slot] = pi;
        }
    }

    @Override
    public void needsRedraw() {
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().needsRedraw();
        }
    }

    public void animate(float delta) {
        if (this.animating) {
            // Moving forward: the step shrinks with the remaining distance; overshooting clamps to
            // the target and settles with the end-of-scroll sound, otherwise the two straddled
            // pages stay visible. The backward branch mirrors this.
            if (this.scrollPosition < this.targetIndex) {
                this.scrollPosition += animationSpeed() * delta;
                if (this.scrollPosition > this.targetIndex) {
                    this.scrollPosition = this.targetIndex;
                    selectPage(this.currentIndex);
                    this.context.audioMixer.onScrollEnd();
                } else {
                    updatePageVisibility();
                }
                applyPosition();
            } else if (this.scrollPosition > this.targetIndex) {
                this.scrollPosition -= animationSpeed() * delta;
                if (this.scrollPosition < this.targetIndex) {
                    this.scrollPosition = this.targetIndex;
                    selectPage(this.currentIndex);
                    this.context.audioMixer.onScrollEnd();
                } else {
                    updatePageVisibility();
                }
                applyPosition();
            } else {
                selectPage(this.currentIndex);
            }
        }
    }

    @Override
    public void update(float delta) {
        animate(delta);
    }

    public void layout(float x, float y, float width, float height, float displayWidth, float displayHeight, float contentScale) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().layout(x, y, width, height, displayWidth, displayHeight, contentScale);
        }
        // Cache buffer size is a GameUtil cell limit scaled by the widget's share of the display;
        // existing buffers of another size are recreated here, but missing ones are not created.
        this.bufferWidth = (int) (GameUtil.maxCellHeight * (width / displayWidth));
        this.bufferHeight = (int) (GameUtil.maxCellWidth * (height / displayHeight));
        refreshBuffers(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void touchDragged(int button, float screenX, float screenY) {
        if (this.drawn && this.active && this.currentPage != null) {
            this.currentPage.touchDragged(button, screenX, screenY);
        }
    }

    public void setScrollListener(ActionListener listener) {
        this.scrollListener = listener;
    }

    public void addPage(Group page) {
        Group group = page;
        this.pages.add(group);
        // pageCount holds the highest index, so adding a third page sets it to 2.
        setPageCount(this.pages.size - 1);
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * Overloads resolve by argument type: an ActionListener always becomes the scroll listener and
     * a PageListener the page listener, whatever the method name.
     */
    public void setPageListener(ActionListener listener) {
        setScrollListener(listener);
    }

    public void setScrollListener(PageListener listener) {
        setPageListener(listener);
    }

    /**
     * Renders each visible page that has no cache slot yet into a free slot.
     */
    public void drawPages(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
        if (!this.drawn || !this.cacheEnabled || !GameUtil.vsync) {
            return;
        }
        // Frees slots whose page is no longer drawn, so once a scroll settles the outgoing page's
        // slot can be reused.
        for (int s = 0; s < this.cacheSize; s++) {
            int cachedPage = this.cacheSlots[s];
            if (cachedPage >= 0 && !((Group) this.pages.get(cachedPage)).drawn) {
                this.cacheSlots[s] = -1;
            }
        }
        int i = 0;
        while (i < this.pages.size) {
            if (((Group) this.pages.get(i)).drawn) {
                int slot = 0;
                boolean found = false;
                // Looks for a slot already holding page i; when there is none, slot ends equal to
                // cacheSize.
                while (true) {
                    if (slot >= this.cacheSize) {
                        break;
                    } else if (this.cacheSlots[slot] == i) {
                        found = true;
                        break;
                    } else {
                        slot++;
                    }
                }
                if (!found) {
                    // Takes the first free slot; when every slot is busy the page gets none and
                    // draw falls back to drawing it live.
                    if (slot == cacheSize) {
                        slot = -1;
                        for (int c = 0; c < cacheSize; c++) {
                            if (cacheSlots[c] == -1) {
                                slot = c;
                                break;
                            }
                        }
                    }
                    if (slot != -1) {
                        renderPage(slot, i, batch, camera);
                    }
                }
            }
            i++;
        }
    }

    public void render(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.OrthographicCamera camera) {
        drawPages(batch, camera);
    }

    public void refreshBuffers(boolean force) {
        if (!this.cacheEnabled || !GameUtil.vsync) {
            return;
        }
        // Existing buffers of the wrong size are recreated, missing ones only when force is set;
        // the cache is cleared afterwards so the drawn pages are re-rendered into the new buffers.
        for (int i = 0; i < this.cacheSize; i++) {
            if (this.buffers[i] != null) {
                if (this.buffers[i].getHeight() != this.bufferHeight || this.buffers[i].getWidth() != this.bufferWidth) {
                    createBuffer(i);
                }
            } else if (force) {
                createBuffer(i);
            }
        }
        clearCache();
    }

    /**
     * Steps one page from the rounded position. Off the vertical setting a 0.25 bias applies: at
     * scrollPosition 2.3, code 2 gives round(2.05)+1 = 3 and code 0 gives round(2.55)-1 = 2; with
     * vertical set, codes 3 and 1 round plainly, giving 3 and 1.
     */
    private boolean scrollByKey(int keycode, float delta) {
        if (this.vertical) {
            if (keycode == 3) {
                scrollToPage(Math.round(this.scrollPosition) + pageStep(delta));
                return true;
            } else if (keycode == 1) {
                scrollToPage(Math.round(this.scrollPosition) - pageStep(delta));
                return true;
            }
        } else if (keycode == 2) {
            scrollToPage(pageStep(delta) + Math.round(this.scrollPosition - 0.25f));
            return true;
        } else if (keycode == 0) {
            scrollToPage(Math.round(0.25f + this.scrollPosition) - pageStep(delta));
            return true;
        }
        return false;
    }

    @Override
    public boolean pointerMoved(float x, float y) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int button, float delta) {
        if (!this.drawn || !this.active) {
            return false;
        }
        // Ends a press begun in mouseUp: a matching step code scrolls one page, otherwise a drag
        // in progress snaps to the nearest page, so a release at 2.6 scrolls to 3; either way the
        // page listener hears the new target index.
        if (this.pressed && this.pageListener != null) {
            if (scrollByKey(button, delta)) {
                this.pressed = false;
                this.dragging = false;
                this.pageListener.onPageChanged(this.currentIndex);
                return true;
            } else if (this.dragging) {
                scrollToPage(Math.round(this.scrollPosition));
                this.pageListener.onPageChanged(this.currentIndex);
                this.pressed = false;
                this.dragging = false;
                return true;
            }
        }
        // No scroll happened: clear the press and pass the release to the current page only if it
        // lies inside this widget.
        this.pressed = false;
        this.dragging = false;
        return tapAt(x, y) && this.currentPage != null && this.currentPage.onTouch(x, y);
    }

    @Override
    public boolean touchUp(float x, float y, boolean inside) {
        return this.drawn && this.active && this.currentPage != null && this.currentPage.touchUp(x, y, inside);
    }

    @Override
    public void setParentAlpha(float alpha) {
        this.parentAlpha = alpha;
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().setParentAlpha(alpha);
        }
    }

    /**
     * Moves straight to a page with no animation or sound; selectPage leaves only that page drawn,
     * so applyPosition then offsets just that one. An index outside the pages leaves no current
     * page.
     */
    public void jumpToPage(int index) {
        this.scrollPosition = index;
        selectPage(index);
        applyPosition();
    }

    public void setPage(int index) {
        jumpToPage(index);
    }

    @Override
    public boolean mouseDown(float x, float y) {
        return false;
    }

    /**
     * Always one page, whatever delta is.
     */
    private int pageStep(float delta) {
        return 1;
    }

    /**
     * Turns a pixel offset into each drawn page's offset: page i sits at value minus i page sizes,
     * so with pageSize 400 and value 500 page 1 is at 100 and page 2 at -300. Off the vertical
     * setting value is first clamped to 0..pageSize*pageCount; pages not drawn keep their old
     * offsets.
     */
    private void setScrollOffset(float value) {
        if (this.vertical) {
            if (value > 0.0f) {
                value = 0.0f;
            } else if (value < this.pageSize * this.pageCount) {
                value = this.pageSize * this.pageCount;
            }
        } else if (value < 0.0f) {
            value = 0.0f;
        } else if (value > this.pageSize * this.pageCount) {
            value = this.pageSize * this.pageCount;
        }
        for (int i = 0; i < this.pages.size; i++) {
            Group page = (Group) this.pages.get(i);
            if (page.drawn) {
                if (this.vertical) {
                    page.setOffsetX(value - (this.pageSize * i));
                } else {
                    page.setOffsetY(value - (this.pageSize * i));
                }
            }
        }
    }

    public void setPageSize(float size) {
        if (this.vertical) {
            this.pageSize = size;
        } else {
            this.pageSize = size;
        }
        applyPosition();
    }

    public void setPageCount(int count) {
        this.pageCount = count;
    }

    public void scrollToPage(int index) {
        // Clamps to 0..pageCount, so -1 becomes 0 and anything past the last page becomes
        // pageCount.
        if (index < 0) {
            index = 0;
        } else if (index > this.pageCount) {
            index = this.pageCount;
        }
        // Click only for a real change of target that is not back to the last settled page, and
        // only in mode 4.
        if (this.currentIndex != index && index != this.lastIndex && this.mode == 4) {
            this.context.audioMixer.playClickPageholder();
        }
        this.animating = true;
        this.currentIndex = index;
        this.targetIndex = index;
        // Disables every page's children and clears hover and press flags so no widget keeps a
        // stale highlight or takes input while pages slide; selectPage re-enables the settled
        // page.
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            Group page = it.next();
            page.childrenEnabled = false;
            Iterator<Widget> it2 = page.widgets.iterator();
            while (it2.hasNext()) {
                Widget child = it2.next();
                child.hovered = false;
                child.pressed = false;
            }
        }
        this.context.updateMusicState();
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        if (this.drawn) {
            for (int i = 0; i < this.pages.size; i++) {
                Group page = (Group) this.pages.get(i);
                if (page.drawn) {
                    // Uses the cached texture when a slot holds this page, placed at the page's
                    // offset along the scroll axis; otherwise the page is drawn live. drawTree
                    // runs in both cases.
                    int slot = -1;
                    if (this.cacheEnabled && GameUtil.vsync) {
                        int s = 0;
                        while (true) {
                            if (s < this.cacheSize) {
                                if (this.cacheSlots[s] == i) {
                                    slot = s;
                                    break;
                                }
                                s++;
                            } else {
                                break;
                            }
                        }
                    }
                    if (slot != -1) {
                        if (this.vertical) {
                            this.context.assets.drawRegion(this.textures[slot], batch, this.x + page.offsetX, this.y, 1.0f, this.context.assets.defaultColor, false);
                        } else {
                            this.context.assets.drawRegion(this.textures[slot], batch, this.x, this.y + page.offsetY, 1.0f, this.context.assets.defaultColor, false);
                        }
                    } else {
                        page.draw(batch);
                    }
                    page.drawTree(batch);
                }
            }
        }
    }

    @Override
    public boolean mouseUp(float x, float y) {
        boolean consumed = false;
        // Starts a press: stores the touch point for the drag threshold in hover and clears an
        // earlier drag. While animating the press is consumed, so a page cannot be tapped
        // mid-slide.
        if (this.drawn && this.active && tapAt(x, y)) {
            this.pressed = true;
            this.touchX = x;
            this.touchY = y;
            this.dragging = false;
            if (this.animating) {
                consumed = true;
            } else if (this.currentPage != null && this.currentPage.mouseUp(x, y)) {
                consumed = true;
            }
        }
        return consumed;
    }

    @Override
    public boolean hover(float x, float y) {
        if (!this.drawn || !this.active) {
            return false;
        }
        if (this.pressed && this.pageListener != null) {
            // Dragging: position is the drag origin plus pixel travel over page size, so with
            // pageSize 400 a 100-pixel move adds 0.25 page; visibility and offsets follow at once.
            if (this.dragging) {
                if (this.vertical) {
                    this.scrollPosition = ((x - this.touchX) / this.pageSize) + this.dragOrigin;
                    updatePageVisibility();
                    applyPosition();
                } else {
                    this.scrollPosition = ((y - this.touchY) / this.pageSize) + this.dragOrigin;
                    updatePageVisibility();
                    applyPosition();
                }
                return true;
            } else if (Math.abs(x - this.touchX) > GameUtil.smallDist || Math.abs(y - this.touchY) > GameUtil.smallDist) {
                this.dragging = true;
                this.dragOrigin = this.scrollPosition;
                this.animating = false;
                this.context.disposeScreens();
                this.touchX = x;
                this.touchY = y;
                this.pressed = true;
                return true;
            }
        }
        // Without a page listener no drag is tracked and hover goes straight to the current page.
        return this.currentPage != null && this.currentPage.hover(x, y);
    }

    /**
     * Marks every slot free so drawPages re-renders the drawn pages on its next call.
     */
    public void clearCache() {
        if (this.cacheEnabled) {
            for (int i = 0; i < this.cacheSize; i++) {
                this.cacheSlots[i] = -1;
            }
        }
    }

    public void invalidate() {
        clearCache();
    }

    /**
     * Allocates two empty slots; the framebuffers themselves are created later by
     * refreshBuffers(true). Pages added after this call do not receive onShow.
     */
    public void initBuffers() {
        this.cacheEnabled = true;
        this.cacheSize = 2;
        this.buffers = new com.badlogic.gdx.graphics.glutils.FrameBuffer[this.cacheSize];
        this.cacheSlots = new int[2];
        this.textures = new com.badlogic.gdx.graphics.g2d.Sprite[this.cacheSize];
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().onShow();
        }
    }

    /**
     * Run once all pages are added.
     */
    public void init() {
        initBuffers();
    }

    @Override
    public void canExit() {
        // Lets each page run canExit, then drops this view's own press and hover state.
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().canExit();
        }
        this.pressed = false;
        this.hovered = false;
    }

    public void releaseBuffers() {
        // Null buffers mean initBuffers never ran.
        if (this.buffers == null) {
            return;
        }
        for (int i = 0; i < this.cacheSize; i++) {
            releaseBuffer(i);
        }
        clearCache();
    }

    public void deactivate() {
        releaseBuffers();
    }

    public void refresh() {
        if (this.cacheEnabled && GameUtil.vsync) {
            refreshBuffers(true);
        }
    }

    public void activate() {
        refresh();
    }

    public void restoreBuffers() {
        refresh();
    }

    public void disposePages() {
        Iterator<Group> it = this.pages.iterator();
        while (it.hasNext()) {
            it.next().layoutChildren();
        }
    }

    public void updatePages() {
        disposePages();
    }

    private void updatePageVisibility() {
        // Truncates the position and draws that page and the next: at 2.4 pages 2 and 3 are drawn
        // and all others hidden.
        int position = (int) this.scrollPosition;
        for (int i = 0; i < this.pages.size; i++) {
            ((Group) this.pages.get(i)).drawn = Math.abs(position - i) <= 1 && position <= i;
        }
    }

    private void applyPosition() {
        setScrollOffset(this.scrollPosition * this.pageSize);
    }

    @Override
    public boolean isGroup() {
        return this.animating;
    }

    /**
     * Speed in pages per second is ten times the remaining distance, so the motion eases out, with
     * a floor of 0.2 so it still reaches the target: one page away it moves 10 pages per second,
     * 0.01 away it moves 0.2.
     */
    private float animationSpeed() {
        return Math.max(Math.abs(this.scrollPosition - this.targetIndex) * 10.0f, 0.2f);
    }

    /**
     * Disposes the framebuffer and the sprite's texture, nulling each reference so a repeated
     * release does nothing.
     */
    private void releaseBuffer(int i) {
        if (this.buffers[i] != null) {
            this.buffers[i].dispose();
            this.buffers[i] = null;
        }
        if (this.textures[i] != null) {
            this.textures[i].getTexture().dispose();
            this.textures[i] = null;
        }
    }

    /**
     * The buffer is bufferWidth by bufferHeight pixels while the sprite is stretched to the
     * widget's size.
     */
    private void createBuffer(int i) {
        try {
            releaseBuffer(i);
            this.buffers[i] = new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGB888, this.bufferWidth, this.bufferHeight, false);
            this.textures[i] = new com.badlogic.gdx.graphics.g2d.Sprite(this.buffers[i].getColorBufferTexture());
            // Flipped vertically because framebuffer color textures are stored bottom-up.
            this.textures[i].flip(false, true);
            this.textures[i].setSize(this.width, this.height);
        } catch (Exception ex) {
            GameUtil.vsync = false;
            this.cacheEnabled = false;
        }
    }

    /**
     * Settles on one page: ends the animation, makes it the only drawn page with enabled children,
     * snaps scrollPosition to it, records lastIndex and reports it to the scroll listener. An
     * index outside the pages leaves currentPage null and hides every page.
     */
    private void selectPage(int index) {
        this.animating = false;
        this.active = true;
        this.currentIndex = index;
        this.targetIndex = index;
        this.currentPage = null;
        if (index >= 0 && index < this.pages.size) {
            this.currentPage = (Group) this.pages.get(index);
        }
        this.lastIndex = index;
        for (int i = 0; i < this.pages.size; i++) {
            Group page = (Group) this.pages.get(i);
            page.drawn = i == index;
            page.childrenEnabled = page.drawn;
        }
        this.scrollPosition = index;
        this.context.camera.update();
        if (this.scrollListener != null) {
            this.scrollListener.onAction(index);
        }
    }
}
