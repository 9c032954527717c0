/*
 * Models one competition's daily match counts so it can be passed between screens as a Parcelable
 * or a Serializable. writeToParcel writes competition, category, all and live, and the protected
 * Parcel constructor reads them back in exactly that order. A Parcel stores no field names, so the
 * two sides must change together.
 */
package com.velrovel.livescorekings.data.domain.network.response.competitions;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A competition of the day with its category and its counts of all and live matches.
 */
public class CompetitionMatch implements Parcelable, Serializable {

    private static final long serialVersionUID = -1406413717420990263L;

    private String competition;
    private String category;
    private int all;
    private int live;

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and ints, no file descriptors.
        return 0;
    }

    /**
     * Subclasses write their own fields after these, and read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.competition);
        dest.writeString(this.category);
        dest.writeInt(this.all);
        dest.writeInt(this.live);
    }

    /**
     * Leaves both strings null and both counts 0 until the setters or a deserializer fill them.
     */
    public CompetitionMatch() {
    }

    /**
     * Reads must mirror the writes. For example, with all=12 and live=3 the parcel holds 12 then
     * 3, and reading live first would give live=12 and all=3.
     */
    protected CompetitionMatch(Parcel in) {
        this.competition = in.readString();
        this.category = in.readString();
        this.all = in.readInt();
        this.live = in.readInt();
    }
}
