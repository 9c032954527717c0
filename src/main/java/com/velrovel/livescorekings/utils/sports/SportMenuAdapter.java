/*
 * Renders each SportItem as a sport-menu row showing its icon, its label, a live-match count badge
 * and a total-match count badge. Every call inflates a new row from the layout instead of reusing
 * convertView, then fills it from the item at the requested position.
 */
package com.velrovel.livescorekings.utils.sports;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrovel.livescorekings.R;

import java.util.List;

public class SportMenuAdapter extends ArrayAdapter<SportItem> {

    private Context context;
    private List<SportItem> sportItems;

    public SportMenuAdapter(@NonNull Context context, int resource, @NonNull List<SportItem> sportItems) {
        super(context, resource, sportItems);
        this.context = context;
        // Keeps its own reference to the same list handed to the superclass, so getView reads each
        // row's item by position from it.
        this.sportItems = sportItems;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing false for attachToRoot lets the parent supply layout params without adding the
        // row, since the list view attaches the returned row itself.
        View itemView = mInflater.inflate(R.layout.sport_menu_item, parent, false);
        ImageView sport_icon = (ImageView) itemView.findViewById(R.id.sport_menu_image);
        TextView sport_label = (TextView) itemView.findViewById(R.id.sport_menu_item_label);
        TextView live_matches = (TextView) itemView.findViewById(R.id.sport_menu_live_matches);
        TextView all_matches = (TextView) itemView.findViewById(R.id.sport_menu_matches);

        SportItem sportItem = sportItems.get(position);
        sport_icon.setImageResource(sportItem.getImg());
        sport_label.setText(sportItem.getLabel());
        // A count of zero hides the live badge entirely, and GONE also frees its space in the row;
        // for example, a live count of 3 shows the badge reading "3".
        if (sportItem.getLiveMatches() == 0) {
            live_matches.setVisibility(View.GONE);
        } else {
            // The cast requires the badge background in the layout to be a GradientDrawable, or it
            // throws ClassCastException.
            live_matches.setVisibility(View.VISIBLE);
            ((GradientDrawable)live_matches.getBackground()).setColor(ContextCompat.getColor(context, R.color.blue_dianne));
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id.
            live_matches.setText(String.valueOf(sportItem.getLiveMatches()));
        }
        ((GradientDrawable)all_matches.getBackground()).setColor(ContextCompat.getColor(context, R.color.ebony_clay));
        // The total badge is always shown, even when the count is zero.
        all_matches.setText(String.valueOf(sportItem.getAllMatches()));
        return itemView;
    }
}
