/*
 * Shop items share this base: it holds display text, price, stock counts and flags for where an
 * item may be used, while each subclass fills those fields in its constructor and supplies icon
 * loading and the buy and use effects. The price text is cached in cost_s, so any change to
 * requiredMoney must be followed by setCostString before getRequiredMoneyString shows it.
 * canBeUsedFromScreen maps a screen to one of the usability flags. icon is transient, so after
 * deserialization it is null until loadIcon sets it again.
 */
package com.renbezo.items;

import android.graphics.Bitmap;

import com.renbezo.Artist;
import com.renbezo.G;
import com.renbezo.GameThread;

import java.io.Serializable;

public abstract class Item implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public transient Bitmap icon;
    public String description1;
    public String description2;
    public boolean upgrade = false;
    public boolean description2_in_italic = false;
    public int requiredMoney;
    public String cost_s;
    public boolean unlimited_uses;
    public boolean unlimited_buys;
    public boolean storable;
    public int use_cost_skillpoints;
    public boolean stimulant = false;
    public boolean battle_stimulant = false;

    public boolean tourprop = false;

    public boolean usable_in_home;
    public boolean usable_in_gig;
    public boolean usable_in_studio;
    public boolean usable_on_song;
    public boolean cloth;

    /**
     * Copies the player holds; the add methods below apply any delta with no bounds, so a negative
     * value subtracts.
     */
    public int amount_in_items = 0;

    public int amount_in_shop;

    public int getAmountInShop() {
        return amount_in_shop;
    }

    public void addAmountInShop(int value) {
        amount_in_shop += value;
    }

    public void setAmountInShop(int value) {
        amount_in_shop = value;
    }

    public int getAmountInItems() {
        return amount_in_items;
    }

    /**
     * Formats requiredMoney through G.numShortenerForItems and caches it, so subclasses call this
     * at the end of construction and again after each price change.
     */
    public void setCostString() {
        cost_s = G.numShortenerForItems(requiredMoney);
    }

    public void addAmountInItems(int value) {
        amount_in_items += value;
    }

    public void setAmountInItems(int value) {
        amount_in_items = value;
    }

    public String getRequiredMoneyString() {
        return cost_s;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public abstract void loadIcon();

    public abstract void onBuy(GameThread gamethread);

    /**
     * The Artist-targeted overload does nothing here, while the GameThread overload is abstract
     * and must be implemented by every subclass.
     */
    public void onUse(Artist target) {
    }

    public abstract void onUse(GameThread gamethread);

    public int getRequiredMoney() {
        return requiredMoney;
    }

    // Checks whether the item can be used from the given screen
    public boolean canBeUsedFromScreen(G.SCREEN s) {

        // Any screen not named in the switch leaves this false; BAND, for example, returns the
        // cloth flag, so only clothing counts as usable there.
        boolean can = false;

        switch (s) {

            case HOME:
                can = usable_in_home;
                break;
            case BAND:
                can = cloth;
                break;
            case SONGS:
                can = usable_on_song;
                break;
            case RECORDING_STARTED:
                can = usable_in_studio;
                break;
            case GIG_STARTED:
                can = usable_in_gig;
                break;
            case BATTLE:
                can = battle_stimulant;
                break;
        }

        return can;
    }

    // Returns the artist using this item; none by default
    public Artist getUser() {

        return null;
    }
}
