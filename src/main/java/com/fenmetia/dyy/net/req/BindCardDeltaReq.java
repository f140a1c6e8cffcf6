/*
 * Holds seven string values for a request and makes them Parcelable, so an instance can travel
 * between Android components. Parceling depends on writeToParcel and the Parcel constructor
 * agreeing on field order, and CREATOR rebuilds instances on the receiving side. It matches
 * BindCardDeltaNewReq except that it has no idType, so its Parcel layout is one string shorter. A
 * Parcel written by one of these classes should therefore not be read by the other.
 */
package com.fenmetia.dyy.net.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BindCardDeltaReq implements Parcelable {

    private String serviceId;
    private String exchangeCode;
    private String holderName;
    private String holderIcno;
    private String headImgUrl;
    private String userCode;
    private String signOrganization;

    public String getSignOrganization() {
        return signOrganization;
    }

    public void setSignOrganization(String signOrganization) {
        this.signOrganization = signOrganization;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHolderIcno() {
        return holderIcno;
    }

    public void setHolderIcno(String holderIcno) {
        this.holderIcno = holderIcno;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // signOrganization is declared last and written last here. What matters is that the Parcel
        // constructor also reads it last.
        dest.writeString(this.serviceId);
        dest.writeString(this.exchangeCode);
        dest.writeString(this.holderName);
        dest.writeString(this.holderIcno);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.userCode);
        dest.writeString(this.signOrganization);
    }

    /**
     * Starts with all seven fields null.
     */
    public BindCardDeltaReq() {
    }

    /**
     * Reads the seven strings back in write order, ending with signOrganization. Reordering either
     * side would silently swap values between fields.
     */
    protected BindCardDeltaReq(Parcel in) {
        this.serviceId = in.readString();
        this.exchangeCode = in.readString();
        this.holderName = in.readString();
        this.holderIcno = in.readString();
        this.headImgUrl = in.readString();
        this.userCode = in.readString();
        this.signOrganization = in.readString();
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BindCardDeltaReq> CREATOR = new Parcelable.Creator<BindCardDeltaReq>() {
        @Override
        public BindCardDeltaReq createFromParcel(Parcel source) {
            return new BindCardDeltaReq(source);
        }

        @Override
        public BindCardDeltaReq[] newArray(int size) {
            return new BindCardDeltaReq[size];
        }
    };

    @Override
    public String toString() {
        // Lists the fields in declared order; a null field is shown as the text null inside
        // quotes.
        return "BindCardDeltaReq{" +
                "serviceId='" + serviceId + '\'' +
                ", exchangeCode='" + exchangeCode + '\'' +
                ", holderName='" + holderName + '\'' +
                ", holderIcno='" + holderIcno + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", userCode='" + userCode + '\'' +
                ", signOrganization='" + signOrganization + '\'' +
                '}';
    }
}
