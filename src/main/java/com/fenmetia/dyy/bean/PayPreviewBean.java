/*
 * Holds the reply used to preview an order before paying. It lists the products on offer, each
 * with a price, card image, skus and the strategies by which it can be handed over, plus the
 * user's saved addresses. All fields are read-only, so the reply is consumed as received. A pickup
 * strategy's id, name, address and data are what a pickup point is built from.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Preview of an order: the product with its delivery strategies, and the user's addresses.
 * salePrice is in cents.
 */
public class PayPreviewBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private List<ProductInfoListBean> productInfoList;
    /**
     * Reuses UserAddressBean, the same type the profile reply uses, so these addresses can go
     * straight to screens that take that type.
     */
    private UserInfoBean userInfo;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class ProductInfoListBean {

        private String productNo;
        private String productName;
        /**
         * Cents, as the class comment says. An int holds at most 2147483647 cents.
         */
        private int salePrice;
        private ProductBasicAttrBean productBasicAttr;
        private List<SkuInfoListBean> skuInfoList;
        private List<StrategyInfoListBean> strategyInfoList;

        public String getProductNo() { return productNo; }

        public String getProductName() { return productName; }

        public int getSalePrice() { return salePrice; }

        public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }

        public List<SkuInfoListBean> getSkuInfoList() { return skuInfoList; }

        public List<StrategyInfoListBean> getStrategyInfoList() { return strategyInfoList; }

        public static class ProductBasicAttrBean {

            /**
             * Unlike OrderListBean, the card url here has its own CardUrlBean wrapper with the
             * same single value field. The two wrapper types are not interchangeable.
             */
            private CardUrlBean cardUrl;

            public CardUrlBean getCardUrl() { return cardUrl; }

            public static class CardUrlBean {

                private String value;

                public String getValue() { return value; }
            }
        }

        public static class SkuInfoListBean {

            private String skuNo;

            public String getSkuNo() { return skuNo; }
        }

        /**
         * A way to hand the product over: type "00" delivery (value is its price), "01" a pickup
         * point (name, address, data = opening time), "02" automatic, "05" onto an existing card.
         */
        public static class StrategyInfoListBean {

            private String id;
            private String type;
            /**
             * Text even when it is a delivery price, so it must be parsed before it is added to
             * salePrice.
             */
            private String value;
            private String name;
            private String address;
            /**
             * For a pickup strategy this becomes the pickup point's opening time. Other types may
             * leave it null.
             */
            private String data;

            public String getId() { return id; }

            public String getType() { return type; }

            public String getValue() { return value; }

            public String getName() { return name; }

            public String getAddress() { return address; }

            public String getData() { return data; }
        }
    }

    public static class UserInfoBean {

        private UserDataBean userData;

        public UserDataBean getUserData() { return userData; }

        public static class UserDataBean {

            private List<UserAddressBean> receiptReceiverData;

            /**
             * Null when the user has saved no address. Callers must check before iterating.
             */
            public List<UserAddressBean> getReceiptReceiverData() { return receiptReceiverData; }
        }
    }
}
