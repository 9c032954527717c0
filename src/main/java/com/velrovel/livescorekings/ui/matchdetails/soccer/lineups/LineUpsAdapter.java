/*
 * Shows one list of line-up players as rows, each with a name, substitution icons, a card icon and
 * a goal icon. The fragment creates one adapter per list. onCreateViewHolder inflates a row, and
 * its ViewHolder binds the views with ButterKnife. onBindViewHolder then sets each icon's
 * visibility from the player. The adapter keeps the list it was given and reads it on every bind.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.lineups;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.LineUps;

import java.util.List;

public class LineUpsAdapter extends RecyclerView.Adapter<LineUpsAdapter.ViewHolder> {
    private List<LineUps.Player> players;

    LineUpsAdapter(List<LineUps.Player> players) {
        this.players = players;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.match_details_lineups_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the player through the holder's adapter position rather than the position
        // argument; while the list is unchanged, both give the same index.
        LineUps.Player player = players.get(holder.getAdapterPosition());

        // Showing the in/out, card and goal icons.
        if (player.isIn()) {
            holder.subIn.setVisibility(View.VISIBLE);
        } else {
            holder.subIn.setVisibility(View.GONE);
        }

        // As with the sub-in icon, each branch sets visibility explicitly, so a recycled row does
        // not keep the previous player's icon.
        if (player.isOut()) {
            holder.subOut.setVisibility(View.VISIBLE);
        } else {
            holder.subOut.setVisibility(View.GONE);
        }

        // The card icon is hidden only when the player has neither a red nor a yellow card. A red
        // card shows over any yellow.
        if (player.getRedCard() == 0 && player.getYellowCards() == 0) {
            holder.cardInfo.setVisibility(View.GONE);
        } else {
            holder.cardInfo.setVisibility(View.VISIBLE);
            // The outer test guarantees that at least one count is non-zero, so when the red count
            // is zero the yellow branch is the one taken.
            if (player.getRedCard() != 0) {
                holder.cardInfo.setImageResource(R.drawable.table_match__event_rcard);
            } else if (player.getYellowCards() != 0) {
                holder.cardInfo.setImageResource(R.drawable.table_match__event_ycard);
            }
        }

        // Goals show the ball icon, and the count text appears only from two goals up: 3 goals
        // gives "X3", while 1 goal hides the text right after making it visible.
        if (player.getGoals() != 0) {
            holder.goalInfo.setVisibility(View.VISIBLE);
            holder.goalCountInfo.setVisibility(View.VISIBLE);
            String goalsCount = "X" + String.valueOf(player.getGoals());
            if (player.getGoals() == 1) {
                holder.goalCountInfo.setVisibility(View.GONE);
            } else {
                holder.goalCountInfo.setText(goalsCount);
            }
        } else {
            holder.goalInfo.setVisibility(View.GONE);
            holder.goalCountInfo.setVisibility(View.GONE);
        }

        holder.playerName.setText(player.getName());
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the row index, so they name a position, not a player.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_name) TextView playerName;
        @BindView(R.id.goal_count_info) TextView goalCountInfo;
        @BindView(R.id.sub_in) ImageView subIn;
        @BindView(R.id.sub_out) ImageView subOut;
        @BindView(R.id.card_info) ImageView cardInfo;
        @BindView(R.id.goal_info) ImageView goalInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
