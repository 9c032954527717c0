/*
 * Inflates the date picker layout on its own and checks setDates and the change listener. The
 * selected index gets larger text and the TODAY label, days mapped to false are disabled, and a
 * tap reports the tapped day's ISO date and index.
 */
package com.velrovel.livescorekings.ui.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.velrovel.livescorekings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {

    @Test
    public void theSelectedIndexMarksThatDayAndATapReportsTheTappedDay() {
        View frame = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.date_picker, null);
        DatePicker picker = frame.findViewById(R.id.ll_button_holder);
        LocalDate today = LocalDate.now();
        Map<String, Boolean> days = new HashMap<>();
        // Fifteen days, from a week back to a week ahead, with only those up to three days ahead
        // enabled, so offset 4 (button date11) is disabled.
        for (int offset = -7; offset <= 7; offset++) {
            days.put(today.plusDays(offset).toString(), offset <= 3);
        }
        List<String> picked = new ArrayList<>();
        picker.setOnDateChangeListener((date, index) -> picked.add(date + "#" + index));

        // Index 7 is the middle of the fifteen buttons, which is today.
        picker.setDates(days, 7);

        Button todayButton = picker.findViewById(R.id.date07);
        Button nextButton = picker.findViewById(R.id.date08);
        // The label is the day of the month and TODAY, separated by the platform line separator.
        assertEquals(today.getDayOfMonth() + System.getProperty("line.separator") + "TODAY", todayButton.getText().toString());
        assertTrue(todayButton.getTextSize() > nextButton.getTextSize());
        assertFalse(picker.findViewById(R.id.date11).isEnabled());

        nextButton.performClick();

        // Tapping date08 reports tomorrow with index 8 and moves the larger text to that button.
        assertEquals(today.plusDays(1) + "#8", picked.get(0));
        assertTrue(nextButton.getTextSize() > todayButton.getTextSize());
    }
}
