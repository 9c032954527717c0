/*
 * Sets the MVP contract between the competitions screen and its presenter. View holds the
 * callbacks the presenter uses to deliver loaded data, streaming item updates and errors.
 * Presenter holds the commands the screen issues. A typical round trip is a load call such as
 * loadMatches, answered by a matching on...Load callback, after which the screen calls
 * subscribeOnMatches for the rows it now shows.
 */
package com.velrovel.livescorekings.ui.competitions;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.ui.bonus.BonusRoundPage;
import com.velrovel.livescorekings.ui.bonus.BonusRow;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both interfaces are nested, so implementations refer to them as CompetitionsContract.View and
 * CompetitionsContract.Presenter.
 */
public interface CompetitionsContract {
	/**
	 * competition related calls
	 */
	interface View {
		boolean isNetworkAvailable();

		//---- DELIVERY FROM REPOS ----
		void onCompetitionLoad(HashMap<String, Boolean> datePickerDateHash, int datePickerSelectedItem,
		                       ArrayList<CompetitionRow> competitionMatches);

		/**
		 * Used when only the picker date changes: the existing list is refreshed rather than
		 * created, so no selected item is passed.
		 */
		void onDateChangeCompetitionLoad(HashMap<String, Boolean> datePickerDateHash,
		                                 ArrayList<CompetitionRow> competitionMatches);

		//---- SOCCER ----
		void onSoccerMatchesLoad(ArrayList<MatchRow> soccerMatches,
		                         HashMap<String, Boolean> datePickerSoccerHash, int datePickerSelectedItem,
		                         MatchesListAdapterType matchesAdapterType);

		/**
		 * The adapter type tells the screen which list kind the rows belong to when it subscribes
		 * them.
		 */
		void onDateChangeSoccerMatchesLoad(ArrayList<MatchRow> soccerMatches,
		                                   MatchesListAdapterType matchesAdapterType);

		void onSoccerLiveMatchesLoad(ArrayList<MatchRow> soccerMatches);

		//---- TENNIS ----
		void onTennisMatchesLoad(ArrayList<TennisMatchRow> tennisMatches,
		                         MatchesListAdapterType matchesAdapterType);

		//---- MY GAMES LOAD ----
		void onMyGamesLoad(ArrayList<MatchRow> myGamesMatches);

		//---- SOCCER - MY GAMES ----
		void onMyGamesListChange(boolean isToggleOn, MatchRow matchRow, Map<Integer, MyGamesToggle> myGamesMap);

		/**
		 * Replaces the whole my-games list at once, while onMyGamesListChange handles one toggled
		 * match.
		 */
		void onMyGamesSnapShotListChange(ArrayList<MatchRow> myGamesMatches, Map<Integer, MyGamesToggle> myGamesMap);

		// LISTENERS UPDATE: competition, matches
		void competitionItemUpdate(Boolean status, Integer competitionMatchPosition);

		/**
		 * The position is the row index in the active list that the update applies to.
		 */
		void matchItemUpdate(ItemUpdate matchItemUpdate, Integer matchRowNumeric);

		void bonusMatchItemUpdate(ItemUpdate matchItemUpdate, Integer position);

		//---- SOCCER - STANDINGS ----
		void onStandingsLoad(List<SoccerStanding> standings, String competitionName, String stageName, String message);

		//---- SOCCER - GET ACTIVE MATCHES FRAGMENT INSTANCE ----
		IMatchesChange getActiveMatchesFragment();

		//---- BONUS ----
		void onBonusLoad(BonusRoundPage bonusRoundPage, HashMap<String, Boolean> datePickerDateBonusHash,
		                 int datePickerSelectedItem);

		/**
		 * The subscribe flag decides whether the page's rows are subscribed for live updates after
		 * being shown.
		 */
		void onDateChangeBonusLoad(BonusRoundPage bonusRoundPage, HashMap<String, Boolean> bonusDateHash,
		                           boolean subscribe);

		void onPredictionsSubmitted(BonusPredictionResponse bonusPredictionResponse);

		void onBonusOpenError();

		//---- FEEDBACK ----
		void showToast(String message);
	}

	interface Presenter {
		void removeMatchBasicSub();
		//---- SOCCER ----
		void loadMatches(MatchesRequestBody requestBody, boolean isCallFromCalendar, String prefTag);

		//---- COMPETITION ----
		void subscribeOnCompetitions(ArrayList<CompetitionRow> competitionMatches);

		//---- MATCHES ----
		void subscribeOnMatches(ArrayList<MatchRow> matches, MatchesListAdapterType adapterType);

		//---- MY GAMES ----
		void attachMyGamesSPListener();

		/**
		 * Paired with attachMyGamesSPListener. The screen attaches in onCreate and detaches in
		 * onDestroy.
		 */
		void deAttachMyGamesSPListener();

		/**
		 * Called with the toggle value when a match is starred or unstarred, and with true for
		 * each non-ended match in a snapshot.
		 */
		void subToMpn(boolean subscribe, String matchExtId);

		<T> void saveToSP(String tag, T obj, boolean updateGlobal);

		//---- SOCCER - STANDINGS ----
		void loadStandings(int id, String competitionName, String stage);

		//---- BONUS ----
		void loadBonusPredictions(String date, boolean dateChanged);

		/**
		 * The subscribe flag is passed through from the view; onBonusLoad always passes true.
		 */
		void subscribeOnBonusMatches(ArrayList<BonusRow> matches, boolean subscribe);

		/**
		 * The device id is read by the screen and sent along with the predictions.
		 */
		void submitBonusPredictions(BonusRoundPage bonusRoundPage, String androidId);

		/**
		 * Attached once during screen creation, together with the my-games listener.
		 */
		void attachUserMenuListener();
	}
}
