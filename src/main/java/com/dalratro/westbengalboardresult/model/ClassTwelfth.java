/*
 * Holds a server name, a server URL and a nullable addToResultList flag, and round-trips them
 * through a Parcel. The Parcel constructor must read in the order writeToParcel writes: flag byte,
 * then serverName, then serverURL; swapping the two string reads would silently exchange their
 * values.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTwelfth  implements Parcelable {

    /**
     * Boxed Boolean, so it can be null as well as true or false, and all three survive parceling.
     */
    private Boolean addToResultList;
    private String serverName;
    private String serverURL;

    public ClassTwelfth() {
    }

    public Boolean getAddToResultList() {
        return addToResultList;
    }

    public void setAddToResultList(Boolean addToResultList) {
        this.addToResultList = addToResultList;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public ClassTwelfth(Parcel in) {
        byte tmpAddToResultList = in.readByte();
        // Byte 0 restores null and 1 restores true; writeToParcel emits 2 for false, which fails
        // the == 1 test and restores false.
        addToResultList = tmpAddToResultList == 0 ? null : tmpAddToResultList == 1;
        serverName = in.readString();
        serverURL = in.readString();
    }

    public static final Creator<ClassTwelfth> CREATOR = new Creator<ClassTwelfth>() {
        @Override
        public ClassTwelfth createFromParcel(Parcel in) {
            return new ClassTwelfth(in);
        }

        @Override
        public ClassTwelfth[] newArray(int size) {
            return new ClassTwelfth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (addToResultList == null ? 0 : addToResultList ? 1 : 2));
        parcel.writeString(serverName);
        parcel.writeString(serverURL);
    }
}
