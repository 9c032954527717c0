/*
 * Chooses the soccer list adapter for a MatchesListAdapterType. The competition type gets
 * CompetitionMatchesListAdapter, and all other types get MatchesListAdapter.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;

import java.util.List;

public class FactoryAdapter {


    public static BaseListAdapter getAdapter(Context mContext, @NonNull List<SoccerMatchRow> matches, MatchesListAdapterType type) {

        // Switching on a null type throws NullPointerException. Any type not named here falls
        // through to MatchesListAdapter.
        switch (type) {
            case ALL_MATCHES:
                return new MatchesListAdapter(mContext, matches);
            case COMPETITION_MATCHES:
                return new CompetitionMatchesListAdapter(mContext, matches);
            default:
                return new MatchesListAdapter(mContext, matches);
        }
    }
}
