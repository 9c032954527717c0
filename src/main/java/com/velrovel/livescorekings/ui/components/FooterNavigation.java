/*
 * Drives a five-item bottom navigation bar: taps are turned into IConstants navigation codes and
 * passed to a FooterItemChange listener. The bar also keeps a badge count for the games item and
 * tracks which item is highlighted. Taps do not change the highlight; the host has to call
 * selectItem for that. The listener must be set before the first tap, because the click handler
 * calls it without a null check.
 */
package com.velrovel.livescorekings.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.utils.IConstants;

import java.util.ArrayList;

public class FooterNavigation extends LinearLayout {

    private TextView textMyGamesCount;
    /**
     * Starts at -1, so a first call to setMyGamesCount(-1) returns early and leaves the badge text
     * unset.
     */
    private Integer mMyGamesCount = -1;
    private FooterItemChange footerItemChange;
    Context mContext;
    private int mSelectedIndex = 0;

    public FooterNavigation(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public FooterNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public FooterNavigation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    /**
     * Obtains the FooterNavigation styleable attributes and recycles them without reading any
     * value.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.FooterNavigation, defStyle, 0);

        a.recycle();
    }

    /**
     * This runs on every layout pass, so the five listeners are set again each time, each
     * replacing the previous one. Only these five IDs are handled; each is mapped to its
     * navigation code.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //Attach on click listeners to footer items
        ArrayList<LinearLayout> footerItems = new ArrayList<>();
        footerItems.add((LinearLayout) findViewById(R.id.btnMenu));
        footerItems.add((LinearLayout) findViewById(R.id.btnSport));
        footerItems.add((LinearLayout) findViewById(R.id.btnLive));
        footerItems.add((LinearLayout) findViewById(R.id.btnGames));
        footerItems.add((LinearLayout) findViewById(R.id.btnBonus));

        for(int i=0; i< footerItems.size(); i++)
        {
            LinearLayout button = footerItems.get(i);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    switch (v.getId())
                    {
                        case R.id.btnMenu:
                            footerItemChange.onFooterItemChange(IConstants.BN_MENU);
                        break;

                        case R.id.btnSport:
                            footerItemChange.onFooterItemChange(IConstants.BN_SPORT);
                        break;

                        case R.id.btnLive:
                            footerItemChange.onFooterItemChange(IConstants.BN_LIVE_NOW);
                        break;

                        case R.id.btnGames:
                            footerItemChange.onFooterItemChange(IConstants.BN_MY_GAMES);
                        break;

                        case R.id.btnBonus:
                            footerItemChange.onFooterItemChange(IConstants.BN_BONUS);
                        break;
                    }
                }
            });
        }
    }

    /**
     * Does nothing when the count is unchanged. The badge TextView is looked up on the first real
     * change and then cached.
     */
    public void setMyGamesCount(int myGamesCount) {
        if(myGamesCount == mMyGamesCount) return;
        mMyGamesCount = myGamesCount;

        if(textMyGamesCount == null)
            textMyGamesCount = (TextView) findViewById(R.id.text_my_games_count);

        textMyGamesCount.setText(String.valueOf(mMyGamesCount));
    }

    /**
     * Adds or subtracts one and shows the result, so 3 becomes 4 on an increment. It uses the
     * cached TextView, so setMyGamesCount must have changed the count at least once before this,
     * or it throws.
     */
    public void upsertMyGamesCount(boolean increment) {
        if(increment)
            mMyGamesCount++;
        else
            mMyGamesCount--;

        textMyGamesCount.setText(String.valueOf(mMyGamesCount));
    }

    /**
     * itemPosition counts from 0 in the order Menu, Sport, Live, Games, Bonus. Any other value
     * highlights nothing but is still stored as the selected index.
     */
    public void selectItem(int itemPosition){
        Drawable unSelectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.footer_button_normal);
        Drawable selectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.footer_button_selected);

        ArrayList<LinearLayout> footerItems = new ArrayList<>();
        footerItems.add((LinearLayout) findViewById(R.id.btnMenu));
        footerItems.add((LinearLayout) findViewById(R.id.btnSport));
        footerItems.add((LinearLayout) findViewById(R.id.btnLive));
        footerItems.add((LinearLayout) findViewById(R.id.btnGames));
        footerItems.add((LinearLayout) findViewById(R.id.btnBonus));

        for(int x=0;x<footerItems.size();x++)
        {
            LinearLayout view = footerItems.get(x);

            // Each unselected item gets its own drawable, so none shares another's bounds.
            view.setBackground((x==itemPosition) ? selectedDrawable : unSelectedDrawable.getConstantState().newDrawable());
        }
        mSelectedIndex = itemPosition;
    }

    public int getSelectedIndex(){
        return mSelectedIndex;
    }

    public void setOnFooterItemChangeListener(FooterItemChange footerItemChange)
    {
        this.footerItemChange = footerItemChange;
    }
    /**
     * Receives the IConstants navigation code of the tapped item.
     */
    public interface FooterItemChange
    {
        void onFooterItemChange(int index);
    }
}
