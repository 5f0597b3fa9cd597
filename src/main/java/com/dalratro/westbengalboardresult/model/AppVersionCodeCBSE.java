/*
 * Holds one int, appVersionCodeCBSE, which is set through the no-arg constructor and setter or
 * restored from a Parcel. writeToParcel writes that int alone and the Parcel constructor reads it
 * back, so the two must stay in step if a field is added.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersionCodeCBSE  implements Parcelable {

    private int appVersionCodeCBSE;

    public AppVersionCodeCBSE() {
    }

    public int getAppVersionCodeCBSE() {
        return appVersionCodeCBSE;
    }

    public void setAppVersionCodeCBSE(int appVersionCodeCBSE) {
        this.appVersionCodeCBSE = appVersionCodeCBSE;
    }

    public AppVersionCodeCBSE(Parcel in) {
        appVersionCodeCBSE = in.readInt();
    }

    public static final Creator<AppVersionCodeCBSE> CREATOR = new Creator<AppVersionCodeCBSE>() {
        @Override
        public AppVersionCodeCBSE createFromParcel(Parcel in) {
            return new AppVersionCodeCBSE(in);
        }

        @Override
        public AppVersionCodeCBSE[] newArray(int size) {
            return new AppVersionCodeCBSE[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(appVersionCodeCBSE);
    }
}
