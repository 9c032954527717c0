/*
 * Binds the competition-list holder's header, league-table and name views on top of the shared
 * competitor views bound by its superclass. Construction runs the superclass lookups first, then
 * its own four. unbind clears its own four before calling super.unbind, which clears the shared
 * ones.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class CompetitionMatchesListAdapter$ViewHolder_ViewBinding extends BaseListAdapter$BaseViewHolder_ViewBinding {
    private CompetitionMatchesListAdapter.ViewHolder target;

    @UiThread
    public CompetitionMatchesListAdapter$ViewHolder_ViewBinding(CompetitionMatchesListAdapter.ViewHolder target, View source) {
        super(target, source);
        // Keeps its own reference typed as the subclass holder, because the superclass field is
        // private and typed as the base holder.
        this.target = target;

        target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
        target.leagueTableContainer = Utils.findRequiredViewAsType(source, R.id.league_table_container, "field 'leagueTableContainer'", RelativeLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'categoryName'", TextView.class);
        target.competitionName = Utils.findRequiredViewAsType(source, R.id.text_competition_name, "field 'competitionName'", TextView.class);
    }

    @Override
    public void unbind() {
        CompetitionMatchesListAdapter.ViewHolder target = this.target;
        // Checked before super.unbind, so a repeated call fails here without touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryCompetitionContainer = null;
        target.leagueTableContainer = null;
        target.categoryName = null;
        target.competitionName = null;

        super.unbind();
    }
}
