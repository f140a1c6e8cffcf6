/*
 * Parsed list of ETC rights products. Each ProductInfoListBean has a name and basic attributes,
 * whose cardUrl and productDescription are ValueBean objects that carry only a value and no label.
 * Gson fills the fields by their names.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * The ETC rights products on offer, each with its card picture and description.
 */
public class EtcRightBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private List<ProductInfoListBean> productInfoList;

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

    public static class ProductInfoListBean {

        private String productName;
        private ProductBasicAttrBean productBasicAttr;

        public String getProductName() { return productName; }

        public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }

        public static class ProductBasicAttrBean {

            /**
             * Either attribute may be null when the reply omits it, so read value only after a
             * null check.
             */
            private ValueBean cardUrl;
            private ValueBean productDescription;

            public ValueBean getCardUrl() { return cardUrl; }

            public ValueBean getProductDescription() { return productDescription; }
        }
    }

    public static class ValueBean {

        private String value;

        public String getValue() { return value; }
    }
}
