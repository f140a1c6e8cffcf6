/*
 * Holds a product's prices for a chosen time window. Each entry keeps only salePrice, in cents.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Prices of a product for a time window. salePrice is in cents.
 */
public class ProductPriceBean {

    private String retCode;
    private String retMsg;
    private List<ProductInfoListBean> productInfoList;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public static class ProductInfoListBean {

        /**
         * Cents, so 500 shows as 5.00.
         */
        private int salePrice;

        public int getSalePrice() { return salePrice; }
    }
}
