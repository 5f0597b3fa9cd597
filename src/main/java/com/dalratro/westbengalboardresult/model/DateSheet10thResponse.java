/*
 * Wraps a list of DateSheet10th entries so the whole list can be passed as one Parcel;
 * writeToParcel writes the list and the Parcel constructor rebuilds each element through
 * DateSheet10th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DateSheet10thResponse implements Parcelable {

    private ArrayList<DateSheet10th> dateSheet10th;

    public DateSheet10thResponse() {
        // Starts with an empty list, so a new response returns an empty list rather than null
        // until a setter replaces it.
        dateSheet10th = new ArrayList<DateSheet10th>();
    }

    public ArrayList<DateSheet10th> getDateSheet10th() {
        return dateSheet10th;
    }

    public void setDateSheet10th(ArrayList<DateSheet10th> dateSheet10th) {
        this.dateSheet10th = dateSheet10th;
    }

    public DateSheet10thResponse(Parcel in) {
        dateSheet10th = in.createTypedArrayList(DateSheet10th.CREATOR);
    }

    public static final Creator<DateSheet10thResponse> CREATOR = new Creator<DateSheet10thResponse>() {
        @Override
        public DateSheet10thResponse createFromParcel(Parcel in) {
            return new DateSheet10thResponse(in);
        }

        @Override
        public DateSheet10thResponse[] newArray(int size) {
            return new DateSheet10thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(dateSheet10th);
    }
}
