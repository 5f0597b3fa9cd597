/*
 * Groups a flag, a subject name and a list of TwelfthPaper items, and makes the whole tree
 * parcelable. writeToParcel writes the flag byte, the name, and then each paper through its own
 * writeToParcel. The Parcel constructor reads them in that same order and rebuilds each paper via
 * TwelfthPaper.CREATOR. Any new field needs the same position in both methods, or the nested paper
 * data is read from the wrong offset.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TwelfthSubject implements Parcelable {
    private Boolean addToSubjectList;
    private String subjectName;
    private ArrayList<TwelfthPaper> twelfthPaper;

    public TwelfthSubject(Parcel in) {
        // Nullable Boolean stored as a byte: 0 = null, 1 = true, 2 = false
        final byte addToSubjectListVal = in.readByte();
        addToSubjectList = addToSubjectListVal == 0x00 ? null : addToSubjectListVal == 0x01;
        subjectName = in.readString();
        // The papers are read last to match the write order. A list written as null comes back
        // null, and an empty list comes back as an empty list.
        twelfthPaper = in.createTypedArrayList(TwelfthPaper.CREATOR);
    }

    public TwelfthSubject() {
        // Only objects built with this constructor start with an empty, non-null list.
        // Parcel-built objects, and objects whose list is replaced through the setter, may hold
        // null.
        twelfthPaper = new ArrayList<>();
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

    public ArrayList<TwelfthPaper> getTwelfthPaper() {
        return twelfthPaper;
    }

    public void setTwelfthPaper(ArrayList<TwelfthPaper> twelfthPaper) {
        this.twelfthPaper = twelfthPaper;
    }

    public static final Parcelable.Creator<TwelfthSubject> CREATOR = new Parcelable.Creator<TwelfthSubject>() {
        public TwelfthSubject createFromParcel(Parcel in) {
            return new TwelfthSubject(in);
        }

        public TwelfthSubject[] newArray(int size) {
            return new TwelfthSubject[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (addToSubjectList == null ? 0x00 : addToSubjectList ? 0x01 : 0x02));
        dest.writeString(subjectName);
        // Each element is written through its own writeToParcel, so each paper's byte layout is
        // nested inside this one.
        dest.writeTypedList(twelfthPaper);
    }
}
