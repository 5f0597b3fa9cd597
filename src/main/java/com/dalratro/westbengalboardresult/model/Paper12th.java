/*
 * Carries one entry's display data and a nested list of TwelfthSubject, and flattens all of it
 * into an Android Parcel. The display data is a display name, an icon address, two description
 * texts, a state code and two flags. writeToParcel and the Parcel constructor must move the fields
 * in the same sequence, and that sequence is not the order in which the fields are declared. The
 * boxed Boolean flags are packed into single bytes so that null survives the round trip alongside
 * true and false.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Paper12th implements Parcelable {
    /**
     * addToList and isShowNewIcon are boxed Booleans, so each can be null as well as true or
     * false, and the parcel code keeps all three states apart.
     */
    private  Boolean addToList;
    private  String iconUrl;
    private  String displayName;
    private  Boolean isShowNewIcon;
    private  String desc;
    private  String description;
    private  String stateCode;
    /**
     * The no-argument constructor leaves this null until setTwelfthSubject is called or the object
     * is read from a Parcel. A null list is still written safely, as length -1.
     */
    private  ArrayList<TwelfthSubject> twelfthSubject;

    //region Getter & Setter
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Boolean getIsShowNewIcon() {
        return isShowNewIcon;
    }

    public void setIsShowNewIcon(Boolean showNewIcon) {
        isShowNewIcon = showNewIcon;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public Boolean getAddToList() {
        return addToList;
    }

    public void setAddToList(Boolean addToList) {
        this.addToList = addToList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public  ArrayList<TwelfthSubject> getTwelfthSubject() {
        return twelfthSubject;
    }

    public  void setTwelfthSubject( ArrayList<TwelfthSubject> twelfthSubject) {
        this.twelfthSubject = twelfthSubject;
    }


    //endregion


    public Paper12th() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them: addToList, displayName,
     * iconUrl, isShowNewIcon, description, desc, stateCode, twelfthSubject. Adding or moving a
     * field on only one side shifts every later read onto the wrong data.
     */
    public Paper12th(Parcel in) {
        byte tmpAddToList = in.readByte();
        // Byte 0 becomes null, 1 becomes true, and any other value, normally 2, becomes false.
        addToList = tmpAddToList == 0 ? null : tmpAddToList == 1;
        displayName = in.readString();
        iconUrl = in.readString();
        byte tmpShowNewIcon = in.readByte();
        isShowNewIcon = tmpShowNewIcon == 0 ? null : tmpShowNewIcon == 1;
        description = in.readString();
        desc = in.readString();
        stateCode = in.readString();
        twelfthSubject = in.createTypedArrayList(TwelfthSubject.CREATOR);
    }

    public static final Creator<Paper12th> CREATOR = new Creator<Paper12th>() {
        @Override
        public Paper12th createFromParcel(Parcel in) {
            return new Paper12th(in);
        }

        @Override
        public Paper12th[] newArray(int size) {
            return new Paper12th[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the flag as 0 for null, 1 for true and 2 for false. For example, addToList =
        // false writes 2, which the constructor reads back as false rather than null.
        parcel.writeByte((byte) (addToList == null ? 0 : addToList ? 1 : 2));
        parcel.writeString(displayName);
        parcel.writeString(iconUrl);
        parcel.writeByte((byte) (isShowNewIcon == null ? 0 : isShowNewIcon ? 1 : 2));
        parcel.writeString(description);
        parcel.writeString(desc);
        parcel.writeString(stateCode);
        // Written last because the constructor reads it last. Each element goes through its own
        // writeToParcel and comes back through TwelfthSubject.CREATOR.
        parcel.writeTypedList(twelfthSubject);
    }
}
