/*
 * Wraps a list of Paper12th entries so the whole list can be parcelled in one step. writeToParcel
 * writes it as a typed list, and the Parcel constructor rebuilds each element through
 * Paper12th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Paper12thResponse implements Parcelable {
    /**
     * Empty after the no-argument constructor. It is null after unparcelling only when a null list
     * was written.
     */
    private ArrayList<Paper12th> paper12th;

    //region Getter & Setter
    public ArrayList<Paper12th> getPaper12th() {
        // Hands out the stored list itself, so callers that modify it modify this response.
        return paper12th;
    }

    public void setPaper12th(ArrayList<Paper12th> paper12th) {
        this.paper12th = paper12th;
    }
    //endregion


    public Paper12thResponse() {
        paper12th = new ArrayList<>();
    }

    public Paper12thResponse(Parcel in) {
        // Reads the length-prefixed list that writeToParcel wrote. A stored length of -1 yields
        // null instead of an empty list.
        paper12th = in.createTypedArrayList(Paper12th.CREATOR);
    }

    public static final Creator<Paper12thResponse> CREATOR = new Creator<Paper12thResponse>() {
        @Override
        public Paper12thResponse createFromParcel(Parcel in) {
            return new Paper12thResponse(in);
        }

        @Override
        public Paper12thResponse[] newArray(int size) {
            return new Paper12thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Paper12th writes its own fields here in its fixed order, after this list's length.
        parcel.writeTypedList(paper12th);
    }
}
