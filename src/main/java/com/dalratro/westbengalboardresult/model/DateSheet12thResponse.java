/*
 * Holds a list of DateSheet12th entries and carries it through a Parcel as one typed list, with
 * each element written by its own writeToParcel and rebuilt by DateSheet12th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DateSheet12thResponse implements Parcelable {

    private ArrayList<DateSheet12th> dateSheet12th;

    public DateSheet12thResponse() {
        // A fresh instance has an empty list rather than null; the Parcel constructor instead
        // takes whatever was written, so a list written as null comes back as null.
        dateSheet12th = new ArrayList<DateSheet12th>();
    }

    public ArrayList<DateSheet12th> getDateSheet12th() {
        return dateSheet12th;
    }

    public void setDateSheet12th(ArrayList<DateSheet12th> dateSheet12th) {
        this.dateSheet12th = dateSheet12th;
    }

    public DateSheet12thResponse(Parcel in) {
        dateSheet12th = in.createTypedArrayList(DateSheet12th.CREATOR);
    }

    public static final Creator<DateSheet12thResponse> CREATOR = new Creator<DateSheet12thResponse>() {
        @Override
        public DateSheet12thResponse createFromParcel(Parcel in) {
            return new DateSheet12thResponse(in);
        }

        @Override
        public DateSheet12thResponse[] newArray(int size) {
            return new DateSheet12thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(dateSheet12th);
    }
}
