/*
 * Shows fifteen date buttons whose labels, enabled state and highlight come from a map of date
 * strings to availability flags. setDates sorts the keys, builds one DatePickerDate per key, marks
 * the entry at the given index as selected and calls updateDates to redraw every button. Taps on
 * children added through addView report the date and index to the DateChange listener, move the
 * selection and redraw. After each redraw the parent HorizontalScrollView is scrolled after a
 * short delay, so the selected button sits near the middle of the screen.
 */
package com.velrovel.livescorekings.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.velrovel.livescorekings.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DatePicker extends LinearLayout {

    /**
     * One entry per date key in ascending order, and entry i drives the button at index i of
     * btnIDs. updateDates needs at least fifteen entries, or dates.get throws.
     */
    private ArrayList<DatePickerDate> dates = new ArrayList<>();
    /**
     * A button's position in this list is its index into dates and the index passed to DateChange.
     */
    private List<Integer> btnIDs = Arrays.asList(R.id.date00,R.id.date01,R.id.date02,R.id.date03,R.id.date04,R.id.date05,R.id.date06,R.id.date07,R.id.date08,R.id.date09,R.id.date10,R.id.date11,R.id.date12,R.id.date13,R.id.date14);
    private DateChange dateChange;
    private Context context;
    /**
     * Receives the tapped date string and its index in the sorted list.
     */
    public interface DateChange
    {
        void onDateChange(String date, int index);
    }


    /**
     * Holds one date string with its active (enabled) and selected (highlighted) flags; both
     * labels are worked out from the string on each call.
     */
    private class DatePickerDate
    {
        private String date = "";
        private boolean isActive = false;
        private boolean isSelected = false;

        public DatePickerDate(){

        }
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns the third dash-separated part, which is the day of a yyyy-MM-dd string; an empty
         * date gives an empty label, and a string with fewer than two dashes throws.
         */
        public String getNumber()
        {
            if(date.compareTo("")==0){return "";}

            String[] dateParts = date.split("-");
            return dateParts[2];
        }

        /**
         * Labels the date against the device clock in the default time zone: a match with today's
         * formatted date gives TODAY, otherwise the English weekday abbreviation in capitals, such
         * as MON.
         */
        public String getSubText()
        {
            if(date.compareTo("")==0){return "";}

            Date todayObj = new Date();
            // Locale.ENGLISH keeps ASCII digits, as in the date it is compared with.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String today = sdf.format(todayObj);

            if(today.compareTo(date) == 0)
            {
                return "TODAY";
            }
            else
            {
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date dateObj = null;
                try {
                    dateObj = inFormat.parse(date);
                } catch (ParseException e) {
                    // A date that fails to parse is logged and labelled with the letter e instead
                    // of throwing.
                    Log.e("DATE", "Wrong DateFormat for date picker");
                    return "e";
                }
                SimpleDateFormat formatter = new SimpleDateFormat("EE", Locale.ENGLISH);
                return formatter.format(dateObj.getTime()).toUpperCase(Locale.ENGLISH);
            }
        }

    }
    public DatePicker(Context cont) {
        super(cont);
        context = cont;

    }

    public DatePicker(Context cont, AttributeSet attrs) {
        super(cont, attrs);
        context = cont;
        init(attrs, 0);

    }

    public DatePicker(Context cont, AttributeSet attrs, int defStyle) {
        super(cont, attrs, defStyle);
        context = cont;
        init(attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The platform line separator puts the day number above the sub-text on the button, for
     * example the day over TODAY.
     */
    private String composeDate(String date, String text)
    {
        return date + System.getProperty("line.separator")+ text;
    }

    /**
     * If no entry is selected, selectedId stays -1 and indexOf gives -1, so the scroll goes to the
     * far left. If several entries are selected, the last one wins.
     */
    private void updateDates()
    {
        Integer selectedId = -1;
        //Iterate through all buttons
        for (Integer btnID : btnIDs) {
            Button dateButton = (Button) findViewById(btnID);
            Integer position = btnIDs.indexOf(btnID);

            DatePickerDate date = dates.get(position);

            if(date.isSelected)
            {
                selectedId = btnID;
            }

            //Configure button
            dateButton.setBackground(date.isSelected ? getResources().getDrawable(R.drawable.date_button_background_selected) : getResources().getDrawable(R.drawable.date_button_background));
            // Inactive dates are disabled, so taps on them never reach the click listener, and
            // their text uses the disabled colour.
            dateButton.setEnabled(date.isActive);
            dateButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, date.isSelected? 12 : 11);
            dateButton.setTextColor(date.isActive ? getResources().getColor(R.color.white) : getResources().getColor(R.color.disabled_button));
            dateButton.setText(composeDate(date.getNumber(), date.getSubText()));
        }

        //Center selected item on screen
        scrollToItem(selectedId, btnIDs.indexOf(selectedId));
    }

    /**
     * This view's parent must be a HorizontalScrollView, or the cast throws. The offset is
     * computed rather than measured, on the assumption that every child of the scroll view's
     * content has the first child's width.
     */
    private void scrollToItem(int v, int index)
    {
        //Get a reference to the horisontal scrollview
        final HorizontalScrollView hsw = (HorizontalScrollView)getParent();
        //Get the full screen size
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        final int screenWidth = width;
        final int position = v;
        //Create a runnable to allow the button to be drawn before the screen is scrolled
        Runnable r = new Runnable() {
            @Override
            public void run() {
                //Get the button
                Button btn = (Button)findViewById(position);
                //Get the button parent
                LinearLayout btnParent = (LinearLayout) hsw.getChildAt(0);
                //Get the first child positioned in the parent
                View child = btnParent.getChildAt(0);
                //Determine the left margin
                int center = (child.getWidth() * index) + (child.getWidth()/2);
                //If tab is near left side scroll to left
                if((center - (screenWidth/2))< 0)
                {
                    hsw.smoothScrollTo(0, 0);
                }
                else //if it is in the center or right side, make it the center
                {
                    hsw.smoothScrollTo(center - (screenWidth / 2), 0);
                }
            }
        };

        //Execute the runnable after some time to allow onClick to be finished
        hsw.postDelayed(r, 100);
    }

    /**
     * Keys become entries sorted ascending, and the boolean values become the active flags.
     * selectedDate is an index into that sorted order, and a value outside it leaves nothing
     * selected. Every map value must be non-null, because it is unboxed into setActive.
     */
    public void setDates(Map<String, Boolean> possibleDates, int selectedDate)
    {
        Object[] objArray = possibleDates.keySet().toArray();
        String[] strArray = new String[ possibleDates.keySet().size() ];
        for ( int i = 0, item=strArray.length ; i < item ; i++ ) {
            strArray[i] = objArray[i].toString();
        }

        String tempVar = "";
        dates.clear();

        // An exchange sort on strings; for zero-padded yyyy-MM-dd keys, string order equals date
        // order, whatever order the map returns its keys in.
        for (int i = 0; i < strArray.length - 1; i++) {
            for (int j = i + 1; j < strArray.length; j++) {
                if (strArray[i].compareTo(strArray[j]) > 0) {
                    tempVar = strArray[i];
                    strArray[i] = strArray[j];
                    strArray[j] = tempVar;
                }
            }
        }

        for(int i = 0; i< strArray.length; i++)
        {
            DatePickerDate pickerDate = new DatePickerDate();

            pickerDate.setDate(strArray[i]);
            pickerDate.setActive(possibleDates.get(strArray[i]));
            pickerDate.setSelected(i==selectedDate);
            dates.add(pickerDate);
        }
        updateDates();
    }

    /**
     * A LinearLayout child gets the listener on its first child, which must be a Button; any other
     * child gets it directly. The tapped view's ID must be in btnIDs, or indexOf returns -1 and
     * dates.get throws.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        if(child instanceof LinearLayout)
        {
            ((Button)((LinearLayout)child).getChildAt(0)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    int index = btnIDs.indexOf(v.getId());
                    // The listener runs before the selection flags change; the loop below then
                    // marks only this index as selected, and updateDates redraws.
                    dateChange.onDateChange(dates.get(index).getDate(), index);
                    //Update selected date (unselect others)
                    for(int i = 0; i< dates.size(); i++)
                    {
                        dates.get(i).setSelected(i==index);
                    }
                    updateDates();

                }
            });

        }
        else{
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    int index = btnIDs.indexOf(v.getId());
                    // Same order as the wrapped-button listener: report the date, move the
                    // selection, redraw.
                    dateChange.onDateChange(dates.get(index).getDate(), index);
                    //Update selected date (unselect others)
                    for(int i = 0; i< dates.size(); i++)
                    {
                        dates.get(i).setSelected(i==index);
                    }
                    updateDates();

                }
            });
        }
    }

    /**
     * Obtains the DatePicker styleable attributes and recycles the array at once, without reading
     * any value. The one-argument constructor does not call this.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DatePicker, defStyle, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Must be called before the first tap, because both click listeners call the stored callback
     * without a null check.
     */
    public void setOnDateChangeListener(DateChange dateChange)
    {
        this.dateChange = dateChange;
    }


}
