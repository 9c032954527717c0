/*
 * Contract the matches screen's host activity fulfils for its list fragments. Fragments call these
 * methods to open match details, register for live changes, report star and date actions, read
 * translations, set the header and run work on the UI thread.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import android.support.v4.app.Fragment;

import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.ui.standings.IStandingActivity;

public interface IMatchesListFragment extends IStandingActivity {

    void startMatchDetailsActivity(String matchId);

    void attachFragment(IMatchesChange fragment);

    void detachFragment(Fragment fragment);

    /**
     * The my-games fragment routes its adapter notifications and later placeholder visibility
     * changes through this runner.
     */
    void runTuskOnUiThread(Runnable tusk);

    void onBonusDateChange(String date);

    void onMatchesDateChange(MatchesListAdapterType type, MatchesRequestBody requestBody);

    void onStarClick(MatchRow row);

    void startMatchesFragment(MatchesRequestBody matchesRequestBody);

    String getTranslations(String key);

    void setHeaderTitle(String title, String translationSuffix);

    <T> void saveToSP(String key, T object, boolean isObject);

    void loadStanding(int categoryId, String competitionName, String seasonDate);
}
