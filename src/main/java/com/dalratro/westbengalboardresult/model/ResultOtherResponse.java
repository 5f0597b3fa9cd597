/*
 * Wraps a list of ResultOther entries so the whole list can cross an Android Parcel at once.
 * writeToParcel writes the list as one typed list, and the Parcel constructor rebuilds each
 * element through ResultOther.CREATOR, which in turn rebuilds that entry's nested Result list.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResultOtherResponse implements Parcelable {
    /**
     * Starts as an empty list from the no-argument constructor. It can be null after unparcelling
     * when a null list was written.
     */
    private ArrayList<ResultOther> resultOthers;

    //region Getter & Setter
    public ArrayList<ResultOther> getResultOthers() {
        // Returns the stored list itself, so callers changing it change this response.
        return resultOthers;
    }

    public void setResultOthers(ArrayList<ResultOther> resultOthers) {
        this.resultOthers = resultOthers;
    }
    //endregion


    public ResultOtherResponse() {
        resultOthers = new ArrayList<>();
    }

    public ResultOtherResponse(Parcel in) {
        // Reads the length-prefixed list written by writeToParcel. A stored length of -1 yields
        // null rather than an empty list.
        resultOthers = in.createTypedArrayList(ResultOther.CREATOR);
    }

    public static final Creator<ResultOtherResponse> CREATOR = new Creator<ResultOtherResponse>() {
        @Override
        public ResultOtherResponse createFromParcel(Parcel in) {
            return new ResultOtherResponse(in);
        }

        @Override
        public ResultOtherResponse[] newArray(int size) {
            return new ResultOtherResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each ResultOther appends its flags, strings and nested Result list after this list's
        // length, in the order its Parcel constructor reads them.
        parcel.writeTypedList(resultOthers);
    }
}
