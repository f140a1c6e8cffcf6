/*
 * Parsed detail of one goods entry for an ETC right. Unlike the list reply, rightDtlGoods is a
 * single object that holds the goods number, the name, the basic attributes and the product list,
 * and each product carries its own basic attributes. All attributes are label and value pairs in
 * AttrBean, and Gson fills fields by their names.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Detail of one goods entry of an ETC right with its products. orgPrice is an integer text in
 * cents.
 */
public class EtcDetailBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private RightDtlGoodsBean rightDtlGoods;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public RightDtlGoodsBean getRightDtlGoods() {
        return rightDtlGoods;
    }

    public static class RightDtlGoodsBean {

        /**
         * goodsNo identifies the goods entry, while each product below carries its own productNo.
         */
        private String goodsNo;
        private String goodsName;
        private GoodsBasicAttrBean goodsBasicAttr;
        /**
         * One entry per product of the goods; it may be null or empty when the reply has none.
         */
        private List<ProductInfoListBean> productInfoList;

        public String getGoodsNo() { return goodsNo; }

        public String getGoodsName() { return goodsName; }

        public GoodsBasicAttrBean getGoodsBasicAttr() { return goodsBasicAttr; }

        public List<ProductInfoListBean> getProductInfoList() { return productInfoList; }

        public static class ProductInfoListBean {

            private String productNo;
            private String productName;
            private ProductBasicAttrBean productBasicAttr;

            public String getProductNo() { return productNo; }

            public String getProductName() { return productName; }

            public ProductBasicAttrBean getProductBasicAttr() { return productBasicAttr; }
        }
    }

    /**
     * Adds goodsAddress, openTime and goodsImgUrls to the flags of the list reply and has no
     * goodsMainImgUrl; any of these attributes may be null.
     */
    public static class GoodsBasicAttrBean {

        private AttrBean isHot;
        private AttrBean isPreferential;
        private AttrBean isNew;
        private AttrBean attractionGrade;
        private AttrBean goodsAddress;
        private AttrBean openTime;
        private AttrBean goodsImgUrls;

        public AttrBean getIsHot() { return isHot; }

        public AttrBean getIsPreferential() { return isPreferential; }

        public AttrBean getIsNew() { return isNew; }

        public AttrBean getAttractionGrade() { return attractionGrade; }

        public AttrBean getGoodsAddress() { return goodsAddress; }

        public AttrBean getOpenTime() { return openTime; }

        public AttrBean getGoodsImgUrls() { return goodsImgUrls; }
    }

    public static class ProductBasicAttrBean {

        /**
         * Because it is text, orgPrice must be parsed into a number before use; for example "2500"
         * parsed and divided by 100 gives 25.00.
         */
        private AttrBean orgPrice;
        private AttrBean cardUrl;
        private AttrBean predeterminedImg;

        public AttrBean getOrgPrice() { return orgPrice; }

        public AttrBean getCardUrl() { return cardUrl; }

        public AttrBean getPredeterminedImg() { return predeterminedImg; }
    }

    /**
     * One attribute: flags such as isHot show their label, the others their value.
     */
    public static class AttrBean {

        private String label;
        private String value;

        public String getLabel() { return label; }

        public String getValue() { return value; }
    }
}
