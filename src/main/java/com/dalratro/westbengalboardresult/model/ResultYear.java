/*
 * Wraps one int year so it can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle that single int in the same order.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultYear implements Parcelable {

    private int resultYear;

    public ResultYear(Parcel in) {
        // Reads the one int that writeToParcel wrote. An instance built with the no-argument
        // constructor writes 0 here, because the field was never set.
        resultYear = in.readInt();
    }

    public ResultYear() {

    }

    public int getResultYear() {
        return resultYear;
    }

    public void setResultYear(int resultYear) {
        this.resultYear = resultYear;
    }

    public static final Parcelable.Creator<ResultYear> CREATOR = new Parcelable.Creator<ResultYear>() {
        public ResultYear createFromParcel(Parcel in) {
            return new ResultYear(in);
        }

        public ResultYear[] newArray(int size) {
            return new ResultYear[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultYear);
    }
}
