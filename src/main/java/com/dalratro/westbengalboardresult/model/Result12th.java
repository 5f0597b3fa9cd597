/*
 * Holds one result entry's display data together with a list of ClassTwelfth items, and flattens
 * it into an Android Parcel. The display data is a name, an icon address, an expected result date
 * text, a description text, a state code and three nullable flags. writeToParcel writes the three
 * flags as single bytes and the texts as strings in a fixed sequence, finishing with the typed
 * list. The Parcel constructor must read that same sequence, which is not the field declaration
 * order. Each flag's byte code keeps null distinct from false.
 */
package com.dalratro.westbengalboardresult.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Result12th implements Parcelable {
    /**
     * Set to an empty list by the no-argument constructor. After unparcelling it is null only when
     * a null list was written.
     */
    private  ArrayList<ClassTwelfth> classTwelfth;
    private  Boolean addToList;
    private  String iconUrl;
    private  String displayName;
    private  Boolean isShowNewIcon;
    private  String expectedResulDate;
    private  String desc;
    /**
     * Nullable, so getResultdeclared can return null, and unboxing that value into a plain boolean
     * would throw NullPointerException.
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
     * Hands back the stored list itself rather than a copy, so callers editing it change this
     * object.
     */
    public  ArrayList<ClassTwelfth> getClassTwelfth() {
        return classTwelfth;
    }

    public  void setClassTwelfth( ArrayList<ClassTwelfth> classTwelfth) {
        this.classTwelfth = classTwelfth;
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


    public Result12th() {
        classTwelfth = new ArrayList<>();
    }

    /**
     * Reads addToList, isResultdeclared, displayName, iconUrl, isShowNewIcon, expectedResulDate,
     * desc, stateCode and then classTwelfth. This must match writeToParcel exactly, or each later
     * field is taken from the wrong bytes.
     */
    public Result12th(Parcel in) {
        byte tmpAddToList = in.readByte();
        // 0 decodes to null, 1 to true and any other byte to false. The same mapping is used for
        // the two flags below.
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
        // ClassTwelfth.CREATOR, and a stored length of -1 returns null.
        classTwelfth = in.createTypedArrayList(ClassTwelfth.CREATOR);
    }

    public static final Creator<Result12th> CREATOR = new Creator<Result12th>() {
        @Override
        public Result12th createFromParcel(Parcel in) {
            return new Result12th(in);
        }

        @Override
        public Result12th[] newArray(int size) {
            return new Result12th[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes each flag as one byte: 0 for null, 1 for true, 2 for false. For example,
        // isShowNewIcon = null writes 0 and comes back as null.
        parcel.writeByte((byte) (addToList == null ? 0 : addToList ? 1 : 2));
        parcel.writeByte((byte) (isResultdeclared == null ? 0 : isResultdeclared ? 1 : 2));
        parcel.writeString(displayName);
        parcel.writeString(iconUrl);
        parcel.writeByte((byte) (isShowNewIcon == null ? 0 : isShowNewIcon ? 1 : 2));
        parcel.writeString(expectedResulDate);
        parcel.writeString(desc);
        parcel.writeString(stateCode);
        // A null list is written as length -1, so the reader restores null rather than an empty
        // list.
        parcel.writeTypedList(classTwelfth);
    }
}
