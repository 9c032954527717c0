/*
 * Picks the concrete tennis list adapter for a list type. COMPETITION_MATCHES gets
 * CompetitionMatchesListAdapter; ALL_MATCHES and any other value get MatchesListAdapter. Both are
 * built over the same context and list.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velrovel.livescorekings.data.domain.TennisMatchRow;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;

import java.util.List;

public class FactoryAdapter {

    public static BaseListAdapter getAdapter(Context context,
                                             @NonNull List<TennisMatchRow> tennisMatchRows,
                                             MatchesListAdapterType matchesListAdapterType) {
        BaseListAdapter baseListAdapter;

        // A switch on a null enum throws NullPointerException, so callers must always pass a type.
        switch (matchesListAdapterType) {
            case ALL_MATCHES:
                baseListAdapter = new MatchesListAdapter(context, tennisMatchRows);
                break;
            case COMPETITION_MATCHES:
                baseListAdapter = new CompetitionMatchesListAdapter(context, tennisMatchRows);
                break;
            default:
                baseListAdapter = new MatchesListAdapter(context, tennisMatchRows);
        }

        return baseListAdapter;

    }
}
