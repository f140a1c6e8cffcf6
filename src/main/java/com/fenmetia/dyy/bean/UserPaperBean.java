/*
 * Holds one invoice title, a person or a company, that can be listed, chosen, edited and deleted.
 * It travels between screens in a Parcel as eleven strings and then a selection byte, written and
 * read in the same order. id and dataStatus have no getter, but the parcel still carries them.
 * That way the edit screen keeps the record id and any delete mark, which it can send back.
 */
package com.fenmetia.dyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An invoice title. Parcelable so the list can hand it to the edit screen; the parcel layout is
 * fixed by the matching write and read order below.
 */
public class UserPaperBean implements Parcelable {

    /**
     * The backend's record id, which an update or delete sends back.
     */
    private String id;
    /**
     * "01" a company, "00" a person.
     */
    private String type;
    /**
     * The invoice heading, a person's name or a company's name depending on type.
     */
    private String title;
    /**
     * Mainly filled for the company type. The class sets no rule that ties it to type.
     */
    private String taxpayerNo;
    private String address;
    private String accountName;
    private String companyBankAccount;
    private String phone;
    private String email;
    /**
     * "Y" marks the default title.
     */
    private String isDefault;
    /**
     * "01" asks the server to delete the record.
     */
    private String dataStatus;
    /**
     * A local choice mark, written to the parcel as byte 1 or 0.
     */
    private boolean isSelected;

    /**
     * Starts with every field null and isSelected false, as a blank title for the add screen.
     */
    public UserPaperBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two lines on one side moves values
     * between fields, for example the phone into the email.
     */
    protected UserPaperBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        taxpayerNo = in.readString();
        address = in.readString();
        accountName = in.readString();
        companyBankAccount = in.readString();
        phone = in.readString();
        email = in.readString();
        isDefault = in.readString();
        dataStatus = in.readString();
        // Any non-zero byte reads as true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Required by Parcelable for Android to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserPaperBean> CREATOR = new Creator<UserPaperBean>() {
        @Override
        public UserPaperBean createFromParcel(Parcel in) {
            return new UserPaperBean(in);
        }

        @Override
        public UserPaperBean[] newArray(int size) {
            return new UserPaperBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCompanyBankAccount() {
        return companyBankAccount;
    }

    public void setCompanyBankAccount(String companyBankAccount) {
        this.companyBankAccount = companyBankAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * The only way to mark the title for deletion. Setting "01" makes the next save ask the server
     * to delete it.
     */
    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first, so the parcel constructor must read it first.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(taxpayerNo);
        dest.writeString(address);
        dest.writeString(accountName);
        dest.writeString(companyBankAccount);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(isDefault);
        dest.writeString(dataStatus);
        // The boolean is written last as one byte, matching the final readByte.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
