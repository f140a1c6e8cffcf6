/*
 * Builds a nested order body: the top level names the card and spot, a list of entries gives
 * product, count and date, each entry lists its SKUs, and each SKU lists its receivers and users.
 * Every level is write-only and every field is keyed by its name.
 */
package com.fenmetia.dyy.net.req;

import java.util.List;

/**
 * Checks or saves an order: its entries, each with its SKUs and how they are handed over.
 */
public class PaySaveReq {

    private String serviceId;
    private String orderType;
    /**
     * One element per product line; for one product bought twice with a single SKU, this list has
     * one entry whose buyNumber is "2" and whose skuInfoList holds one SKU.
     */
    private List<SaveOrderInfoListBean> saveOrderInfoList;
    private String userCode;
    private String rightCode;
    private String rightDtlCode;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSaveOrderInfoList(List<SaveOrderInfoListBean> saveOrderInfoList) {
        this.saveOrderInfoList = saveOrderInfoList;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

    public void setRightDtlCode(String rightDtlCode) {
        this.rightDtlCode = rightDtlCode;
    }

    public static class SaveOrderInfoListBean {

        private String productNo;
        /**
         * Kept as a String, so the count is written quoted, as "2" rather than 2.
         */
        private String buyNumber;
        private String useDate;
        /**
         * Card codes tied to this one entry, separate from the single top-level rightCode.
         */
        private List<String> rightCodeList;
        private List<SkuInfoListBean> skuInfoList;

        public void setProductNo(String productNo) { this.productNo = productNo; }

        public void setBuyNumber(String buyNumber) { this.buyNumber = buyNumber; }

        public void setUseDate(String useDate) { this.useDate = useDate; }

        public void setRightCodeList(List<String> rightCodeList) { this.rightCodeList = rightCodeList; }

        public void setSkuInfoList(List<SkuInfoListBean> skuInfoList) { this.skuInfoList = skuInfoList; }

        public static class SkuInfoListBean {

            private String skuNo;
            /**
             * The id of the chosen way to hand the product over.
             */
            private String strategyInfoId;
            private List<ReceiptReceiverDataListBean> receiptReceiverDataList;
            /**
             * Despite the singular name this is a list, so the JSON key useManInfo holds an array
             * of people.
             */
            private List<UseManInfo> useManInfo;

            public void setSkuNo(String skuNo) { this.skuNo = skuNo; }

            public void setStrategyInfoId(String strategyInfoId) { this.strategyInfoId = strategyInfoId; }

            public void setReceiptReceiverDataList(List<ReceiptReceiverDataListBean> receiptReceiverDataList) { this.receiptReceiverDataList = receiptReceiverDataList; }

            public void setUseManInfo(List<UseManInfo> useManInfo) { this.useManInfo = useManInfo; }

            /**
             * One delivery receiver: name, phone and address as plain strings.
             */
            public static class ReceiptReceiverDataListBean {

                private String receiverName;
                private String receiverPhone;
                private String deliveryAddress;

                public void setReceiverName(String receiverName) { this.receiverName = receiverName; }

                public void setReceiverPhone(String receiverPhone) { this.receiverPhone = receiverPhone; }

                public void setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; }
            }

            /**
             * One person tied to the SKU, with id, name, etcCardNo and phone as strings.
             */
            public static class UseManInfo {

                private String id;
                private String name;
                private String etcCardNo;
                private String phone;

                public void setId(String id) { this.id = id; }

                public void setName(String name) { this.name = name; }

                public void setEtcCardNo(String etcCardNo) { this.etcCardNo = etcCardNo; }

                public void setPhone(String phone) { this.phone = phone; }
            }
        }
    }
}
