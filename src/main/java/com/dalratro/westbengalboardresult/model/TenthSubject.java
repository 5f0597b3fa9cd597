/*
 * Groups a flag, a subject name and a list of TenthPaper items, and makes the whole tree
 * parcelable. writeToParcel writes the flag byte, the name, and then each paper through its own
 * writeToParcel. The Parcel constructor reads them back in that same order, rebuilding each paper
 * via TenthPaper.CREATOR. Adding a field means adding it at the same position on both sides.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TenthSubject implements Parcelable {

    private Boolean addToSubjectList;
    private String subjectName;
    private ArrayList<TenthPaper> tenthPaper;

    public TenthSubject(Parcel in) {
        // Nullable Boolean stored as a byte: 0 = null, 1 = true, 2 = false
        final byte addToSubjectListVal = in.readByte();
        addToSubjectList = addToSubjectListVal == 0x00 ? null : addToSubjectListVal == 0x01;
        subjectName = in.readString();
        // The papers must be read last because they were written last. A list written as null
        // comes back null here, and an empty list comes back as an empty list.
        tenthPaper = in.createTypedArrayList(TenthPaper.CREATOR);
    }

    public TenthSubject() {
        // Only objects built with this constructor start with an empty, non-null list. Objects
        // from a Parcel get whatever list was written, and the setter accepts any value.
        tenthPaper = new ArrayList<>();
    }

    public Boolean getAddToSubjectList() {
        return addToSubjectList;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setAddToSubjectList(Boolean addToSubjectList) {
        this.addToSubjectList = addToSubjectList;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public ArrayList<TenthPaper> getTenthPaper() {
        return tenthPaper;
    }

    public void setTenthPaper(ArrayList<TenthPaper> tenthPaper) {
        this.tenthPaper = tenthPaper;
    }

    public static final Creator<TenthSubject> CREATOR = new Creator<TenthSubject>() {
        public TenthSubject createFromParcel(Parcel in) {
            return new TenthSubject(in);
        }

        public TenthSubject[] newArray(int size) {
            return new TenthSubject[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (addToSubjectList == null ? 0x00 : addToSubjectList ? 0x01 : 0x02));
        dest.writeString(subjectName);
        // Each element is written through its own writeToParcel, so the paper byte layout is
        // nested inside this one.
        dest.writeTypedList(tenthPaper);
    }
}
