/*
 * Holds one pickup point for the pickup point screen, travelling there in a Parcel. The parcel
 * carries four strings (id, name, address and opening time) and then a selection byte. Writing and
 * reading must keep that order. The strategy's id is kept so the chosen point can be sent back as
 * that strategy.
 */
package com.fenmetia.dyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pickup point, built from a product's pickup strategy; id is that strategy's id. Parcelable so
 * the list can go to the pickup point screen.
 */
public class UserNetBean implements Parcelable {

    private String id;
    private String name;
    private String address;
    private String openTime;
    /**
     * A local choice mark, written as byte 1 or 0.
     */
    private boolean isSelect;

    /**
     * Leaves every field null or false. The setters fill it from a strategy.
     */
    public UserNetBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Any change must be made on both sides, or
     * later fields swap values.
     */
    protected UserNetBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        openTime = in.readString();
        // Any non-zero byte reads as true.
        isSelect = in.readByte() != 0;
    }

    /**
     * Required by Parcelable for Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserNetBean> CREATOR = new Creator<UserNetBean>() {
        @Override
        public UserNetBean createFromParcel(Parcel in) {
            return new UserNetBean(in);
        }

        @Override
        public UserNetBean[] newArray(int size) {
            return new UserNetBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(openTime);
        // One byte for the boolean, matching the readByte in the parcel constructor.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
