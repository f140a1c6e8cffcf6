/*
 * Holds eight string values for a request and makes them Parcelable, so an instance can be passed
 * between Android components. A Parcel is read back in sequence with no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * how Android rebuilds an instance on the receiving side. The fields are those of BindCardDeltaReq
 * plus idType, which is written last.
 */
package com.fenmetia.dyy.net.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BindCardDeltaNewReq implements Parcelable {
    private String serviceId;
    private String exchangeCode;
    private String holderName;
    private String holderIcno;
    private String headImgUrl;
    private String userCode;
    private String signOrganization;
    private String idType;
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

    public String getSignOrganization() {
        return signOrganization;
    }

    public void setSignOrganization(String signOrganization) {
        this.signOrganization = signOrganization;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is serviceId, exchangeCode, holderName, holderIcno, headImgUrl,
        // userCode, signOrganization, idType, and it must match the reads in the Parcel
        // constructor. A new field has to be appended to both at the same position. The flags
        // argument is ignored.
        dest.writeString(this.serviceId);
        dest.writeString(this.exchangeCode);
        dest.writeString(this.holderName);
        dest.writeString(this.holderIcno);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.userCode);
        dest.writeString(this.signOrganization);
        dest.writeString(this.idType);
    }

    /**
     * Leaves every field null; callers fill them in through the setters.
     */
    public BindCardDeltaNewReq() {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel wrote them. A mismatch would not
     * fail; it would shift values into the wrong fields.
     */
    protected BindCardDeltaNewReq(Parcel in) {
        this.serviceId = in.readString();
        this.exchangeCode = in.readString();
        this.holderName = in.readString();
        this.holderIcno = in.readString();
        this.headImgUrl = in.readString();
        this.userCode = in.readString();
        this.signOrganization = in.readString();
        this.idType = in.readString();

    }

    /**
     * Android looks this field up by name to recreate instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<BindCardDeltaNewReq> CREATOR = new Parcelable.Creator<BindCardDeltaNewReq>() {
        @Override
        public BindCardDeltaNewReq createFromParcel(Parcel source) {
            return new BindCardDeltaNewReq(source);
        }

        @Override
        public BindCardDeltaNewReq[] newArray(int size) {
            return new BindCardDeltaNewReq[size];
        }
    };

    @Override
    public String toString() {
        return "BindCardDeltaNewReq{" +
                "serviceId='" + serviceId + '\'' +
                ", exchangeCode='" + exchangeCode + '\'' +
                ", holderName='" + holderName + '\'' +
                ", holderIcno='" + holderIcno + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", userCode='" + userCode + '\'' +
                ", signOrganization='" + signOrganization + '\'' +
                ", idType='" + idType + '\'' +
                '}';
    }
}
