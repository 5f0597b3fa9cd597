/*
 * Holds a list of Paper10th entries and makes the whole list Parcelable, so it can be passed
 * between Android components inside an Intent or Bundle. writeToParcel writes the list as one
 * typed list, and the Parcel constructor rebuilds it through Paper10th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Paper10thResponse implements Parcelable {
    /**
     * The no-argument constructor starts this as an empty list. After unparcelling it is null only
     * if a null list was written.
     */
    private ArrayList<Paper10th> paper10th;

    //region Getter & Setter
    public ArrayList<Paper10th> getPaper10th() {
        // Returns the stored list itself, not a copy, so edits made through it change this object.
        return paper10th;
    }

    public void setPaper10th(ArrayList<Paper10th> paper10th) {
        this.paper10th = paper10th;
    }

    //endregion


    public Paper10thResponse() {
        paper10th = new ArrayList<>();
    }

    public Paper10thResponse(Parcel in) {
        // Reads back exactly what writeToParcel wrote: a length, then each element. A length of -1
        // means a null list was written, and it comes back as null rather than empty.
        paper10th = in.createTypedArrayList(Paper10th.CREATOR);
    }

    public static final Creator<Paper10thResponse> CREATOR = new Creator<Paper10thResponse>() {
        @Override
        public Paper10thResponse createFromParcel(Parcel in) {
            return new Paper10thResponse(in);
        }

        @Override
        public Paper10thResponse[] newArray(int size) {
            return new Paper10thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as length -1, which the Parcel constructor turns back into null.
        parcel.writeTypedList(paper10th);
    }
}
