/*
 * Parsed detail of one order. orderInfo carries the order number, type, status and creation time,
 * the amounts and leftPayTime as ints, payIssueList, and one entry per order item. The productInfo
 * of each item holds the product's name, salePrice and buyNumber, its product and goods
 * attributes, its SKU entries with receivers and users, and its strategy entries. Only status and
 * requestTime have setters, so every other value stays as parsed. Gson fills fields by their
 * names.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * One order in full. Amounts and prices are in cents; leftPayTime is in seconds.
 */
public class OrderDetailBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private OrderInfoBean orderInfo;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {

        private String orderNo;
        private String orderType;
        private String status;
        private String createTime;
        /**
         * Whole cents as ints: an amount of 12800 is 128.00, found by dividing by 100; a missing
         * key leaves 0.
         */
        private int amount;
        private int expressAmount;
        private int discountAmount;
        private int premiumAmount;
        /**
         * Seconds left to pay at the moment of the reply; the value does not change by itself, so
         * a countdown subtracts the time passed since requestTime. With leftPayTime 900 and 60
         * seconds passed, 840 seconds remain.
         */
        private int leftPayTime;
        /**
         * When the detail arrived on this device, set by the screen to count leftPayTime down.
         */
        private long requestTime;
        private List<String> payIssueList;
        private List<OrderDetailInfoListBean> orderDetailInfoList;

        public String getOrderNo() { return orderNo; }

        public String getOrderType() { return orderType; }

        public String getStatus() { return status; }

        /**
         * Changes only this object; this setter sends the new value nowhere.
         */
        public void setStatus(String status) { this.status = status; }

        public String getCreateTime() { return createTime; }

        public int getAmount() { return amount; }

        public int getExpressAmount() { return expressAmount; }

        public int getDiscountAmount() { return discountAmount; }

        public int getPremiumAmount() { return premiumAmount; }

        public int getLeftPayTime() { return leftPayTime; }

        public long getRequestTime() { return requestTime; }

        /**
         * Stays 0 until the screen sets it, because the reply fills it only if it has a
         * requestTime key.
         */
        public void setRequestTime(long requestTime) { this.requestTime = requestTime; }

        public List<String> getPayIssueList() { return payIssueList; }

        public List<OrderDetailInfoListBean> getOrderDetailInfoList() { return orderDetailInfoList; }

        public static class OrderDetailInfoListBean {

            private String orderItemNo;
            /**
             * productInfo may be null when the reply omits it.
             */
            private ProductInfoBean productInfo;

            public String getOrderItemNo() { return orderItemNo; }

            public ProductInfoBean getProductInfo() { return productInfo; }

            public static class ProductInfoBean {

                private String goodsNo;
                private String productName;
                /**
                 * Sale price in whole cents as an int, while buyNumber beside it is text and must
                 * be parsed before multiplying; for example salePrice 2500 with buyNumber "2"
                 * makes 5000, that is 50.00.
                 */
                private int salePrice;
                private String buyNumber;
                private ProductBasicAttrBean productBasicAttr;
                private GoodsBasicAttrBean goodsBasicAttr;
                /**
                 * SKU entries of the item; each may hold an express way code, a delivery voucher
                 * attribute, receiver entries and users.
                 */
                private List<SkuInfoListBean> skuInfoList;
                private List<StrategyInfoListBean> strategyInfoList;

                public String getGoodsNo() { return goodsNo; }

                public String getProductName() { return productName; }

                public int getSalePrice() { return salePrice; }

                public String getBuyNumber() { return buyNumber; }

                public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }

                public GoodsBasicAttrBean getGoodsBasicAttr() { return goodsBasicAttr; }

                public List<SkuInfoListBean> getSkuInfoList() { return skuInfoList; }

                public List<StrategyInfoListBean> getStrategyInfoList() { return strategyInfoList; }

                public static class ProductBasicAttrBean {

                    /**
                     * Text attributes of the product; any of them may be null, so check the
                     * ValueBean before reading value.
                     */
                    private ValueBean cardUrl;
                    private ValueBean useDes;
                    private ValueBean reversionExplanation;

                    public ValueBean getCardUrl() { return cardUrl; }

                    public ValueBean getUseDes() { return useDes; }

                    public ValueBean getReversionExplanation() { return reversionExplanation; }
                }

                public static class GoodsBasicAttrBean {

                    private ValueBean openTime;

                    public ValueBean getOpenTime() { return openTime; }
                }

                public static class SkuInfoListBean {

                    private String expressWayCode;
                    private SkuBasicAttrBean skuBasicAttr;
                    /**
                     * Gson matches this field by its full name, so the reply's key must also be
                     * receiptReceiverDataBeanList; renaming the field stops it from being filled.
                     */
                    private List<ReceiptReceiverDataBean> receiptReceiverDataBeanList;
                    /**
                     * useManInfo is a list although its name is singular; each entry holds an id,
                     * a name, an etcCardNo and a phone.
                     */
                    private List<UseManInfoBean> useManInfo;

                    public String getExpressWayCode() { return expressWayCode; }

                    public SkuBasicAttrBean getSkuBasicAttr() { return skuBasicAttr; }

                    public List<ReceiptReceiverDataBean> getReceiptReceiverDataBeanList() { return receiptReceiverDataBeanList; }

                    public List<UseManInfoBean> getUseManInfo() { return useManInfo; }

                    public static class SkuBasicAttrBean {

                        /**
                         * A JSON array text of vouchers.
                         */
                        private ValueBean deliveryVoucher;

                        public ValueBean getDeliveryVoucher() { return deliveryVoucher; }
                    }

                    public static class ReceiptReceiverDataBean {

                        private String receiverName;
                        private String receiverPhone;
                        private String deliveryAddress;

                        public String getReceiverName() { return receiverName; }

                        public String getReceiverPhone() { return receiverPhone; }

                        public String getDeliveryAddress() { return deliveryAddress; }
                    }

                    public static class UseManInfoBean {

                        private String id;
                        private String name;
                        private String etcCardNo;
                        private String phone;

                        public String getId() { return id; }

                        public String getName() { return name; }

                        public String getEtcCardNo() { return etcCardNo; }

                        public String getPhone() { return phone; }
                    }
                }

                /**
                 * Each strategy entry is flat text: id, type, name, address and data, where data
                 * is a plain string whatever it holds.
                 */
                public static class StrategyInfoListBean {

                    private String id;
                    private String type;
                    private String name;
                    private String address;
                    private String data;

                    public String getId() { return id; }

                    public String getType() { return type; }

                    public String getName() { return name; }

                    public String getAddress() { return address; }

                    public String getData() { return data; }
                }
            }
        }
    }

    /**
     * Shared value holder for every text attribute in the order; value is null when the reply
     * omits it.
     */
    public static class ValueBean {

        private String value;

        public String getValue() { return value; }
    }
}
