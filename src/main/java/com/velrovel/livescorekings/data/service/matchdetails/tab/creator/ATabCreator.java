/*
 * Base for tab creators that turn a list of tab titles into pager fragments and then custom tab
 * views. It keeps the titles and the activity, the activity only through a WeakReference, whose
 * get() returns null once the activity has been garbage-collected.
 */
package com.velrovel.livescorekings.data.service.matchdetails.tab.creator;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ATabCreator {

    protected WeakReference<AppCompatActivity> mContextWeek;
    protected List<String> tabsTitle;

    public ATabCreator(List<String> tabsTitle, MatchDetailsActivity mContext) {
        this.tabsTitle = tabsTitle;
        mContextWeek = new WeakReference<>(mContext);
    }

    public abstract void populateAdapter(MatchDetailsActivity.ViewPagerAdapter adapter);

    public abstract void populateCustomTab(TabLayout tabLayout);
}
