/*
 * Holds one result entry's display data together with a list of Result server entries, and
 * flattens it into an Android Parcel. The display data is a name, an icon address, an expected
 * result date text, a description text, a state code and three nullable flags. writeToParcel emits
 * the flags as bytes and the texts as strings in a fixed sequence, ending with the Result list.
 * The Parcel constructor reads back in that same sequence, which differs from the declaration
 * order. A 0/1/2 byte code lets each flag keep null apart from false.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResultOther implements Parcelable {
    /**
     * Set to an empty list by the no-argument constructor. It is null after unparcelling only if a
     * null list was written.
     */
    private ArrayList<Result> result;
    private  Boolean addToList;
    private  String iconUrl;
    private  String displayName;
    private  Boolean isShowNewIcon;
    private  String expectedResulDate;
    private  String desc;
    /**
     * Nullable like the other Boolean fields, so getResultdeclared can return null, and unboxing
     * that result directly would throw NullPointerException.
     */
    private  Boolean isResultdeclared;
    private  String stateCode;

    //region Getter & Setter
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpectedResulDate() {
        return expectedResulDate;
    }

    public void setExpectedResulDate(String expectedResulDate) {
        this.expectedResulDate = expectedResulDate;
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

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object.
     */
    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    public Boolean getAddToList() {
        return addToList;
    }

    public void setAddToList(Boolean addToList) {
        this.addToList = addToList;
    }

    public Boolean getResultdeclared() {
        return isResultdeclared;
    }

    public void setResultdeclared(Boolean resultdeclared) {
        isResultdeclared = resultdeclared;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }


    //endregion


    public ResultOther() {
        result = new ArrayList<>();
    }

    /**
     * Read order is addToList, isResultdeclared, displayName, iconUrl, isShowNewIcon,
     * expectedResulDate, desc, stateCode, result. It must mirror writeToParcel, or every later
     * field shifts onto the wrong bytes.
     */
    public ResultOther(Parcel in) {
        byte tmpAddToList = in.readByte();
        // Byte 0 gives null, 1 gives true and any other value gives false. The same mapping
        // applies to the two flags below.
        addToList = tmpAddToList == 0 ? null : tmpAddToList == 1;
        byte tmpResultDeclard = in.readByte();
        isResultdeclared = tmpResultDeclard == 0 ? null : tmpResultDeclard == 1;
        displayName = in.readString();
        iconUrl = in.readString();
        byte tmpShowNewIcon = in.readByte();
        isShowNewIcon = tmpShowNewIcon == 0 ? null : tmpShowNewIcon == 1;
        expectedResulDate = in.readString();
        desc = in.readString();
        stateCode = in.readString();
        // Read last since it is written last. Each element is rebuilt through Result.CREATOR, and
        // a stored length of -1 gives null.
        result = in.createTypedArrayList(Result.CREATOR);
    }

    public static final Creator<ResultOther> CREATOR = new Creator<ResultOther>() {
        @Override
        public ResultOther createFromParcel(Parcel in) {
            return new ResultOther(in);
        }

        @Override
        public ResultOther[] newArray(int size) {
            return new ResultOther[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag becomes one byte: null is 0, true is 1 and false is 2. For example, addToList
        // = false writes 2, which the constructor reads as false, not null.
        parcel.writeByte((byte) (addToList == null ? 0 : addToList ? 1 : 2));
        parcel.writeByte((byte) (isResultdeclared == null ? 0 : isResultdeclared ? 1 : 2));
        parcel.writeString(displayName);
        parcel.writeString(iconUrl);
        parcel.writeByte((byte) (isShowNewIcon == null ? 0 : isShowNewIcon ? 1 : 2));
        parcel.writeString(expectedResulDate);
        parcel.writeString(desc);
        parcel.writeString(stateCode);
        // Each Result writes its flag byte and two strings after the list length. A null list is
        // written as -1.
        parcel.writeTypedList(result);
    }
}
