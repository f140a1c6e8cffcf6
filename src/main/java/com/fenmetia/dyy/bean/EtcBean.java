/*
 * Parsed goods list for ETC rights. The top-level fields give the return code, message and resUrl.
 * Each RightDtlGoodsBean pairs a rightCode and a rightDtlCode with a GoodsInfoBean, whose basic
 * attributes are separate AttrBean objects that each hold a label and a value. Gson fills every
 * field by its name, so field names must match the reply's keys.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Goods that can be added to an ETC right, each with the right codes it belongs to.
 */
public class EtcBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private List<RightDtlGoodsBean> rightDtlGoods;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public List<RightDtlGoodsBean> getRightDtlGoods() {
        return rightDtlGoods;
    }

    public static class RightDtlGoodsBean {

        private String rightCode;
        private String rightDtlCode;
        private GoodsInfoBean goodsInfo;

        public String getRightCode() { return rightCode; }

        public String getRightDtlCode() { return rightDtlCode; }

        public GoodsInfoBean getGoodsInfo() { return goodsInfo; }
    }

    public static class GoodsInfoBean {

        private String goodsNo;
        private String goodsName;
        /**
         * An int, so Gson needs a whole number here and leaves 0 when the key is missing.
         */
        private int minPrice;
        private GoodsBasicAttrBean goodsBasicAttr;

        public String getGoodsNo() { return goodsNo; }

        public String getGoodsName() { return goodsName; }

        public int getMinPrice() { return minPrice; }

        public GoodsBasicAttrBean getGoodsBasicAttr() { return goodsBasicAttr; }
    }

    public static class GoodsBasicAttrBean {

        /**
         * Each attribute is its own object, so any one may be null while the others are present;
         * check it before reading label or value.
         */
        private AttrBean isHot;
        private AttrBean isPreferential;
        private AttrBean isNew;
        private AttrBean attractionGrade;
        private AttrBean goodsMainImgUrl;

        public AttrBean getIsHot() { return isHot; }

        public AttrBean getIsPreferential() { return isPreferential; }

        public AttrBean getIsNew() { return isNew; }

        public AttrBean getAttractionGrade() { return attractionGrade; }

        public AttrBean getGoodsMainImgUrl() { return goodsMainImgUrl; }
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
