/*
 * Holds one bonus round for the fragment: its id, its status as a string matched against
 * BonusRoundStatus names, the ticket id (null when the user has no ticket), its rows and the
 * current display mode. It travels inside Bundles as a Parcelable, rows included.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BonusRoundPage  implements Parcelable {

    private String roundId;
    private String roundStatus;
    private String ticketId;
    private ArrayList<BonusRow> rows;
    /**
     * View modes set by the fragment: BONUS_VIEW_TYPE for read-only rows, BONUS_EDITED_VIEW_TYPE
     * while predictions are being edited.
     */
    public static final int BONUS_VIEW_TYPE = 100;
    public static final int BONUS_EDITED_VIEW_TYPE = 200;
    private int viewType;

    public BonusRoundPage() {
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getRoundStatus() {
        return roundStatus;
    }

    public void setRoundStatus(String roundStatus) {
        this.roundStatus = roundStatus;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public ArrayList<BonusRow> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BonusRow> rows) {
        this.rows = rows;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly; a new field has
        // to be added at the same place in both.
        dest.writeString(this.roundId);
        dest.writeString(this.roundStatus);
        dest.writeString(this.ticketId);
        dest.writeTypedList(this.rows);
        dest.writeInt(this.viewType);
    }

    protected BonusRoundPage(Parcel in) {
        this.roundId = in.readString();
        this.roundStatus = in.readString();
        this.ticketId = in.readString();
        // A null rows list written by writeTypedList comes back as null here, not as an empty
        // list.
        this.rows = in.createTypedArrayList(BonusRow.CREATOR);
        this.viewType = in.readInt();
    }

    public static final Parcelable.Creator<BonusRoundPage> CREATOR = new Parcelable.Creator<BonusRoundPage>() {
        @Override
        public BonusRoundPage createFromParcel(Parcel source) {
            return new BonusRoundPage(source);
        }

        @Override
        public BonusRoundPage[] newArray(int size) {
            return new BonusRoundPage[size];
        }
    };
    //endregion Parcelable
}
