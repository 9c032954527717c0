/*
 * Shows a single match. onCreate builds the presenter, injects it, loads translations and hands
 * the detail request to CNetwork. The presenter answers through the MatchDetailsContract.View
 * callbacks: onSoccerMatchDetailsLoad stores the response in matchData, fills the header, then on
 * the next pager pass builds the tabs and starts the live subscriptions. Later callbacks route
 * clock, score, event, stats, odds and standings updates to the header or to the page that
 * viewPagerAdapter finds. Tab fragments read the data back through the ISoccerFragment getters,
 * several of which read matchData and so need the first load to have run.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.BaseActivity;
import com.velrovel.livescorekings.BaseContract;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Form;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.LineUps;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.MatchHeader;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.data.service.MatchDetailsModelRowCreatorService;
import com.velrovel.livescorekings.data.service.matchdetails.MatchDetailsService;
import com.velrovel.livescorekings.data.service.matchdetails.tab.TabsTitleService;
import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.ATabCreator;
import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.MatchDetailsTabCreatorFactory;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerMatchDetailsPresenterComponent;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.odds.OddsFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.stats.StatsFragment;
import com.velrovel.livescorekings.ui.standings.StandingsAdapterModel;
import com.velrovel.livescorekings.ui.standings.StandingsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One match: the header with the competitors, score and state, and a tab per kind of data the
 * server has for it. While it shows, the match's live items and odds update the header and the
 * tabs.
 */
public class MatchDetailsActivity extends BaseActivity implements MatchDetailsContract.View, ISoccerFragment {

    TextView headerSubTitle;
    WrapContentViewPager viewPager;
    TabLayout tabLayout;
    TextView textHomeCompetitor;
    TextView textAwayCompetitor;
    TextView textHomeCompetitorScore;
    TextView textAwayCompetitorScore;
    TextView textHomeAwayScoreDelimiter;
    TextView textMatchStatus;
    TextView textMatchPenal;
    TextView textPreviousRoundResult;
    ImageView imgFavoriteStarOff;
    ImageView imgMarketLogo;
    LinearLayout containerWithGradient;

    private MatchDetailsPresenter matchDetailsPresenter;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set by onSoccerMatchDetailsLoad; the getters that read it need that call to have happened
     * first.
     */
    private SoccerMatchDetailsResponse.MatchesDataResponse matchData;
    /**
     * Built once per load; this class never changes the list afterwards.
     */
    private List<MatchDetailsRow> matchRows;
    /**
     * Stays null when the response has no standings; setStandingFragmentDataByTimer then returns
     * at once.
     */
    private StandingsAdapterModel standingsAdapterModel;
    private Map<String, String> translations;
    /**
     * The favourite state last shown on the star. onStarClick asks for its opposite, and
     * onMyGamesListChange compares the stored list against it.
     */
    private boolean isFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        ButterKnife.bind(this);

        // The presenter must exist before handleDependencyInjection, which injects into this
        // instance.
        matchDetailsPresenter = new MatchDetailsPresenter(this);
        handleDependencyInjection();
        initializeBaseView();

        // Loaded before any details arrive, because populateHeader passes them to
        // getInitialMatchHeaderData.
        translations = matchDetailsPresenter.loadTranslation();
        imgFavoriteStarOff.setOnClickListener(view -> onStarClick());
        matchDetailsPresenter.attachMyGamesSPListener();

