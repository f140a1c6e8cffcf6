/*
 * Defines a traveller record that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the protected constructor, reached
 * through CREATOR, reads them back in that same order. A boolean selection flag travels along with
 * the string fields.
 */
package com.fenmetia.dyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTravellerBean implements Parcelable{

    private String recodeNo;
    private String receiverName;
    private String receiverPhone;
    private String credentialsNo;
    private String etcCardNo;
    private String sex;
    private String isDefault;
    /**
     * This boolean travels through the parcel as a byte.
     */
    private boolean isSelect;
    /**
     * Starts as "0" for beans made with the no-arg constructor. The parcel constructor overwrites
     * it with whatever was written, null included.
     */
    private String isDelete = "0";

    public UserTravellerBean() {
    }

    /**
     * Reads must match writeToParcel's order and count exactly. Adding a field to one side without
     * the other shifts every later value.
     */
    protected UserTravellerBean(Parcel in) {
        recodeNo = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        credentialsNo = in.readString();
        etcCardNo = in.readString();
        sex = in.readString();
        isDefault = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        isSelect = in.readByte() != 0;
        isDelete = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<UserTravellerBean> CREATOR = new Creator<UserTravellerBean>() {
        @Override
        public UserTravellerBean createFromParcel(Parcel in) {
            return new UserTravellerBean(in);
        }

        @Override
        public UserTravellerBean[] newArray(int size) {
            // Returns an array of nulls of the given size. The elements are filled in later by the
            // caller.
            return new UserTravellerBean[size];
        }
    };

    public String getRecodeNo() {
        return recodeNo;
    }

    public void setRecodeNo(String recodeNo) {
        this.recodeNo = recodeNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getEtcCardNo() {
        return etcCardNo;
    }

    public void setEtcCardNo(String etcCardNo) {
        this.etcCardNo = etcCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * The write order mirrors the parcel constructor: seven strings, then the selection byte, then
     * isDelete.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recodeNo);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(credentialsNo);
        dest.writeString(etcCardNo);
        dest.writeString(sex);
        dest.writeString(isDefault);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(isDelete);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
