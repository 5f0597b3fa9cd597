/*
 * Holds a flag, a paper name and a paper URL, and makes them parcelable so they can be passed on
 * their own or nested inside TenthSubject's list. The Parcel constructor reads the flag byte and
 * the two strings in exactly the order writeToParcel writes them. The two must stay in step,
 * because TenthSubject reads each paper back through CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TenthPaper implements Parcelable {
    private Boolean addToList;
    private String paperName;
    private String paperURL;

    public TenthPaper(Parcel in) {
        // Nullable Boolean stored as a byte: 0 = null, 1 = true, 2 = false
        final byte addToListVal = in.readByte();
        // Example: a written 0x01 gives true, 0x02 gives false, and 0x00 restores null.
        addToList = addToListVal == 0x00 ? null : addToListVal == 0x01;
        paperName = in.readString();
        paperURL = in.readString();
    }

    public TenthPaper() {
    }

    public Boolean getAddToList() {
        return addToList;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getPaperURL() {
        return paperURL;
    }

    public void setAddToList(Boolean addToList) {
        this.addToList = addToList;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperURL(String paperURL) {
        this.paperURL = paperURL;
    }

    public static final Creator<TenthPaper> CREATOR = new Creator<TenthPaper>() {
        public TenthPaper createFromParcel(Parcel in) {
            return new TenthPaper(in);
        }

        public TenthPaper[] newArray(int size) {
            return new TenthPaper[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Example: when addToList is false, the null test fails, then the true test fails, so 0x02
        // is written.
        dest.writeByte((byte) (addToList == null ? 0x00 : addToList ? 0x01 : 0x02));
        dest.writeString(paperName);
        dest.writeString(paperURL);
    }
}
