/*
 * Generic view holder base whose subclasses fill their item view from one object of type T and its
 * adapter position.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T obj, int position);
}