        // A notification names the match by its external id, a list row by its internal id.
        String matchId = getIntent().getStringExtra("BMatches");
        // Read with a default of 0 when the extra is absent, and passed unchanged to
        // loadMatchDetails.
        int isExtId = getIntent().getIntExtra("BRunByNotifService", 0);
        // The load is handed to CNetwork as a callback, so CNetwork decides when it runs.
        CNetwork.networkAvailableRetry(this, () -> matchDetailsPresenter.loadMatchDetails(matchId, isExtId));
    }

    /**
     * Builds the presenter component from the application's shared component and new repository
     * modules, then injects the presenter's fields.
     */
    private void handleDependencyInjection() {
        LivescoreKingsApp app = (LivescoreKingsApp) getApplication();
        DaggerMatchDetailsPresenterComponent.builder()
                .livescoreKingsAppComponent(app.getLivescoreKingsAppComponent())
                .matchesRepositoryModule(new MatchesRepositoryModule())
                .standingRepositoryModule(new StandingRepositoryModule())
                .build()
                .inject(matchDetailsPresenter);
    }

    @Override
    protected void onDestroy() {
        // Listeners are dropped before super.onDestroy, while the activity is still whole.
        matchDetailsPresenter.unsubscribeListener();
        super.onDestroy();
    }

    @Override
    public BaseContract.Presenter getPresenter() {
        return matchDetailsPresenter;
    }

    /**
     * matchData and matchRows are set before populateHeader and before any tab can read them
     * through the ISoccerFragment getters.
     */
    @Override
    public void onSoccerMatchDetailsLoad(SoccerMatchDetailsResponse matchDetailsResponse, int sportId) {
        matchData = matchDetailsResponse.getData();
        MatchHeader matchHeader = matchData.getMatchHeader();
        matchRows = MatchDetailsModelRowCreatorService.createModelsRow(matchData.getMatch());
        // Without standings no model is built here, so standingsAdapterModel keeps its previous
        // value.
        if (matchData.getStandings() != null) {
            standingsAdapterModel = new StandingsAdapterModel();
            MatchDetailsService.populateStandingsAdapterModel(standingsAdapterModel, matchHeader, matchData.getStandings());
        }

        populateHeader(matchHeader);
        markViewAsVisible();

        // The pager makes its pages only once it is in its window, which a fast answer can come
        // before; the pages' live items start after them.
        viewPager.post(() -> {
            populateTabs(sportId);
            // The subscriptions start after populateTabs, so viewPagerAdapter exists when the
            // first update looks up a page in it.
            matchDetailsPresenter.subscribeOnMatchDetails(matchHeader.getMatchExtId());
            matchDetailsPresenter.subscribeOnOdds(matchData.getSportbookIds(), matchHeader.getStatus());
        });
    }

    private void populateHeader(MatchHeader matchHeader) {
        setHeaderTitle(null, matchHeader.getCompetitionName());
        headerSubTitle.setText(matchHeader.getCategoryName());

        // headerData uses short keys such as hName, hScore and penLabel; a missing key gives null,
        // which hides the optional labels below.
        HashMap<String, String> headerData = MatchDetailsService.getInitialMatchHeaderData(matchHeader, translations);
        textHomeCompetitor.setText(headerData.get("hName"));
        textAwayCompetitor.setText(headerData.get("aName"));
        textHomeCompetitorScore.setText(headerData.get("hScore"));
        textAwayCompetitorScore.setText(headerData.get("aScore"));
        // The service marks the score colour with "y" for yellow; any other value, null included,
        // gives white, and the delimiter takes the same colour.
        int scoreColor = ContextCompat.getColor(this, "y".equals(headerData.get("matchScoreColor")) ? R.color.score_yellow : R.color.white);
        textHomeCompetitorScore.setTextColor(scoreColor);
        textAwayCompetitorScore.setTextColor(scoreColor);
        textHomeAwayScoreDelimiter.setTextColor(scoreColor);
        setOptionalText(textMatchStatus, headerData.get("label"));
        setOptionalText(textMatchPenal, headerData.get("penLabel"));
        setOptionalText(textPreviousRoundResult, headerData.get("previousRoundResult"));

        // A null logo hides the flag. The image is always the same flag icon, and the logo string
        // serves only as its content description.
        String logo = matchDetailsPresenter.getLogoByMarket(matchDetailsPresenter.getMarket());
        imgMarketLogo.setContentDescription(logo);
        imgMarketLogo.setImageResource(R.drawable.icon_flag);
        imgMarketLogo.setVisibility(logo != null ? View.VISIBLE : View.GONE);

        // The star shows whether My games already holds this match's external id.
        showFavorite(matchDetailsPresenter.matchExistInMyGames(matchHeader.getMatchExtId()));
    }

    /**
     * Null text hides the view instead of leaving it blank; an empty string still shows it.
     */
    private static void setOptionalText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    private void populateTabs(int sportId) {
        List<String> tabsTitle = TabsTitleService.getTabsTitle(matchData);
        // The creator is picked by sport and given the tab titles that TabsTitleService derives
        // from matchData.
        ATabCreator tabCreator = MatchDetailsTabCreatorFactory.getTabCreator(sportId, tabsTitle, this);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        tabCreator.populateAdapter(viewPagerAdapter);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeping every page alive lets live updates reach a fragment even while its tab is off
        // screen.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views go in after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter's titles.
        tabCreator.populateCustomTab(tabLayout);
    }

    private void onStarClick() {
        // The overlay stays up until onMyGamesListChange hides it.
        overlay.setVisibility(View.VISIBLE);
        // The request is for the opposite of the shown state; isFavorite itself changes only when
        // the list change comes back.
        matchDetailsPresenter.onStarClick(getMatchHeader().getMatchExtId(), !isFavorite);
    }

    private void showFavorite(boolean favorite) {
        isFavorite = favorite;
        if (favorite) {
            // A fixed ARGB tint marks a favourite; a null filter removes it.
            imgFavoriteStarOff.setColorFilter(0xffffd543);
        } else {
            imgFavoriteStarOff.setColorFilter(null);
        }
    }

    @Override
    public void onMyGamesListChange(boolean isAdd) {
        // Views are touched only on the UI thread, whatever thread reports the change.
        runOnUiThread(() -> {
            String matchExtId = getMatchHeader().getMatchExtId();
            boolean favorite = matchDetailsPresenter.matchExistInMyGames(matchExtId);
            // Push subscription changes only when the stored state differs from the star, so a
            // repeated notice changes nothing.
            if (favorite != isFavorite) {
                showFavorite(favorite);
                matchDetailsPresenter.subToMpn(favorite, matchExtId);
            }
            // Hidden on every path, ending the wait that onStarClick started.
            overlay.setVisibility(View.GONE);
            // The badge count is read again from the stored My games each time.
            setMyGamesCount(getSharedPreferencesUtils().loadMyGames().size());
        });
    }

    /**
     * A clock update changes the minute; an event goes to the events tab and, with its score, to
     * the header.
     */
    @Override
    public void onSoccerMatchDetailsItemUpdate(MatchDetailsRow item) {
        runOnUiThread(() -> {
            if (item.getMatchTime() != null) {
                textMatchStatus.setText(item.getMatchTime());
                textMatchStatus.setVisibility(View.VISIBLE);
            }
            // A clock-only update stops here, after the minute is shown.
            if (item.getEvent() == null) {
                return;
            }
            if (item.getScore() != null) {
                textHomeCompetitorScore.setText(item.getScore().getHomeScore());
                textAwayCompetitorScore.setText(item.getScore().getAwayScore());
            }
            // find gives null when no page is a MatchFragment, and the event is then shown only in
            // the header.
            MatchFragment matchFragment = viewPagerAdapter.find(MatchFragment.class);
            if (matchFragment != null) {
                matchFragment.notifyAdapterAboutChange(item);
            }
        });
    }

    @Override
    public void onSoccerMatchDetailsStatsUpdate(Stats stats) {
        // Stats go only to StatsFragment; the header is left alone.
        StatsFragment statsFragment = viewPagerAdapter.find(StatsFragment.class);
        if (statsFragment != null) {
            statsFragment.notifyAdapterAboutChange(stats);
        }
    }

    @Override
    public void onSoccerMatchDetailsOddsUpdate(ItemUpdate itemUpdate, int fieldsSize) {
        runOnUiThread(() -> {
            MatchFragment matchFragment = viewPagerAdapter.find(MatchFragment.class);
            // Both pages get the same update; a page with no view, whether not yet made or already
            // gone, is skipped.
            if (matchFragment != null && matchFragment.getView() != null) {
                matchFragment.notifyAdapterAboutChange(itemUpdate, fieldsSize);
            }
            OddsFragment oddsFragment = viewPagerAdapter.find(OddsFragment.class);
            if (oddsFragment != null && oddsFragment.getView() != null) {
                oddsFragment.notifyAdapterAboutChange(itemUpdate, fieldsSize);
            }
        });
    }

    @Override
    public void setStandingFragmentDataByTimer(List<SoccerStanding> standingData) {
        // Checked before posting, so nothing is queued without data or without a standings model
        // from the first load.
        if (standingData == null || standingsAdapterModel == null) {
            return;
        }
        runOnUiThread(() -> {
            // The existing model is refilled in place rather than replaced, so the fragment only
            // needs to be notified.
            MatchDetailsService.populateStandingsAdapterModel(standingsAdapterModel, getMatchHeader(), standingData);
            StandingsFragment standingsFragment = viewPagerAdapter.find(StandingsFragment.class);
            if (standingsFragment != null) {
                standingsFragment.notifyAdapterAboutChange();
            }
        });
    }

    //---- ISoccerFragment ----
    @Override
    public Integer getSportBookId() {
        // The presenter picks one id from the sportbook ids in the response.
        return matchDetailsPresenter.getSportBookId(matchData.getSportbookIds());
    }

    @Override
    public String getCountryMarket() {
        return matchDetailsPresenter.getMarket();
    }

    @Override
    public List<MatchDetailsRow> getMatch() {
        return matchRows;
    }

    @Override
    public List<String> getMatchFunFact() {
        return matchData.getMatchFunFacts();
    }

    @Override
    public Form getFormData() {
        return matchData.getForm();
    }

    @Override
    public MatchHeader getMatchHeader() {
        return matchData.getMatchHeader();
    }

    @Override
    public List<LineUps> getLineUpsData() {
        return matchData.getLineUps();
    }

    @Override
    public Map<String, List<String>> getBetMarkets() {
        // Bet markets depend on the match status in the current header.
        return matchDetailsPresenter.getBetMarkets(getMatchHeader().getStatus());
    }

    @Override
    public Map<String, String> getTranslations() {
        return translations;
    }

    @Override
    public void runTuskOnUiThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    @Override
    public List<Stats> getStatsData() {
        return matchData.getStats();
    }

    @Override
    public StandingsAdapterModel getStandingsAdapterModel() {
        return standingsAdapterModel;
    }

    /**
     * The tabs sit in one scrolling page, so their lists do not scroll by themselves.
     */
    @Override
    public boolean isListsScrollable() {
        return false;
    }

    /**
     * The pages of the tabs, in tab order; each page's id names its fragment.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The three lists stay parallel: addFrag appends to each, and position n reads entry n of
         * all three.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> ids = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFrag(Fragment fragment, String title, int id) {
            fragments.add(fragment);
            titles.add(title);
            ids.add(id);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * FragmentPagerAdapter tags the fragment it makes with this id, so each page keeps its own
         * fragment instead of one tied to its position.
         */
        @Override
        public long getItemId(int position) {
            return ids.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        <T extends Fragment> T find(Class<T> fragmentClass) {
            // Returns the first page of that class in tab order, so any later page of the same
            // class is never found.
            for (Fragment fragment : fragments) {
                if (fragmentClass.isInstance(fragment)) {
                    return fragmentClass.cast(fragment);
                }
            }
            return null;
        }
    }
}
