/*
 * Parsed list of the user's rights. Each RightInfoListBean carries the type, codes, name, state,
 * card picture and holder of a right, its usage info, its scenic spots and its last entry per
 * spot, plus a local expanded flag. To travel between screens, every nested bean writes its fields
 * to a Parcel in one order and reads them back in the same order in its Parcel constructor, and
 * CREATOR rebuilds the instances. Gson fills the JSON fields by name and leaves isSelect false
 * unless the reply has that key.
 */
package com.fenmetia.dyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's cards (rights): city passes, delta passes and ETC cards. The nested beans are
 * Parcelable so the card and scene screens can pass them on; each parcel layout is fixed by the
 * matching write and read order.
 */
public class MyCardBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    /**
     * "11" when the user may add ETC rights.
     */
    private String accessETC;
    private List<RightInfoListBean> rightInfoList;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getAccessETC() {
        return accessETC;
    }

    public List<RightInfoListBean> getRightInfoList() {
        return rightInfoList;
    }

    public static class RightInfoListBean implements Parcelable {

        /**
         * "PASS_CITY", "CSJ_PASS" or "ETC".
         */
        private String rightType;
        private String rightTypeCode;
        private String rightCode;
        private String rightName;
        private String rightState;
        private String cardUrl;
        private String holderName;
        private String holderIcno;
        private String idType;
        /**
         * May be null; writeParcelable and readParcelable carry a null value through unchanged.
         */
        private UsageInfoBean usageInfo;
        /**
         * The spots of the card; null when the reply omits them, and a null list survives
         * parcelling as null.
         */
        private List<RightDetailInfoListBean> rightDetailInfoList;
        /**
         * Last entry per spot, with the same null rules as rightDetailInfoList.
         */
        private List<RightCheckInfoListBean> rightCheckInfoList;
        /**
         * Whether the card's row is expanded; local only.
         */
        private boolean isSelect;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; moving, adding or
         * removing a field on only one side shifts every later read and corrupts the bean. For
         * example, a string added after idType in writeToParcel alone would make usageInfo be read
         * from that string's bytes.
         */
        protected RightInfoListBean(Parcel in) {
            rightType = in.readString();
            rightTypeCode = in.readString();
            rightCode = in.readString();
            rightName = in.readString();
            rightState = in.readString();
            cardUrl = in.readString();
            holderName = in.readString();
            holderIcno = in.readString();
            idType = in.readString();
            // readParcelable needs a class loader to find the CREATOR of UsageInfoBean, so the
            // class's own loader is passed.
            usageInfo = in.readParcelable(UsageInfoBean.class.getClassLoader());
            // createTypedArrayList reads the count written by writeTypedList and then each element
            // through the CREATOR; a list written as null comes back as null.
            rightDetailInfoList = in.createTypedArrayList(RightDetailInfoListBean.CREATOR);
            rightCheckInfoList = in.createTypedArrayList(RightCheckInfoListBean.CREATOR);
            // The flag travels as one byte, 1 for true and 0 for false, so the expanded state
            // survives the trip.
            isSelect = in.readByte() != 0;
        }

        /**
         * Rebuilds a RightInfoListBean from a parcel through the Parcel constructor; newArray
         * builds the typed arrays the Parcelable contract asks for.
         */
        public static final Creator<RightInfoListBean> CREATOR = new Creator<RightInfoListBean>() {
            @Override
            public RightInfoListBean createFromParcel(Parcel in) {
                return new RightInfoListBean(in);
            }

            @Override
            public RightInfoListBean[] newArray(int size) {
                return new RightInfoListBean[size];
            }
        };

        public String getRightType() { return rightType; }

        public String getRightTypeCode() { return rightTypeCode; }

        public String getRightCode() { return rightCode; }

        public String getRightName() { return rightName; }

        public String getRightState() { return rightState; }

        public String getCardUrl() { return cardUrl; }

        public String getHolderName() { return holderName; }

        public String getHolderIcno() { return holderIcno; }

        public String getIdType() { return idType; }

        public UsageInfoBean getUsageInfo() { return usageInfo; }

        public List<RightDetailInfoListBean> getRightDetailInfoList() { return rightDetailInfoList; }

        public List<RightCheckInfoListBean> getRightCheckInfoList() { return rightCheckInfoList; }

        public boolean isSelect() { return isSelect; }

        /**
         * Changes only this object's local state; the change reaches another screen only if it is
         * made before the bean is parcelled.
         */
        public void setSelect(boolean select) { isSelect = select; }

        /**
         * Writes in the same order the Parcel constructor reads: nine strings, then usageInfo,
         * then the two typed lists, then isSelect as a byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rightType);
            dest.writeString(rightTypeCode);
            dest.writeString(rightCode);
            dest.writeString(rightName);
            dest.writeString(rightState);
            dest.writeString(cardUrl);
            dest.writeString(holderName);
            dest.writeString(holderIcno);
            dest.writeString(idType);
            // writeParcelable records the class name before the data, so a null usageInfo is
            // allowed and reads back as null.
            dest.writeParcelable(usageInfo, flags);
            dest.writeTypedList(rightDetailInfoList);
            dest.writeTypedList(rightCheckInfoList);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        /**
         * None of the written fields is a file descriptor, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static class UsageInfoBean implements Parcelable {

            private String useDays;
            /**
             * yyyyMMdd, possibly followed by a time.
             */
            private String activateEndDate;

            /**
             * Two strings, read in the order writeToParcel writes them: useDays, then
             * activateEndDate.
             */
            protected UsageInfoBean(Parcel in) {
                useDays = in.readString();
                activateEndDate = in.readString();
            }

            /**
             * Found by readParcelable in RightInfoListBean through this class's loader.
             */
            public static final Creator<UsageInfoBean> CREATOR = new Creator<UsageInfoBean>() {
                @Override
                public UsageInfoBean createFromParcel(Parcel in) {
                    return new UsageInfoBean(in);
                }

                @Override
                public UsageInfoBean[] newArray(int size) {
                    return new UsageInfoBean[size];
                }
            };

            public String getUseDays() { return useDays; }

            public String getActivateEndDate() { return activateEndDate; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // useDays goes first and activateEndDate second, and the constructor reads them
                // back in that order.
                dest.writeString(useDays);
                dest.writeString(activateEndDate);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * One scenic spot of the card.
         */
        public static class RightDetailInfoListBean implements Parcelable {

            private String code;
            private String name;
            private String shortName;
            private String imgUrl;
            private String desUrl;
            /**
             * "0" no booking, "1" booking, "2" booking elsewhere, "98" entry count query.
             */
            private String isAppointment;
            /**
             * "Y" when the spot can still be booked.
             */
            private String ableCheck;
            /**
             * "local" books in the app; otherwise the booking goes to hrefUrl over hrefChannel.
             */
            private String appointmentChannel;
            private String hrefChannel;
            private String hrefUrl;

            /**
             * Reads the ten strings in the order writeToParcel writes them; keep both methods in
             * step whenever fields change.
             */
            protected RightDetailInfoListBean(Parcel in) {
                code = in.readString();
                name = in.readString();
                shortName = in.readString();
                imgUrl = in.readString();
                desUrl = in.readString();
                isAppointment = in.readString();
                ableCheck = in.readString();
                appointmentChannel = in.readString();
                hrefChannel = in.readString();
                hrefUrl = in.readString();
            }

            /**
             * Used by createTypedArrayList in RightInfoListBean to rebuild each spot.
             */
            public static final Creator<RightDetailInfoListBean> CREATOR = new Creator<RightDetailInfoListBean>() {
                @Override
                public RightDetailInfoListBean createFromParcel(Parcel in) {
                    return new RightDetailInfoListBean(in);
                }

                @Override
                public RightDetailInfoListBean[] newArray(int size) {
                    return new RightDetailInfoListBean[size];
                }
            };

            public String getCode() { return code; }

            public String getName() { return name; }

            public String getShortName() { return shortName; }

            public String getImgUrl() { return imgUrl; }

            public String getDesUrl() { return desUrl; }

            public String getIsAppointment() { return isAppointment; }

            public String getAbleCheck() { return ableCheck; }

            /**
             * The only setter on a spot: ableCheck can change locally while the other fields stay
             * as parsed, and the change travels on only if it is made before parcelling.
             */
            public void setAbleCheck(String ableCheck) { this.ableCheck = ableCheck; }

            public String getAppointmentChannel() { return appointmentChannel; }

            public String getHrefChannel() { return hrefChannel; }

            public String getHrefUrl() { return hrefUrl; }

            /**
             * Writes ten strings in the same order the Parcel constructor reads them; null strings
             * are written and read back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(code);
                dest.writeString(name);
                dest.writeString(shortName);
                dest.writeString(imgUrl);
                dest.writeString(desUrl);
                dest.writeString(isAppointment);
                dest.writeString(ableCheck);
                dest.writeString(appointmentChannel);
                dest.writeString(hrefChannel);
                dest.writeString(hrefUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * The last entry of the card at one spot.
         */
        public static class RightCheckInfoListBean implements Parcelable {

            private String rightDtlCode;
            private String lastCheckTime;

            /**
             * Reads rightDtlCode and then lastCheckTime, the order in which writeToParcel writes
             * them.
             */
            protected RightCheckInfoListBean(Parcel in) {
                rightDtlCode = in.readString();
                lastCheckTime = in.readString();
            }

            /**
             * Used by createTypedArrayList in RightInfoListBean to rebuild each entry.
             */
            public static final Creator<RightCheckInfoListBean> CREATOR = new Creator<RightCheckInfoListBean>() {
                @Override
                public RightCheckInfoListBean createFromParcel(Parcel in) {
                    return new RightCheckInfoListBean(in);
                }

                @Override
                public RightCheckInfoListBean[] newArray(int size) {
                    return new RightCheckInfoListBean[size];
                }
            };

            public String getRightDtlCode() { return rightDtlCode; }

            public String getLastCheckTime() { return lastCheckTime; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(rightDtlCode);
                dest.writeString(lastCheckTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
