/*
 * Holds one result entry's display data together with a list of ClassTenth items, and flattens it
 * into an Android Parcel. The display data is a name, an icon address, an expected result date
 * text, a description text, a state code and three nullable flags. writeToParcel puts the flags as
 * bytes and the texts as strings in a fixed sequence, ending with the typed list. The Parcel
 * constructor reads that same sequence, which differs from the declaration order. Each flag keeps
 * null apart from false through a 0/1/2 byte code.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Result10th implements Parcelable {
    /**
     * The no-argument constructor sets this to an empty list. After unparcelling it is null only
     * if a null list was written.
     */
    private  ArrayList<ClassTenth> classTenth;
    private  Boolean addToList;
    private  String iconUrl;
    private  String displayName;
    private  Boolean isShowNewIcon;
    private  String expectedResulDate;
    private  String desc;
    /**
     * Nullable like the other Boolean fields, so unboxing the value from getResultdeclared
     * directly into a boolean throws NullPointerException when it is null.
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
     * Returns the stored list itself rather than a copy, so additions made through it change this
     * object.
     */
    public  ArrayList<ClassTenth> getClassTenth() {
        return classTenth;
    }

    public  void setClassTenth( ArrayList<ClassTenth> classTenth) {
        this.classTenth = classTenth;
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


    public Result10th() {
        classTenth = new ArrayList<>();
    }

    /**
     * The read order is addToList, isResultdeclared, displayName, iconUrl, isShowNewIcon,
     * expectedResulDate, desc, stateCode, classTenth. It must stay identical to writeToParcel, or
     * later fields get read from the wrong bytes.
     */
    public Result10th(Parcel in) {
        byte tmpAddToList = in.readByte();
        // Byte 0 gives null, 1 gives true and any other value gives false. The same rule applies
        // to the two flags below.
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
        // Read last because it is written last. Each element is rebuilt through
        // ClassTenth.CREATOR, and a stored length of -1 gives null.
        classTenth = in.createTypedArrayList(ClassTenth.CREATOR);
    }

    public static final Creator<Result10th> CREATOR = new Creator<Result10th>() {
        @Override
        public Result10th createFromParcel(Parcel in) {
            return new Result10th(in);
        }

        @Override
        public Result10th[] newArray(int size) {
            return new Result10th[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag becomes one byte: null is 0, true is 1 and false is 2. For example,
        // isResultdeclared = true writes 1, and the constructor reads it back as true.
        parcel.writeByte((byte) (addToList == null ? 0 : addToList ? 1 : 2));
        parcel.writeByte((byte) (isResultdeclared == null ? 0 : isResultdeclared ? 1 : 2));
        parcel.writeString(displayName);
        parcel.writeString(iconUrl);
        parcel.writeByte((byte) (isShowNewIcon == null ? 0 : isShowNewIcon ? 1 : 2));
        parcel.writeString(expectedResulDate);
        parcel.writeString(desc);
        parcel.writeString(stateCode);
        // A null list is written as length -1, so the round trip keeps null distinct from empty.
        parcel.writeTypedList(classTenth);
    }
}
