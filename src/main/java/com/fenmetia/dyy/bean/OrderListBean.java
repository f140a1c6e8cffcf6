/*
 * Holds one page of the order list reply. It carries a return code, message and resource url, then
 * orders that nest their items, each item's product, and that product's skus and strategies. Every
 * field has a getter, and only an order's status and requestTime can also be set. So apart from
 * those two, an order is read as it arrived. ValueBean wraps a single text value and is shared by
 * the card url and the delivery voucher.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * One page of orders. Amounts and prices are in cents; leftPayTime is in seconds.
 */
public class OrderListBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    /**
     * Stays null until filled. The getter hands back this same list, not a copy, so changing it
     * changes the bean.
     */
    private List<OrderInfoListBean> orderInfoList;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public static class OrderInfoListBean {

        private String orderNo;
        private String orderType;
        private String status;
        private String createTime;
        /**
         * Cents, so 1234 shows as 12.34. As an int it tops out at 2147483647 cents, about 21.47
         * million in whole units.
         */
        private int amount;
        /**
         * Counted down against requestTime. For example, 900 here with 60 seconds gone since
         * requestTime leaves 840 seconds to pay.
         */
        private int leftPayTime;
        /**
         * When the list arrived on this device, set by the screens to count leftPayTime down.
         */
        private long requestTime;
        private List<OrderDetailInfoListBean> orderDetailInfoList;

        public String getOrderNo() { return orderNo; }

        public String getOrderType() { return orderType; }

        public String getStatus() { return status; }

        /**
         * Lets a screen change a row's status locally, for example after paying or cancelling,
         * without fetching the page again.
         */
        public void setStatus(String status) { this.status = status; }

        public String getCreateTime() { return createTime; }

        public int getAmount() { return amount; }

        public int getLeftPayTime() { return leftPayTime; }

        public long getRequestTime() { return requestTime; }

        public void setRequestTime(long requestTime) { this.requestTime = requestTime; }

        public List<OrderDetailInfoListBean> getOrderDetailInfoList() { return orderDetailInfoList; }

        public static class OrderDetailInfoListBean {

            private String orderItemNo;
            private ProductInfoBean productInfo;

            public String getOrderItemNo() { return orderItemNo; }

            public ProductInfoBean getProductInfo() { return productInfo; }

            public static class ProductInfoBean {

                private String goodsNo;
                private String productName;
                private int salePrice;
                /**
                 * Text rather than a number, unlike salePrice, so it must be parsed before any
                 * arithmetic.
                 */
                private String buyNumber;
                private ProductBasicAttrBean productBasicAttr;
                private List<SkuInfoListBean> skuInfoList;
                private List<StrategyInfoListBean> strategyInfoList;

                public String getGoodsNo() { return goodsNo; }

                public String getProductName() { return productName; }

                public int getSalePrice() { return salePrice; }

                public String getBuyNumber() { return buyNumber; }

                public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }

                public List<SkuInfoListBean> getSkuInfoList() { return skuInfoList; }

                public List<StrategyInfoListBean> getStrategyInfoList() { return strategyInfoList; }

                public static class ProductBasicAttrBean {

                    /**
                     * The url itself is getCardUrl().getValue(). Either level can be null, so
                     * check both before reading.
                     */
                    private ValueBean cardUrl;

                    public ValueBean getCardUrl() { return cardUrl; }
                }

                public static class SkuInfoListBean {

                    private String expressWayCode;
                    private SkuBasicAttrBean skuBasicAttr;

                    public String getExpressWayCode() { return expressWayCode; }

                    public SkuBasicAttrBean getSkuBasicAttr() { return skuBasicAttr; }

                    public static class SkuBasicAttrBean {

                        /**
                         * A JSON array text of vouchers.
                         */
                        private ValueBean deliveryVoucher;

                        /**
                         * The voucher text sits in getValue() and still has to be parsed as a JSON
                         * array. A missing voucher shows up as a null ValueBean or a null value.
                         */
                        public ValueBean getDeliveryVoucher() { return deliveryVoucher; }
                    }
                }

                public static class StrategyInfoListBean {

                    /**
                     * Holds only id and type. Unlike the preview's strategy, it has no value,
                     * name, address or data.
                     */
                    private String id;
                    private String type;

                    public String getId() { return id; }

                    public String getType() { return type; }
                }
            }
        }
    }

    public static class ValueBean {

        private String value;

        /**
         * Returned exactly as stored, null when absent.
         */
        public String getValue() { return value; }
    }
}
