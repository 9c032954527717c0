/*
 * Binds the three shared match-row views of a BaseListAdapter.BaseViewHolder by resource id and
 * releases them again on unbind. The constructor looks each view up in the given source view and
 * throws if one is missing or has the wrong type. The holder bindings for both concrete adapters
 * run this constructor first and this unbind last.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class BaseListAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private BaseListAdapter.BaseViewHolder target;

    @UiThread
    public BaseListAdapter$BaseViewHolder_ViewBinding(BaseListAdapter.BaseViewHolder target, View source) {
        this.target = target;

        target.matchCompContainer = Utils.findRequiredViewAsType(source, R.id.match_competitors_container, "field 'matchCompContainer'", LinearLayout.class);
        target.homeCompetitor = Utils.findRequiredViewAsType(source, R.id.home_competitor, "field 'homeCompetitor'", TextView.class);
        target.awayCompetitor = Utils.findRequiredViewAsType(source, R.id.away_competitor, "field 'awayCompetitor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListAdapter.BaseViewHolder target = this.target;
        // Nulling target before the fields makes a second unbind throw here, so each binding can
        // be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchCompContainer = null;
        target.homeCompetitor = null;
        target.awayCompetitor = null;
    }
}
