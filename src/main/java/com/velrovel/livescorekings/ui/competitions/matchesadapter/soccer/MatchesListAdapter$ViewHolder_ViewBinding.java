/*
 * Finds the two LinearLayouts that only the list-row holder adds and stores them on it, after the
 * parent binding has filled the shared soccer views. Unbind clears these two fields and then hands
 * off to the parent, so the parent's cleanup runs last.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class MatchesListAdapter$ViewHolder_ViewBinding extends SoccerViewHolder_ViewBinding {
    private MatchesListAdapter.ViewHolder target;

    @UiThread
    public MatchesListAdapter$ViewHolder_ViewBinding(MatchesListAdapter.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
        target.matchRowContainer = Utils.findRequiredViewAsType(source, R.id.match_row_container, "field 'matchRowContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchesListAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws here rather than clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryCompetitionContainer = null;
        target.matchRowContainer = null;

        super.unbind();
    }
}
