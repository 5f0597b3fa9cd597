/*
 * Wraps a list of Result10th entries so the whole list can cross an Android Parcel at once.
 * writeToParcel writes it as one typed list, and the Parcel constructor rebuilds each element
 * through Result10th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Result10thResponse implements Parcelable {
    /**
     * Starts as an empty list from the no-argument constructor. It can be null after unparcelling
     * if a null list was written.
     */
    private ArrayList<Result10th> result10th;

    //region Getter & Setter
    public ArrayList<Result10th> getResult10th() {
        // Returns the stored list itself, so changes made through it alter this response.
        return result10th;
    }

    public void setResult10th(ArrayList<Result10th> result10th) {
        this.result10th = result10th;
    }
    //endregion


    public Result10thResponse() {
        result10th = new ArrayList<>();
    }

    public Result10thResponse(Parcel in) {
        // Reads the length-prefixed list written by writeToParcel. A length of -1 yields null
        // instead of an empty list.
        result10th = in.createTypedArrayList(Result10th.CREATOR);
    }

    public static final Creator<Result10thResponse> CREATOR = new Creator<Result10thResponse>() {
        @Override
        public Result10thResponse createFromParcel(Parcel in) {
            return new Result10thResponse(in);
        }

        @Override
        public Result10thResponse[] newArray(int size) {
            return new Result10thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Result10th appends its own fields after the list length, in the order its Parcel
        // constructor expects.
        parcel.writeTypedList(result10th);
    }
}
