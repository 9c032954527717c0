/*
 * Turns the title list into match detail pages and matching tab headers for soccer.
 * populateAdapter adds one fragment per recognised title, in list order, each with its own view
 * id. populateCustomTab then walks the same list and gives tab i an inflated text view, advancing
 * i only for recognised titles, so tab i lines up with the i-th added page. It needs the adapter
 * already filled and the TabLayout already showing those pages, since getTabAt must find a tab at
 * every index it reaches.
 */
package com.velrovel.livescorekings.data.service.matchdetails.tab.creator.soccer;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.ATabCreator;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.form.FormFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.lineups.LineupsFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.odds.OddsFragment;
import com.velrovel.livescorekings.ui.matchdetails.soccer.stats.StatsFragment;
import com.velrovel.livescorekings.ui.standings.StandingsFragment;

import java.util.List;

public class SoccerTabCreatorService extends ATabCreator {

    public SoccerTabCreatorService(List<String> tabsTitle, MatchDetailsActivity mContext) {
        super(tabsTitle, mContext);
    }

    @Override
    public void populateAdapter(MatchDetailsActivity.ViewPagerAdapter adapter) {

        // Each title matches at most one check, so the separate LINEUPS test still adds at most
        // one fragment per title; unknown titles add nothing.
        for (String title : tabsTitle) {
            if ("MATCH".equalsIgnoreCase(title))
                adapter.addFrag(new MatchFragment(), title, R.id.match_id);
            else if ("ODDS".equalsIgnoreCase(title))
                adapter.addFrag(new OddsFragment(), title, R.id.odd_id);
            else if ("FORM".equalsIgnoreCase(title))
                adapter.addFrag(new FormFragment(), title, R.id.form_id);
            else if ("STANDINGS".equalsIgnoreCase(title))
                adapter.addFrag(new StandingsFragment(), title, R.id.stg_id);
            else if ("STATS".equalsIgnoreCase(title))
                adapter.addFrag(new StatsFragment(), title, R.id.stats_id);

            if ("LINEUPS".equalsIgnoreCase(title))
                adapter.addFrag(new LineupsFragment(), title, R.id.lineups_id);
        }
    }

    @Override
    public void populateCustomTab(TabLayout tabLayout) {
        // Counts only the tabs that were given a view, which keeps it in step with the pages
        // populateAdapter added.
        int i = 0;
        View view;
        // Read once before the loop; every inflation in this call uses this one reference.
        AppCompatActivity mContext = mContextWeek.get();
        for (String title : tabsTitle) {
            if("MATCH".equalsIgnoreCase(title)){
                // Inflated without a parent and cast straight to TextView, so the root of this
                // layout must be a TextView.
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            } else if("ODDS".equalsIgnoreCase(title)){
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            } else if("FORM".equalsIgnoreCase(title)){
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            } else if("STANDINGS".equalsIgnoreCase(title)){
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            } else if("STATS".equalsIgnoreCase(title)){
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            }

            // LINEUPS is tested outside the else-if chain, yet the title still reaches it at its
            // own place in the list, so its tab index matches its page.
            if("LINEUPS".equalsIgnoreCase(title)){
                view = LayoutInflater.from(mContext).inflate(R.layout.match_details_custom_tab, null);
                ((TextView) view).setText(title);
                tabLayout.getTabAt(i++).setCustomView(view);
            }
        }
    }
}
