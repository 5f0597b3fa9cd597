/*
 * Describes one server entry, made of a name, a URL string and a nullable flag, and flattens it
 * into an Android Parcel. The flag goes first as a single byte, then the two strings, and the
 * Parcel constructor reads them back in that same order.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable {
    /**
     * Boxed, so null is a valid value distinct from false, and getAddToResultList can return null.
     */
    private  Boolean addToResultList;
    private  String serverName;
    private  String serverURL;

    //region Getter & Setter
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

    //endregion


    public Result() {
    }

    /**
     * Field order here must mirror writeToParcel exactly, or serverName and serverURL would be
     * read from each other's slots.
     */
    public Result(Parcel in) {
        byte tmpAddToResultList = in.readByte();
        // 0 maps to null, 1 to true, and any other byte to false.
        addToResultList = tmpAddToResultList == 0 ? null : tmpAddToResultList == 1;
        serverName = in.readString();
        serverURL = in.readString();
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // null writes 0, true writes 1 and false writes 2, which the constructor decodes back to
        // the same three states.
        parcel.writeByte((byte) (addToResultList == null ? 0 : addToResultList ? 1 : 2));
        parcel.writeString(serverName);
        parcel.writeString(serverURL);
    }
}
