/*
 * Holds one delivery address that can be edited, chosen and shipped between screens in a Parcel.
 * Parcel writing and reading must keep the same field order: eight strings, a selection byte, then
 * the delete flag. The no-argument constructor starts a blank address with isDelete "0". The
 * parcel constructor restores every field, isDelete included, from what was written.
 */
package com.fenmetia.dyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address. Parcelable so the list can hand it to the edit screen; the parcel layout is
 * fixed by the matching write and read order below.
 */
public class UserAddressBean implements Parcelable {

    /**
     * The record number. It is carried through the parcel, so the edit screen holds it and can
     * send it back.
     */
    private String recodeNo;
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String deliveryAddress;
    /**
     * "1" marks the default address.
     */
    private String isDefault;
    /**
     * A local selection mark carried through the parcel as one byte, 1 or 0.
     */
    private boolean isSelect;
    /**
     * "1" asks the server to delete the record.
     */
    private String isDelete = "0";

    /**
     * Leaves every string null except isDelete, which keeps its "0" initial value.
     */
    public UserAddressBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on only one side
     * shifts every later value into the wrong field.
     */
    protected UserAddressBean(Parcel in) {
        recodeNo = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        deliveryAddress = in.readString();
        isDefault = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for isSelect.
        isSelect = in.readByte() != 0;
        // Overwrites the "0" default with the written value, which is null if null was written.
        isDelete = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild the object, or an array of them, from a Parcel.
     */
    public static final Creator<UserAddressBean> CREATOR = new Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel in) {
            return new UserAddressBean(in);
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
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

    /**
     * The only way to change isDelete once the object is built. Setting "1" marks the record for
     * deletion when it is next sent.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recodeNo);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(deliveryAddress);
        dest.writeString(isDefault);
        // A boolean is written as one byte, 1 for true and 0 for false, because the reader expects
        // a byte here.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(isDelete);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
