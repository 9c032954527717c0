/*
 * Spinner that reports when its dropdown closes, not only when an item is picked. A click marks it
 * opened. When the window later regains focus, the popup is taken as closed and the listener's
 * onSpinnerClosed gets the current selection.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class CustomSpinner extends AppCompatSpinner{

    private OnSpinnerEventsListener mListener;
    private boolean mOpenInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        mOpenInitiated = true;
        return super.performClick();
    }

    /**
     * The dropdown takes focus from the window, so focus coming back after an open marks the
     * close. Focus changes without a prior click are ignored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasBeenOpened() && hasFocus)
            performClosedEvent();
    }

    @Override
    public void setOnItemSelectedListener(@Nullable AdapterView.OnItemSelectedListener listener) {
        // The listener must implement OnSpinnerEventsListener, or this cast throws
        // ClassCastException. Null is allowed and clears the close callback.
        mListener = (OnSpinnerEventsListener) listener;
        super.setOnItemSelectedListener(listener);
    }

    public void performClosedEvent() {
        // The flag is cleared before the callback, so a focus change raised inside it does not
        // report the close a second time.
        mOpenInitiated = false;

        if (mListener != null)
            mListener.onSpinnerClosed(this, getSelectedView(), getSelectedItemPosition(), getSelectedItemId());
    }

    public boolean hasBeenOpened(){
        return mOpenInitiated;
    }

    public interface OnSpinnerEventsListener extends AdapterView.OnItemSelectedListener {

        void onSpinnerClosed(Spinner spin, View view, int position, long id);
    }
}
