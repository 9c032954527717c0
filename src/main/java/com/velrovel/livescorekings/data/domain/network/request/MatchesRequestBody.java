/*
 * Mutable request body for matches, filtered by date, live value, sport, sort key and competition,
 * plus the inherited time zone offset. It implements Parcelable so Android can pass it between
 * components. writeToParcel writes timezone first and then each of its own fields. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.velrovel.livescorekings.data.domain.network.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchesRequestBody extends TimezoneRequestBody implements Parcelable
{
    private String date;
    private int live;
    private int sportId;
    private String sortBy;
    private String competitionId;

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public int getLive()
    {
        return live;
    }

    public void setLive(int live)
    {
        this.live = live;
    }

    public int getSportId()
    {
        return sportId;
    }

    public void setSportId(int sportId)
    {
        this.sportId = sportId;
    }

    public String getSortBy()
    {
        return sortBy;
    }

    public void setSortBy(String sortBy)
    {
        this.sortBy = sortBy;
    }

    public String getCompetitionId()
    {
        return competitionId;
    }

    public void setCompetitionId(String competitionId)
    {
        this.competitionId = competitionId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here is the contract with the Parcel constructor. Adding, removing or
        // reordering a write needs the same change there, or values shift into the wrong fields.
        dest.writeString(this.timezone);
        dest.writeString(this.date);
        dest.writeInt(this.live);
        dest.writeInt(this.sportId);
        dest.writeString(this.sortBy);
        dest.writeString(this.competitionId);
    }

    /**
     * Used when building a request through setters. timezone still comes from the superclass
     * initializer, and every other field starts as null or 0.
     */
    public MatchesRequestBody()
    {
    }

    protected MatchesRequestBody(Parcel in)
    {
        // Replaces the offset from the superclass initializer with the one the sender wrote, so
        // the request keeps its original offset after crossing a parcel.
        this.timezone = in.readString();
        this.date = in.readString();
        this.live = in.readInt();
        this.sportId = in.readInt();
        this.sortBy = in.readString();
        this.competitionId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<MatchesRequestBody> CREATOR = new Parcelable.Creator<MatchesRequestBody>()
    {
        @Override
        public MatchesRequestBody createFromParcel(Parcel source)
        {
            return new MatchesRequestBody(source);
        }

        @Override
        public MatchesRequestBody[] newArray(int size)
        {
            return new MatchesRequestBody[size];
        }
    };
}
