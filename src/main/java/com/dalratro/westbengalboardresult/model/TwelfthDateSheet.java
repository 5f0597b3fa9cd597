/*
 * Holds a flag, a name and a URL for one date sheet, and carries them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair: one flag byte first, then
 * the name string, then the URL string. Reordering or adding a field on only one side makes later
 * reads pick up the wrong data.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TwelfthDateSheet implements Parcelable {
    private Boolean addToList;
    private String dateSheetName;
    private String dateSheetURL;

    public TwelfthDateSheet(Parcel in) {
        // Nullable Boolean stored as a byte: 0 = null, 1 = true, 2 = false
        final byte addToListVal = in.readByte();
        // Only 0x01 maps to true. Every other non-zero byte, including the 0x02 written for false,
        // maps to false.
        addToList = addToListVal == 0x00 ? null : addToListVal == 0x01;
        dateSheetName = in.readString();
        dateSheetURL = in.readString();
    }

    public TwelfthDateSheet() {

    }

    public Boolean getAddToList() {
        return addToList;
    }

    public String getDateSheetName() {
        return dateSheetName;
    }

    public String getDateSheetURL() {
        return dateSheetURL;
    }

    public void setAddToList(Boolean addToList) {
        this.addToList = addToList;
    }

    public void setDateSheetName(String dateSheetName) {
        this.dateSheetName = dateSheetName;
    }

    public void setDateSheetURL(String dateSheetURL) {
        this.dateSheetURL = dateSheetURL;
    }

    public static final Parcelable.Creator<TwelfthDateSheet> CREATOR = new Parcelable.Creator<TwelfthDateSheet>() {
        public TwelfthDateSheet createFromParcel(Parcel in) {
            return new TwelfthDateSheet(in);
        }

        public TwelfthDateSheet[] newArray(int size) {
            return new TwelfthDateSheet[size];
        }
    };

    /**
     * 0 tells Android that no file descriptors are among the written contents.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (addToList == null ? 0x00 : addToList ? 0x01 : 0x02));
        dest.writeString(dateSheetName);
        dest.writeString(dateSheetURL);
    }
}
