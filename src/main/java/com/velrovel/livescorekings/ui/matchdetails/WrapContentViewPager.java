/*
 * Makes a ViewPager take the height of its current page. onMeasure measures that page with no
 * height limit and fixes the pager's height to the result, and a page-change listener requests a
 * new layout on every page switch so the height follows the page shown. Both constructors also set
 * the minimum height to the display height in pixels.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.velrovel.livescorekings.R;

/**
 * ViewPager whose height follows the height of the current page.
 */
public class WrapContentViewPager extends ViewPager {

    private final Context context;

    public WrapContentViewPager(Context context) {
        super(context);
        this.context = context;
        initPageChangeListener();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Made from code, the pager has no id to look itself up by; its minimum height becomes the
        // display height in pixels.
        setMinimumHeight(size.y);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPageChangeListener();

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // findViewById checks this view's own id first. Since the super constructor has already
        // applied the id from attrs, a pager with the view_pager id gets itself back here.
        WrapContentViewPager viewPager = (WrapContentViewPager) findViewById(R.id.view_pager);
        viewPager.setMinimumHeight(size.y);
    }

    private void initPageChangeListener() {

        // Without this relayout the pager would keep the previous page's height after a page
        // change.
        addOnPageChangeListener(
                new SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        requestLayout();
                    }
                });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Treats the child at the current item's index as the current page.
        View view = getChildAt(getCurrentItem());
        // Sets a default size first, so a measured size exists even when there is no such child.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full natural height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, a page that measures 640 px gives EXACTLY 640, and getDefaultSize
            // returns 640 as the pager's height.
            int wrapMode = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, wrapMode));
        }
    }
}
