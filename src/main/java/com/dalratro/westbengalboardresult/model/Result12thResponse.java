/*
 * Wraps a list of Result12th entries so the whole list can be parcelled and restored in one step.
 * writeToParcel writes it as a typed list, and the Parcel constructor rebuilds each element
 * through Result12th.CREATOR.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Result12thResponse implements Parcelable {
    /**
     * The no-argument constructor makes this an empty list. After unparcelling it is null only if
     * a null list was written.
     */
    private ArrayList<Result12th> result12th;

    //region Getter & Setter
    public ArrayList<Result12th> getResult12th() {
        // Returns the stored list itself, so modifications made through it change this response.
        return result12th;
    }

    public void setResult12th(ArrayList<Result12th> result12th) {
        this.result12th = result12th;
    }
    //endregion


    public Result12thResponse() {
        result12th = new ArrayList<>();
    }

    public Result12thResponse(Parcel in) {
        // Reads the length-prefixed list that writeToParcel produced. A length of -1 yields null
        // instead of an empty list.
        result12th = in.createTypedArrayList(Result12th.CREATOR);
    }

    public static final Creator<Result12thResponse> CREATOR = new Creator<Result12thResponse>() {
        @Override
        public Result12thResponse createFromParcel(Parcel in) {
            return new Result12thResponse(in);
        }

        @Override
        public Result12thResponse[] newArray(int size) {
            return new Result12thResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each Result12th writes its own fields after the list length, in the sequence its Parcel
        // constructor reads.
        parcel.writeTypedList(result12th);
    }
}
