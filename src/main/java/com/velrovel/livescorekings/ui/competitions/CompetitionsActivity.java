/*
 * Runs a screen with one content container whose list is swapped as the presenter delivers data:
 * competitions, soccer matches for a date, live soccer, tennis, my games, bonus rounds and
 * standings. The activity creates the presenter, injects it with Dagger, and hands it loads.
 * Results return through the View callbacks, and each callback builds or reuses a fragment,
 * commits it, stops the loading animation and subscribes the shown rows for streaming updates. The
 * list now shown registers itself through attachFragment and detachFragment. Live item updates,
 * my-games toggles and bonus results are routed to that list. Root lists clear the back stack,
 * while drill-down lists are pushed onto it.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.BaseActivity;
import com.velrovel.livescorekings.BaseContract;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;
import com.velrovel.livescorekings.data.publisher.MessagePublisher;
import com.velrovel.livescorekings.data.publisher.UserMenuEventPublisher;
import com.velrovel.livescorekings.data.service.OutcomeColorService;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.di.component.DaggerCompetitionPresenterComponent;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.CompetitionRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.ui.bonus.BonusListFragment;
import com.velrovel.livescorekings.ui.bonus.BonusRoundPage;
import com.velrovel.livescorekings.ui.bonus.IBonusFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesChange;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesListFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.MyGamesMatchesListFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.TennisMatchesListFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.soccer.SoccerLiveMatchesListFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.soccer.SoccerMatchesListFragment;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.standings.StandingsAdapterModel;
import com.velrovel.livescorekings.ui.standings.StandingsFragment;
import com.velrovel.livescorekings.utils.IConstants;
import com.velrovel.livescorekings.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionsActivity extends BaseActivity implements CompetitionsContract.View, IMatchesListFragment,
                                                                  IBonusFragment {
	/**
	 * Built in onCreate from this view; every load, subscription and preference write goes through
	 * it.
	 */
	private CompetitionsPresenter competitionsPresenter;
	/**
	 * Bottom-navigation item handed to the presenter and returned by getSelectedItem. It is set
	 * from the launching intent, or forced to BN_SPORT after a bonus open error.
	 */
	private int                   selectedItem;

	/**
	 * Only assigned in initCompetitionFragment. competitionItemUpdate and
	 * onDateChangeCompetitionLoad therefore rely on onCompetitionLoad having run first.
	 */
	private CompetitionsListFragment competitionsListFragment;
	/**
	 * The list that last called attachFragment, or null after detachFragment. Every update or
	 * result aimed at "the current list" is sent here, so callbacks that may arrive after the list
	 * has gone check it for null.
	 */
	private IMatchesChange activeMatchesFragment;

	/**
	 * Built by onStandingsLoad. StandingsFragment is created with no arguments, so this model
	 * reaches it only through getStandingsAdapterModel.
	 */
	private StandingsAdapterModel standingsAdapterModel;

	// handle back
	private boolean messageIsShown = false;

	//---- ACTIVITY LC ----
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competitions);
		ButterKnife.bind(this);

		// The presenter must exist before handleDependencyInjection, because injection targets
		// this exact instance. The listeners are attached before handleIntentData, so they are in
		// place when the first tab load is started.
		competitionsPresenter = new CompetitionsPresenter(this);

		handleDependencyInjection();

		competitionsPresenter.attachMyGamesSPListener();
		competitionsPresenter.attachUserMenuListener();
		createMessageSubscriber();
		handleIntentData();
		initializeBaseView();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public BaseContract.Presenter getPresenter() {
		return competitionsPresenter;
	}

	@Override
	public int getSelectedItem() {
		return selectedItem;
	}

	private void handleDependencyInjection() {
		final LivescoreKingsApp livescoreKingsApp = (LivescoreKingsApp) getApplication();

		// Builds the component from the app-wide component plus fresh repository modules and
		// injects into the presenter, not into the activity.
		DaggerCompetitionPresenterComponent.builder()
		                                   .livescoreKingsAppComponent(livescoreKingsApp.getLivescoreKingsAppComponent())
		                                   .competitionRepositoryModule(new CompetitionRepositoryModule())
		                                   .matchesRepositoryModule(new MatchesRepositoryModule())
		                                   .bonusRepositoryModule(new BonusRepositoryModule())
		                                   .build()
		                                   .inject(competitionsPresenter);
	}

	//---- COMPETITION FRAGMENT ----
	@Override
	public void onCompetitionLoad(HashMap<String, Boolean> datePickerDateHash, int datePickerSelectedItem,
	                              ArrayList<CompetitionRow> competitionMatches) {
		// The first load builds the list and shows the view. The date-change variant below keeps
		// the existing list and only refreshes its adapter.
		initCompetitionFragment(datePickerDateHash, datePickerSelectedItem, competitionMatches);
		markViewAsVisible();
		subscribeOnCompetitions(competitionMatches);
	}

	@Override
	public void onDateChangeCompetitionLoad(HashMap<String, Boolean> datePickerDateHash,
	                                        ArrayList<CompetitionRow> competitionMatches) {
		// Refreshes the list already on screen instead of replacing the fragment, then subscribes
		// again for the new rows.
		competitionsListFragment.notifyAdapterAboutChange(competitionMatches);
		endLoadingAnim();
		subscribeOnCompetitions(competitionMatches);
	}

	private void initCompetitionFragment(HashMap<String, Boolean> datePickerDateHash, int datePickerSelectedItem,
	                                     ArrayList<CompetitionRow> competitionMatches) {
		Bundle bundle = new Bundle();
		// Bundle keys are read by the fragment; BDays maps picker dates to flags and
		// BDPSelectedItem is the picker position.
		bundle.putParcelableArrayList("BCompetitionMatches", competitionMatches);
		bundle.putSerializable("BDays", datePickerDateHash);
		bundle.putInt("BDPSelectedItem", datePickerSelectedItem);

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.competitions_list_fragment);

		// When a fragment with this id is already present, it is reused and the bundle built above
		// is not applied to it.
		if (fragment == null) {
			competitionsListFragment = CompetitionsListFragment.newInstance(bundle);
		} else {
			fragment.setArguments(null);
			competitionsListFragment = (CompetitionsListFragment) fragment;
		}

		// The competitions list is a root screen and is not put on the back stack. Like the live
		// list it is committed allowing state loss, since the answer it shows may arrive after the
		// screen was stopped; the lists below are committed the same way.
		getSupportFragmentManager().beginTransaction()
		                           .replace(R.id.competition_frame_content_container, competitionsListFragment)
		                           .disallowAddToBackStack()
		                           .commitAllowingStateLoss();
	}

	private void subscribeOnCompetitions(ArrayList<CompetitionRow> competitionMatches) {
		// subscribe on network
		competitionsPresenter.subscribeOnCompetitions(competitionMatches);
	}

	//---- SOCCER BEGIN ----
	@Override
	public void startMatchesFragment(MatchesRequestBody requestBody) {
		// The load runs later, inside the network-retry callback. The animation is stopped by the
		// result callback, for example onSoccerMatchesLoad.
		startLoadingAnim();
		// network availability
		CNetwork.networkAvailableRetry(
				this, () -> competitionsPresenter.loadMatches(requestBody, false, "LSKCompSelectedDate"));
	}

	/**
	 * Result of startMatchesFragment. It pushes the match list onto the back stack so back returns
	 * to the competitions list.
	 */
	@Override
	public void onSoccerMatchesLoad(ArrayList<MatchRow> soccerMatches,
	                                HashMap<String, Boolean> datePickerSoccerHash, int datePickerSelectedItem,
	                                MatchesListAdapterType matchesAdapterType) {
		initSoccerMatchesFragment(soccerMatches, datePickerSoccerHash, datePickerSelectedItem, matchesAdapterType);
		endLoadingAnim();
		subscribeOnMatches(soccerMatches, matchesAdapterType);
	}

	@Override
	public void onDateChangeSoccerMatchesLoad(ArrayList<MatchRow> soccerMatches,
	                                          MatchesListAdapterType matchesAdapterType) {
		// A list left before its new date arrived has no fragment to take it.
		if (activeMatchesFragment != null) {
			activeMatchesFragment.notifyAdapterAboutChange(soccerMatches);
		}
		endLoadingAnim();
		subscribeOnMatches(soccerMatches, matchesAdapterType);
	}

	private void initSoccerMatchesFragment(ArrayList<MatchRow> soccerMatches,
	                                       HashMap<String, Boolean> datePickerSoccerHash, int datePickerSelectedItem,
	                                       MatchesListAdapterType matchesAdapterType) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("BMatches", soccerMatches);
		bundle.putSerializable("adapter_type_tag", matchesAdapterType);
		bundle.putSerializable("BDays", datePickerSoccerHash);
		bundle.putInt("BDPSelectedItem", datePickerSelectedItem);

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.matches_list_fragment);

		SoccerMatchesListFragment soccerMatchesListFragment;
		if (fragment == null) {
			soccerMatchesListFragment = SoccerMatchesListFragment.newInstance(bundle);
		} else {
			fragment.setArguments(null);
			soccerMatchesListFragment = (SoccerMatchesListFragment) fragment;
		}

		// Added to the back stack, unlike the root lists. onBackPressed lets the system pop only
		// while this list type is active.
		getSupportFragmentManager().beginTransaction()
		                           .replace(R.id.competition_frame_content_container, soccerMatchesListFragment)
		                           .addToBackStack(null)
		                           .commitAllowingStateLoss();
	}

	@Override
	public void onSoccerLiveMatchesLoad(ArrayList<MatchRow> soccerMatches) {
		// The live list is a root screen: it marks the view visible and subscribes its rows as
		// LIVE_MATCHES.
		initSoccerLiveMatchesFragment(soccerMatches);
		markViewAsVisible();
		endLoadingAnim();
		subscribeOnMatches(soccerMatches, MatchesListAdapterType.LIVE_MATCHES);
	}

	private void initSoccerLiveMatchesFragment(ArrayList<MatchRow> soccerMatches) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("BMatches", soccerMatches);

		// A new instance is always created here, with no lookup of an existing fragment.
		SoccerLiveMatchesListFragment soccerMatchesListFragment = SoccerLiveMatchesListFragment.newInstance(bundle);

		// The transaction is built first and committed after the whole back stack is popped, so
		// the live list replaces whatever drill-down stack existed.
		FragmentTransaction fragmentTransaction =
				getSupportFragmentManager().beginTransaction()
				                           .replace(R.id.competition_frame_content_container, soccerMatchesListFragment);
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentTransaction.disallowAddToBackStack().commitAllowingStateLoss();
	}
	//---- SOCCER END ----

	//---- TENNIS BEGIN ----
	@Override
	public void onTennisMatchesLoad(ArrayList<TennisMatchRow> tennisMatches,
	                                MatchesListAdapterType matchesAdapterType) {
		// Tennis rows are not subscribed for streaming updates, unlike the soccer and my-games
		// loads.
		initTennisMatchesFragment(tennisMatches, matchesAdapterType);
		endLoadingAnim();
	}

	private void initTennisMatchesFragment(ArrayList<TennisMatchRow> tennisMatches,
	                                       MatchesListAdapterType matchesAdapterType) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("BMatches", tennisMatches);
		bundle.putSerializable("adapter_type_tag", matchesAdapterType);

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.competitions_list_fragment);

		TennisMatchesListFragment tennisMatchesListFragment;
		if (fragment == null) {
			tennisMatchesListFragment = TennisMatchesListFragment.newInstance(bundle);
		} else {
			fragment.setArguments(null);
			tennisMatchesListFragment = (TennisMatchesListFragment) fragment;
		}

		getSupportFragmentManager().beginTransaction()
		                           .replace(R.id.competition_frame_content_container, tennisMatchesListFragment)
		                           .addToBackStack(null)
		                           .commitAllowingStateLoss();
	}
	//---- TENNIS END ----

	//---- MY GAMES BEGIN ----
	@Override
	public void onMyGamesLoad(ArrayList<MatchRow> myGamesMatches) {
		initMyGamesMatchesFragment(myGamesMatches);
		markViewAsVisible();
		// My-games rows are subscribed with MY_GAMES_MATCHES, so updates for them are routed to
		// this list's adapter.
		subscribeOnMatches(myGamesMatches, MatchesListAdapterType.MY_GAMES_MATCHES);
	}

	private void initMyGamesMatchesFragment(ArrayList<? extends MatchRow> myGamesMatches) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("BMatches", myGamesMatches);

		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.competitions_list_fragment);

		MyGamesMatchesListFragment myGamesMatchesListFragment;
		if (fragment == null) {
			myGamesMatchesListFragment = MyGamesMatchesListFragment.newInstance(bundle);
		} else {
			fragment.setArguments(null);
			myGamesMatchesListFragment = (MyGamesMatchesListFragment) fragment;
		}

		// As with the live list, the back stack is cleared before the commit so my games becomes
		// the only entry.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.competition_frame_content_container, myGamesMatchesListFragment);
		// clear back stack
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentTransaction.disallowAddToBackStack().commitAllowingStateLoss();
	}
	//---- MY GAMES END ----

	//---- BONUS ----
	private void initBonusFragment(BonusRoundPage bonusRoundPage, HashMap<String, Boolean> datePickerDateBonusHash,
	                               int datePickerSelectedItem) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("BONUS_ROUND_BUNDLE", bonusRoundPage);
		// Translations are passed to the fragment as a Serializable snapshot of the presenter's
		// translation map.
		bundle.putSerializable("TRANSLATIONS", (Serializable) getPresenter().loadTranslation());
		bundle.putSerializable("BDays", datePickerDateBonusHash);
		bundle.putInt("BDPSelectedItem", datePickerSelectedItem);

		// get bonus fragment instance
		Fragment bonusFragment = getSupportFragmentManager().findFragmentById(R.id.bonus_fragment);
		BonusListFragment bonusListFragmentInstance;
		if (bonusFragment == null) {
			bonusListFragmentInstance = BonusListFragment.newInstance(bundle);
		} else {
			bonusFragment.setArguments(null);
			bonusListFragmentInstance = (BonusListFragment) bonusFragment;
		}

		getSupportFragmentManager().beginTransaction()
		                           .replace(R.id.competition_frame_content_container, bonusListFragmentInstance)
		                           .disallowAddToBackStack()
		                           .commitAllowingStateLoss();
	}

	//---- ITEM UPDATE BEGIN ----
	@Override
	public void onMyGamesListChange(boolean isToggleOn, MatchRow matchRow, Map<Integer, MyGamesToggle> myGamesMap) {
		// May be called off the UI thread, so the counter and the overlay are changed through
		// runOnUiThread. The count is the size of the toggle map.
		runOnUiThread(() -> setMyGamesCount(myGamesMap.size()));

		if (activeMatchesFragment instanceof MyGamesMatchesListFragment) {
			// Only the my-games list returns a new row list to subscribe. A null result means
			// there is nothing to subscribe again.
			ArrayList<MatchRow> myGamesMatches = activeMatchesFragment.myGamesListChange(isToggleOn, matchRow,
			                                                                             myGamesMap);
			if (myGamesMatches != null) {
				subscribeOnMatches(myGamesMatches, MatchesListAdapterType.MY_GAMES_MATCHES);
			}
		}

		// Soccer and live lists only update their star state; their subscriptions are left as they
		// are.
		if (activeMatchesFragment instanceof SoccerMatchesListFragment) {
			activeMatchesFragment.myGamesListChange(isToggleOn, matchRow, myGamesMap);
		}

		if (activeMatchesFragment instanceof SoccerLiveMatchesListFragment) {
			activeMatchesFragment.myGamesListChange(isToggleOn, matchRow, myGamesMap);
		}

		// Hides the overlay shown by onStarClick, then tells the presenter to subscribe or
		// unsubscribe this match with the same toggle value.
		runOnUiThread(() -> overlay.setVisibility(android.view.View.GONE));
		competitionsPresenter.subToMpn(isToggleOn, matchRow.getMatchExtId());
	}

	@Override
	public void onMyGamesSnapShotListChange(ArrayList<MatchRow> myGamesMatches,
	                                        Map<Integer, MyGamesToggle> myGamesMap) {
		// Snapshot variant: the whole my-games list is replaced at once rather than a single match
		// being toggled.
		runOnUiThread(() -> setMyGamesCount(myGamesMap.size()));

		if (activeMatchesFragment instanceof MyGamesMatchesListFragment) {
			MyGamesMatchesListFragment myGamesMatchesListFragment = (MyGamesMatchesListFragment) activeMatchesFragment;
			ArrayList<MatchRow> matchRows = myGamesMatchesListFragment.myGamesListChangeSnapShot(myGamesMatches);
			if (matchRows != null) {
				subscribeOnMatches(matchRows, MatchesListAdapterType.MY_GAMES_MATCHES);
			}
		}

		runOnUiThread(() -> overlay.setVisibility(android.view.View.GONE));
		for (MatchRow matchRow : myGamesMatches) {
			// Ended matches get no subscription; every other match in the snapshot is subscribed
			// with true.
			if (matchRow.getStatus() == SportStatusType.ENDED) {
				continue;
			}
			competitionsPresenter.subToMpn(true, matchRow.getMatchExtId());
		}
	}
	//---- ITEM UPDATE END ----

	//---- SUBSCRIPTION BEGIN ----
	private void subscribeOnMatches(ArrayList<MatchRow> soccerMatches, MatchesListAdapterType matchesAdapterType) {
		// Despite the parameter name, it serves soccer, live and my-games rows alike. The adapter
		// type tells the presenter which list the updates belong to.
		competitionsPresenter.subscribeOnMatches(soccerMatches, matchesAdapterType);
	}
	//---- SUBSCRIPTION END ----

	//---- UPDATE LISTENERS BEGIN ----
	@Override
	public void competitionItemUpdate(Boolean status, Integer position) {
		// The status and position come from the presenter and go straight to the competitions
		// adapter.
		competitionsListFragment.notifyAdapterAboutChange(status, position);
	}

	@Override
	public void matchItemUpdate(ItemUpdate matchItemUpdate, Integer position) {
		// Updates arrive on the streaming thread. The rows and positions they change are read by
		// the list on the UI thread, so they are changed there, while a list is still shown.
		runOnUiThread(() -> {
			if (activeMatchesFragment != null) {
				activeMatchesFragment.notifyAdapterAboutChange(matchItemUpdate, position);
			}
		});
	}

	@Override
	public void bonusMatchItemUpdate(ItemUpdate matchItemUpdate, Integer position) {
		// Bonus rows share the match update path, so they reach whichever list is attached, on the
		// UI thread.
		matchItemUpdate(matchItemUpdate, position);
	}
	//---- UPDATE LISTENERS END ----

	//---- MATCH DETAILS ----
	@Override
	public void startMatchDetailsActivity(String locationUrl) {
		// The animation is stopped inside the callback, just before the details screen starts.
		startLoadingAnim();
		// network availability
		CNetwork.networkAvailableRetry(this, () -> {
			endLoadingAnim();
			Intent intent = new Intent(this, MatchDetailsActivity.class);
			Bundle extras = new Bundle();
			// The URL travels under the key "BMatches", the same key the list bundles use for
			// their rows.
			extras.putString("BMatches", locationUrl);
			intent.putExtras(extras);
			startActivity(intent);
		});
	}

	//---- SOCCER - STANDINGS ----
	@Override
	public void loadStanding(int id, String competitionName, String stageName) {
		startLoadingAnim();
		// network availability
		CNetwork.networkAvailableRetry(this, () -> competitionsPresenter.loadStandings(id, competitionName, stageName));
	}

	@Override
	public void onStandingsLoad(List<SoccerStanding> soccerStandings, String competitionName, String stageName,
	                            String message) {
		// Three outcomes: standings are shown, or a message is shown as a toast, or, when both are
		// null, only the animation stops.
		if (soccerStandings != null) {
			// init adapter model
			String tableName = competitionName + "|||" + stageName;

			// For example, competition "League" and stage "Round 1" give the table name
			// "League|||Round 1".
			standingsAdapterModel = new StandingsAdapterModel();
			standingsAdapterModel.setSoccerStandings(soccerStandings);
			standingsAdapterModel.setOutcomeColors(OutcomeColorService.getOutcomeColors(soccerStandings));
			standingsAdapterModel.setTableName(tableName);

			// Standings are pushed onto the back stack above the list that requested them.
			getSupportFragmentManager().beginTransaction()
			                           .replace(R.id.competition_frame_content_container, new StandingsFragment())
			                           .addToBackStack(null)
			                           .commitAllowingStateLoss();
		} else if (message != null) {
			showToast(message);
		}

		endLoadingAnim();
	}

	@Override
	public StandingsAdapterModel getStandingsAdapterModel() {
		return standingsAdapterModel;
	}

	//---- ADDITIONAL - MY GAMES CLICK BEGIN ----
	@Override
	public void onStarClick(MatchRow matchRow) {
		// The overlay stays visible until onMyGamesListChange hides it. The presenter gets the
		// match id and its current favorite flag so it can flip it.
		overlay.setVisibility(android.view.View.VISIBLE);
		competitionsPresenter.onStarClick(matchRow.getMatchExtId(), matchRow.getIsFavorite());
	}
	//---- ADDITIONAL - MY GAMES CLICK END ----

	//---- ADDITIONAL - GET ACTIVE FRAGMENT ----
	@Override
	public IMatchesChange getActiveMatchesFragment() {
		return activeMatchesFragment;
	}
	//---- ADDITIONAL - GET ACTIVE FRAGMENT END ----

	//---- BONUS ----
	@Override
	public void onBonusLoad(BonusRoundPage bonusRoundPage, HashMap<String, Boolean> datePickerBonusHash,
	                        int datePickerSelectedItem) {
		initBonusFragment(bonusRoundPage, datePickerBonusHash, datePickerSelectedItem);

		endLoadingAnim();
		competitionsPresenter.subscribeOnBonusMatches(bonusRoundPage.getRows(), true);
	}

	@Override
	public void onDateChangeBonusLoad(BonusRoundPage bonusRoundPage,
	                                  HashMap<String, Boolean> bonusDateHash, boolean subscribe) {
		// The generic notifyAdapterAboutChange overload takes a list, so the single page is
		// wrapped in a one-element raw list.
		ArrayList bonusRoundPages = new ArrayList<>(Collections.singletonList(bonusRoundPage));

		if (activeMatchesFragment != null) {
			activeMatchesFragment.notifyAdapterAboutChange(bonusRoundPages, bonusDateHash);
		}

		endLoadingAnim();
		// Unlike onBonusLoad, which always subscribes, the caller decides here whether bonus rows
		// are subscribed.
		competitionsPresenter.subscribeOnBonusMatches(bonusRoundPage.getRows(), subscribe);
	}

	@Override
	public void submitPredictions(BonusRoundPage bonusRoundPage) {
		startLoadingAnim();

		// The device id is read at once on this thread and captured for the delayed submission.
		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// network availability
		CNetwork.networkAvailableRetry(
				this, () -> competitionsPresenter.submitBonusPredictions(bonusRoundPage, androidId));
	}

	@Override
	public void onPredictionsSubmitted(BonusPredictionResponse bonusPredictionResponse) {
		// The bonus list may have been left before the answer arrived.
		if (activeMatchesFragment != null) {
			// The response is given to the attached list, which shows the result of the
			// submission.
			activeMatchesFragment.onSubmittedPrediction(bonusPredictionResponse);
		}

		endLoadingAnim();
	}

	@Override
	public void onBonusOpenError() {
		CNetwork.networkAvailableRetry(this, () -> {
			// Only the presenter call waits on the network. selectedItem is set right away.
			competitionsPresenter.startBnvSelectedItem(IConstants.BN_SPORT);
		});
		selectedItem = IConstants.BN_SPORT;
		// After a failed bonus open, the sport tab is chosen and the sign-in or sign-up menu is
		// opened.
		startUserMenuSignInUp();

		endLoadingAnim();
	}

	//---- IMATCHESLIST INTERFACE IMPLEMEMTATION BEGIN ----
	@Override
	public void detachFragment(Fragment fragment) {
		// Matched by class, not by identity: a detach from any fragment of the active list's class
		// clears the field, and other classes leave it set.
		if (activeMatchesFragment != null && activeMatchesFragment.getClass() == fragment.getClass()) {
			activeMatchesFragment = null;
		}
	}

	@Override
	public void attachFragment(IMatchesChange iMatchesChange) {
		// Each list registers itself here, replacing the previous target for routed updates.
		activeMatchesFragment = iMatchesChange;
	}

	@Override
	public void runTuskOnUiThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	@Override
	public <T> void saveToSP(String tag, T obj, boolean updateShared) {
		competitionsPresenter.saveToSP(tag, obj, updateShared);
	}

	@Override
	public void onMatchesDateChange(MatchesListAdapterType matchesAdapterType, MatchesRequestBody requestBody) {
		startLoadingAnim();
		// network availability
		CNetwork.networkAvailableRetry(this, () -> {
			// A null adapter type means the competitions list changed its date. Match lists reload
			// with isCallFromCalendar true and the "LSKSelectedDate" tag, unlike
			// startMatchesFragment.
			if (matchesAdapterType == null) {
				competitionsPresenter.loadCompetitions(true);
			} else {
				competitionsPresenter.loadMatches(requestBody, true, "LSKSelectedDate");
			}
		});
	}

	@Override
	public void onBonusDateChange(String date) {
		startLoadingAnim();
		CNetwork.networkAvailableRetry(this, () -> {
			// The true flag sends the result to onDateChangeBonusLoad, which updates the existing
			// bonus list.
			competitionsPresenter.loadBonusPredictions(date, true);
		});
	}

	@Override
	public void setHeaderTitle(String date, String description) {
		super.setHeaderTitle(date, description);
	}
	//---- IMATCHESLIST INTERFACE IMPLEMEMTATION END ----

	@Override
	public String getTranslations(String tag) {
		// The translation value is cast to String, so each stored value must be a String.
		return (String) competitionsPresenter.loadTranslation().get(tag);
	}

	@Override
	public void onBackPressed() {
		// Only a soccer match list pops back to its parent. On any other list, a first press shows
		// a hint; a second press within 3000 ms sends the task to the background without finishing
		// it.
		if (activeMatchesFragment instanceof SoccerMatchesListFragment) {
			super.onBackPressed();
		} else {
			if (messageIsShown) {
				moveTaskToBack(true);
			} else {
				showToast(getString(R.string.click_back_again));
				messageIsShown = true;
				// For example, a press at 0 ms sets the flag, a press at 2000 ms moves the task
				// back, and at 3000 ms the flag is cleared again.
				new Handler().postDelayed(() -> messageIsShown = false, 3000);
			}
		}
	}

	private void handleIntentData() {
		// check network first
		CNetwork.networkAvailableRetry(this, () -> {
			Intent intent = getIntent();
			// Defaults to the sport tab when the extra is absent.
			selectedItem = intent.getIntExtra("BITEM_ID", IConstants.BN_SPORT);
			competitionsPresenter.startBnvSelectedItem(selectedItem);
		});
	}

	private void createMessageSubscriber() {
		// Every published message is shown as a toast on the UI thread. The subscription is handed
		// to MessagePublisher, which releases it in onDestroy.
		MessagePublisher.addDisposable(MessagePublisher.myEvent
		                                       .doOnNext(s -> runOnUiThread(() -> Utils.showToast(this, s)))
		                                       .subscribe());
	}

	@Override
	protected void onDestroy() {
		// Listeners and publisher subscriptions are released before super.onDestroy, so nothing
		// calls back into the finished activity.
		competitionsPresenter.deAttachMyGamesSPListener();
		UserMenuEventPublisher.removeDisposable();
		MessagePublisher.removeDisposable();
		super.onDestroy();
	}

	@Override public boolean isListsScrollable() {
		// Lists hosted here are always reported as scrollable.
		return true;
	}
}
