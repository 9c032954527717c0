/*
 * Binds the all-matches holder's row container, header and name views after the superclass binds
 * the shared competitor views. unbind clears these four, then calls super.unbind for the rest. A
 * second unbind throws IllegalStateException before any field is cleared.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class MatchesListAdapter$ViewHolder_ViewBinding extends BaseListAdapter$BaseViewHolder_ViewBinding {
    private MatchesListAdapter.ViewHolder target;

    @UiThread
    public MatchesListAdapter$ViewHolder_ViewBinding(MatchesListAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the view is absent, so the inflated tennis_list_item_all_matches
        // layout must contain all four ids as well as the shared ones.
        target.matchRowContainer = Utils.findRequiredViewAsType(source, R.id.match_row_container, "field 'matchRowContainer'", LinearLayout.class);
        target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'categoryName'", TextView.class);
        target.competitionName = Utils.findRequiredViewAsType(source, R.id.text_competition_name, "field 'competitionName'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchesListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchRowContainer = null;
        target.categoryCompetitionContainer = null;
        target.categoryName = null;
        target.competitionName = null;

        super.unbind();
    }
}
