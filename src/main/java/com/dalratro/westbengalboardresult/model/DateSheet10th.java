/*
 * Describes one listed entry: a display name, an icon URL, a nullable new-icon flag, description
 * and desc as two separate strings, a state code, a nullable addToList flag, and a list of
 * TenthDateSheet items. Each field has a plain getter and setter, and the list setter stores the
 * caller's list itself. Parceling writes two flag bytes among the strings and ends with the typed
 * list, and the Parcel constructor reads them back in exactly that order.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DateSheet10th  implements Parcelable {

    private Boolean addToList;
    private String displayName;
    private String iconUrl;
    private Boolean isShowNewIcon;
    private String description;
    private String desc;
    private String stateCode;
    /**
     * Starts empty for the no-arg constructor, but the Parcel constructor replaces it, and
     * setTenthDateSheet can set it to null.
     */
    private ArrayList<TenthDateSheet> tenthDateSheet = new ArrayList<>();

    public DateSheet10th() {

    }

    public Boolean getAddToList() {
        return addToList;
    }

    public void setAddToList(Boolean addToList) {
        this.addToList = addToList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getIsShowNewIcon() {
        return isShowNewIcon;
    }

    public void setIsShowNewIcon(Boolean isShowNewIcon) {
        this.isShowNewIcon = isShowNewIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public ArrayList<TenthDateSheet> getTenthDateSheet() {
        return tenthDateSheet;
    }

    public void setTenthDateSheet(ArrayList<TenthDateSheet> tenthDateSheet) {
        this.tenthDateSheet = tenthDateSheet;
    }

    public DateSheet10th(Parcel in) {
        byte tmpAddToList = in.readByte();
        // Decodes 0 as null, 1 as true and 2 as false, matching writeToParcel; for example a null
        // addToList writes 0 and reads back as null.
        addToList = tmpAddToList == 0 ? null : tmpAddToList == 1;
        displayName = in.readString();
        iconUrl = in.readString();
        byte tmpIsShowNewIcon = in.readByte();
        isShowNewIcon = tmpIsShowNewIcon == 0 ? null : tmpIsShowNewIcon == 1;
        description = in.readString();
        desc = in.readString();
        stateCode = in.readString();
        // Reads the list with TenthDateSheet.CREATOR; a list written as null by writeTypedList
        // comes back as null, and an empty one as an empty list.
        tenthDateSheet = in.createTypedArrayList(TenthDateSheet.CREATOR);
    }

    public static final Creator<DateSheet10th> CREATOR = new Creator<DateSheet10th>() {
        @Override
        public DateSheet10th createFromParcel(Parcel in) {
            return new DateSheet10th(in);
        }

        @Override
        public DateSheet10th[] newArray(int size) {
            return new DateSheet10th[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (addToList == null ? 0 : addToList ? 1 : 2));
        parcel.writeString(displayName);
        parcel.writeString(iconUrl);
        parcel.writeByte((byte) (isShowNewIcon == null ? 0 : isShowNewIcon ? 1 : 2));
        parcel.writeString(description);
        parcel.writeString(desc);
        parcel.writeString(stateCode);
        parcel.writeTypedList(tenthDateSheet);
    }
}
