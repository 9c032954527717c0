/*
 * Forwards each item update to the callback with the caller's position for that item, looked up at
 * the 1-based item position minus one; item position 1 reads index 0, and a position past the list
 * throws IndexOutOfBoundsException.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import com.lightstreamer.client.ItemUpdate;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class MainSubscriptionListener extends BaseSubscriptionListener {

    public MainSubscriptionListener(OnItemUpdateListener onItemUpdateListener, ArrayList<Integer> stockItemPosition) {
        super(onItemUpdateListener, stockItemPosition);
    }

    @Override
    public void onItemUpdate(@Nonnull ItemUpdate itemUpdate) {
        onItemUpdateListener.itemUpdate(itemUpdate, stockItemPosition.get(itemUpdate.getItemPos() - 1));
    }
}
