/*
 * Manages a top bar with a title and an account icon that opens UserMenuActivity when tapped.
 * Child views are looked up by ID on first use and cached in fields, so the methods work in any
 * order, as long as the inflated layout contains those IDs.
 */
package com.velrovel.livescorekings.ui.components;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.usermenu.UserMenuActivity;

public class Header extends LinearLayout {

    TextView headerTitle;
    ImageView accountIcon;
    private Context mContext;

    public Header(Context context) {
        super(context);
        mContext = context;
    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Header(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Called on every layout pass, so each pass replaces the icon's click listener with one that
     * starts UserMenuActivity from the stored context.
     */
    private void init()
    {
        if(accountIcon == null)
            accountIcon = (ImageView) findViewById(R.id.user_account);
        accountIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserMenuActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        init();
    }

    public void setTitle(String title){
        if(headerTitle == null)
            headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(title);
    }

    public void setAccountIconColorFilter(){
        if(accountIcon == null)
            accountIcon = (ImageView) findViewById(R.id.user_account);
        // Tints the icon with a fixed colour through a colour filter.
        accountIcon.setColorFilter(0xff70a590);
    }

    public void hideUserMenuIcon(){
        if(accountIcon == null)
            accountIcon = (ImageView) findViewById(R.id.user_account);
        // INVISIBLE hides the icon but keeps its space in the layout, so the surrounding views
        // keep their positions.
        accountIcon.setVisibility(INVISIBLE);
    }
}
