/*
 * Parsed detail of one goods entry. goodsInfo holds the basic attributes of the goods, its tag
 * codes and a product list, and each product has its number, name, goods number and basic
 * attributes. Text attributes are ValueBean objects, while prdImgDtlSize uses IntValueBean so that
 * its value is read as a number. Gson fills fields by name.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Detail of one goods entry with its products. orgPrice is an integer text in cents and
 * goodsImgUrls a JSON array text.
 */
public class GoodDetailBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private GoodsInfoBean goodsInfo;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public static class GoodsInfoBean {

        private GoodsBasicAttrBean goodsBasicAttr;
        /**
         * Tag codes of the goods; this is null when the reply has none.
         */
        private List<GoodsTagInfoListBean> goodsTagInfoList;
        private List<ProductInfoListBean> productInfoList;

        public GoodsBasicAttrBean getGoodsBasicAttr() { return goodsBasicAttr; }

        public List<GoodsTagInfoListBean> getGoodsTagInfoList() { return goodsTagInfoList; }

        public List<ProductInfoListBean> getProductInfoList() { return productInfoList; }

        public static class GoodsBasicAttrBean {

            /**
             * Holds a JSON array as text, so it needs a second parse, for instance into a list of
             * strings, before the pictures can be used.
             */
            private ValueBean goodsImgUrls;
            private ValueBean attractionLandmark;
            private ValueBean desc;
            /**
             * A text flag rather than a boolean, so callers compare its value as a string.
             */
            private ValueBean isSoldout;

            public ValueBean getGoodsImgUrls() { return goodsImgUrls; }

            public ValueBean getAttractionLandmark() { return attractionLandmark; }

            public ValueBean getDesc() { return desc; }

            public ValueBean getIsSoldout() { return isSoldout; }
        }

        public static class GoodsTagInfoListBean {

            private String tagCode;

            public String getTagCode() { return tagCode; }
        }

        public static class ProductInfoListBean {

            private String productNo;
            private String productName;
            private String goodsNo;
            private ProductBasicAttrBean productBasicAttr;

            public String getProductNo() { return productNo; }

            public String getProductName() { return productName; }

            public String getGoodsNo() { return goodsNo; }

            public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }

            public static class ProductBasicAttrBean {

                /**
                 * Integer text in cents; "9900" parsed and divided by 100 gives 99.00.
                 */
                private ValueBean orgPrice;
                private ValueBean predeterminedImg;
                private ValueBean desUrlList;
                private ValueBean cardUrl;
                /**
                 * The number of detail pictures under desUrlList.
                 */
                private IntValueBean prdImgDtlSize;

                public ValueBean getOrgPrice() { return orgPrice; }

                public ValueBean getPredeterminedImg() { return predeterminedImg; }

                public ValueBean getDesUrlList() { return desUrlList; }

                public ValueBean getCardUrl() { return cardUrl; }

                public IntValueBean getPrdImgDtlSize() { return prdImgDtlSize; }
            }
        }
    }

    public static class ValueBean {

        private String value;

        public String getValue() { return value; }
    }

    /**
     * The value is an int, so a missing value key yields 0 and a missing attribute yields a null
     * bean; for prdImgDtlSize, 0 means there are no detail pictures.
     */
    public static class IntValueBean {

        private int value;

        public int getValue() { return value; }
    }
}
